/*
 * Shows a failure message passed in by the caller and lets the user move on to the renting screen.
 * The static helper puts the text into the launch intent under the meg extra, and afterViews
 * copies it into message_tv once the views are bound.
 */
package com.zaltarix.zaltarix.activity.zhimacredit;

import android.content.Context;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.activity.renting.RentingCarActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_zhima_credit_apply_fail)
public class ApplyFailActivity extends SwipeBackActivity {

    @Extra
    String meg;

    @ViewById
    TextView message_tv;

    @AfterViews
    public void afterViews() {
        message_tv.setText(meg);
    }

    @Click
    void submit() {
        RentingCarActivity.startActivity(activity);
    }


    /**
     * Callers in this package pass an empty string when they have no message to show.
     */
    public static void startActivity(Context context, String meg) {
        ApplyFailActivity_.intent(context).meg(meg).start();
    }
}
