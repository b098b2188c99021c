/*
 * Shown after a passed face match: loads the personal info and shows the current login phone
 * number, and the finish button opens the change-mobile dialog. The screen closes when a refresh
 * event of type 1 arrives on the main thread.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityFaceSuccessBinding;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.RefreshChangeMobileEvent;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.widget.ChangeMobileTargetDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceIdSuccessActivity extends BaseActivity {
    ActivityFaceSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_success);
        initToolbar();
        PersonalCenterService_.getInstance_(this)
                .getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>() {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        // The number is placed into a fixed message; the text stays as in the
                        // layout until this request succeeds.
                        binding.tvSuccess.setText(String.format("您当前登录手机号为：%s", personalCenter.getResult().getMobile()));
                    }
                });
    }

    public void onClickFinish(View view) {
        // The screen stays open here; it closes only when the event handler below receives type 1.
        ChangeMobileTargetDialog.showDialog(this, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshChangeMobile(RefreshChangeMobileEvent refreshChangeMobileEvent) {
        // Other event types are ignored, so this screen stays open for them.
        if (refreshChangeMobileEvent.getType() == 1) {
            finish();
        }
    }
}
