/*
 * Shows the app version as a fixed string and fills the update-content text from
 * UpdateService.getAbout, keeping a progress dialog up while the request runs. Tapping
 * followWXLayout opens FollowWXActivity_.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.About;
import com.zaltarix.zaltarix.service.UpdateService;
import com.zaltarix.zaltarix.utils.BaseRxSubscriber;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.activity_about) public class AboutActivity extends BaseActivity {

    @ViewById TextView version, updateContent;//版本号
    @Bean UpdateService updateService;
    @StringRes String updateSoftUpdateLater, updateSoftUpdateUpdateBtn, aboutUpdate;

    @AfterViews public void afterViews() {
        // The version label is a literal, not read from the installed package.
        version.setText("V3.6.3版本");
        // The dialog is dismissed in the success callback below, or when the request fails.
        showProgressDialog();
        // The subscription goes through addSubscription, and passing the progress dialog to the
        // subscriber is how the failure path gets hold of it.
        addSubscription(updateService.getAbout().subscribe(new BaseRxSubscriber<About>(getProgressDialog()) {
            @Override public void call(About ab) {
                dismissProgressDialog();
                // Shows the About response's result text as returned.
                updateContent.setText(ab.getResult());
            }
        }));
    }

    @Click void followWXLayout() {
        startActivity(FollowWXActivity_.class);
    }
}
