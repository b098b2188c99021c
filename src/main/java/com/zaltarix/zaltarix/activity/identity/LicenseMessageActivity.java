/*
 * Shows the member's stored driving licence data and its state, and hands editing to
 * IdentityMainActivity in licence-only mode.
 */
package com.zaltarix.zaltarix.activity.identity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.StringUtils;

/** The member's driving licence as the server keeps it, with its state; updating it starts the licence upload. */
public class LicenseMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_message);
        initToolbar();
    }

    @Override
    protected void onResume() {
        // Loaded in onResume rather than onCreate, so that returning from the licence upload shows
        // the updated data.
        super.onResume();
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>() {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                PersonalCenter.ResultEntity r = personalCenter.getResult();
                if (r == null) return;
                text(R.id.licence_no_tv, StringUtils.trimToEmpty(r.getDriver_lience()));
                text(R.id.first_get_tv, StringUtils.trimToEmpty(r.getDriving_license_first_get_at()));
                // Missing parts become empty text; with only an end date set, the label shows the
                // separator followed by that date.
                text(R.id.valid_period_tv, StringUtils.trimToEmpty(r.getDriving_license_start_at()) + " 至 "
                        + StringUtils.trimToEmpty(r.getDriver_license_end_at()));
                // An outdated licence shows as expired even if it was validated; otherwise
                // validation decides between the other two states.
                text(R.id.licence_status_tv, r.isDriver_license_outdated() ? "已过期" : r.isDriver_license_validated() ? "已认证" : "未认证");
            }
        });
    }

    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public void onClickUpdate(View view) {
        // The flag hides the ID card section and lets submission skip the ID card check.
        startActivity(new Intent(this, IdentityMainActivity.class).putExtra("onlyLicenseAuth", true));
    }
}
