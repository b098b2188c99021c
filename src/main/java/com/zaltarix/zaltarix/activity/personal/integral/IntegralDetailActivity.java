/*
 * Requests the member's points history once the views are bound, then lists it. setDetail clears
 * the container and shows the empty text when there is nothing; otherwise it adds one
 * IntegralDetailItem row per score entry in the order received.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.renting.IntegralDetailItem;
import com.zaltarix.zaltarix.adapter.renting.IntegralDetailItem_;
import com.zaltarix.zaltarix.model.IntegralDetail;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/** The member's points history (members/score_details.json), newest first as the server sends it. */
@EActivity(R.layout.activity_integral_detail)
public class IntegralDetailActivity extends BaseActivity {
    @ViewById
    LinearLayout detail_ll;
    @ViewById
    TextView empty_tv;

    @AfterViews
    void afterViews() {
        // Errors go to the shared RxUtils throwable handler, and setDetail is not called for them.
        addSubscription(BaseService.apiService.getIntegral().compose(RxUtils.ioMainTransformer())
                .subscribe(this::setDetail, RxUtils.getAction1Throwable()));
    }

    void setDetail(IntegralDetail detail) {
        // Clearing first keeps a repeat delivery from doubling the rows.
        detail_ll.removeAllViews();
        // A null response, a null result and an empty list all count as empty.
        boolean empty = detail == null || detail.getResult() == null || ListUtils.isEmpty(detail.getResult().getScore_details());
        empty_tv.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) return;
        for (IntegralDetail.ResultEntity.ScoreDetailsEntity entity : detail.getResult().getScore_details()) {
            IntegralDetailItem item = IntegralDetailItem_.build(this);
            item.bind(entity);
            detail_ll.addView(item);
        }
    }
}
