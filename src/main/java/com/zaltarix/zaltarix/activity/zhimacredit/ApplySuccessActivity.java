/*
 * Confirms a successful credit application. On view binding it shows a progress dialog and
 * requests base data, then displays the returned zhima note. The submit button lets the user
 * continue to the renting screen.
 */
package com.zaltarix.zaltarix.activity.zhimacredit;

import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.activity.renting.RentingCarActivity;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.service.BaseDataService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_zhima_credit_apply_success)
public class ApplySuccessActivity extends SwipeBackActivity {


    @Bean
    BaseDataService baseDataService;

    @ViewById
    TextView tips_tv;

    @AfterViews
    public void afterViews() {
        showProgressDialog();
        addSubscription(baseDataService.getBaseData(this::initBaseData));
    }

    public void initBaseData(BaseData mBaseData) {
        dismissProgressDialog();
        // Any failure while reading the note, such as a null result, is printed and swallowed,
        // leaving tips_tv unchanged. The dialog has already been dismissed by then.
        try {
            tips_tv.setText(mBaseData.getResult().getZhima_note());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void submit() {
        RentingCarActivity.startActivity(activity);
    }

}
