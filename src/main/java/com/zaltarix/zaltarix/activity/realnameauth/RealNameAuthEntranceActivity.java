package com.zaltarix.zaltarix.activity.realnameauth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.IdentityService;
import com.zaltarix.zaltarix.widget.RealNameQuickDialog;

/**
 * Where real-name authentication starts: by uploading the ID card photos or by entering the name and
 * ID number. A member who has begun it goes to the steps screen instead.
 */
public class RealNameAuthEntranceActivity extends BaseActivity {
    private static final int REQUEST_UPLOAD = 1;

    /** The steps screen once any step is done, otherwise this entrance; result may be null before the profile has loaded. */
    public static void startRealNameAuthActivity(BaseActivity activity, PersonalCenter.ResultEntity result) {
        PersonalCenter.ResultEntity.RealNameEntity realName = result == null ? null : result.getReal_name();
        boolean begun = realName != null && (realName.isValidated() || realName.isUpload_images_finished() || realName.isUpdate_info_finished());
        activity.startActivity(begun ? RealNameStepActivity.class : RealNameAuthEntranceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth_entrance);
        initToolbar();
    }

    public void onClickUpload(View view) {
        startActivityForResult(new Intent(this, RealNameAuthUploadCredentialsActivity.class), REQUEST_UPLOAD);
    }

    public void onClickInput(View view) {
        new RealNameQuickDialog(this, v -> toSteps(), IdentityService.ZhimaAuthType.RealNameAuthEntrance).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPLOAD && resultCode == RESULT_OK) toSteps();
    }

    private void toSteps() {
        startActivity(RealNameStepActivity.class);
        finish();
    }
}
