/*
 * Sends the star rating and the trimmed comment for orderId. On success it closes the screen,
 * first opening the order detail unless the screen was reached from there.
 */
package com.zaltarix.zaltarix.activity.order;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.RatingBar;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/** Rates a finished order (1 to 5 stars) with an optional comment. */
@SuppressLint("Registered")
@EActivity(R.layout.activity_order_evaluate)
public class OrderEvaluateActivity extends BaseActivity {
    @Extra
    String orderId;
    /** Opened from the order's detail, which reloads itself when this closes. */
    @Extra
    boolean fromShowOrderDetail;
    @ViewById
    RatingBar rating_bar;
    @ViewById
    EditText description_et;

    @Click
    void submit() {
        // A rating below one star stops submission with a prompt, so zero stars are never sent.
        if (rating_bar.getRating() < 1) {
            toast("请为本次租车打分");
            return;
        }
        // The float rating is cut to an int, so a value such as 3.5 would be sent as 3.
        BaseService.apiService.evaluateOrder(orderId, (int) rating_bar.getRating(), description_et.getText().toString().trim())
                .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(this))
                .subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        toast("评价成功");
                        // When the screen was not opened from the detail, the detail is started
                        // before finishing so the member lands on it.
                        if (!fromShowOrderDetail) ShowOrderDetailActivity.actionStart(activity, orderId);
                        finish();
                    }
                });
    }
}
