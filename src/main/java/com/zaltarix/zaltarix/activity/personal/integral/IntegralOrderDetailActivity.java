/*
 * Shows one points goods exchange, found by the number passed in integral_no. The number is shown
 * alone at first; once the server replies, the goods, count, points spent and status follow. The
 * subclass IntegralOrderDetailActivity_ fills the fields and calls afterViews after binding
 * detail_tv. The request is tied to this screen's lifecycle.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.IntegralOrderDetailEntity;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/** One points goods exchange (members/score_good_exchange_info_detail.json) by its number. */
@EActivity(R.layout.activity_integral_order_detail)
public class IntegralOrderDetailActivity extends BaseActivity {
    @Extra
    String integral_no;
    @ViewById
    TextView detail_tv;

    @AfterViews
    void afterViews() {
        // Shown right away, so the screen has the number even if the request fails.
        detail_tv.setText("兑换单号：" + integral_no);
        BaseService.apiService.getIntegralOrderDetail(integral_no)
                .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(this))
                .subscribe(new BaseRx2Observer<IntegralOrderDetailEntity>(this, true) {
                    @Override
                    public void onNext(IntegralOrderDetailEntity entity) {
                        IntegralOrderDetailEntity.ResultEntity r = entity.getResult();
                        // With no result, the number-only text set above stays.
                        if (r == null) return;
                        detail_tv.setText("兑换单号：" + r.getScore_good_no() + "\n商品：" + r.getName() + "\n数量：" + r.getExchange_num()
                                + "\n消耗积分：" + r.getScore() + "\n状态：" + r.getStatus());
                    }
                });
    }
}
