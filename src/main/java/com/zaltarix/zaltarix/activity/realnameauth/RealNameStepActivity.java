/*
 * Each onResume fetches the personal info and redraws the name, ID type and number, the three step
 * rows and the overall status, keeping realName for the row clicks. The photo row opens the upload
 * screen and the info row opens the quick dialog, each only while its step is unfinished. The
 * dialog's callback reloads, and returning from the upload screen reloads through onResume.
 */
package com.zaltarix.zaltarix.activity.realnameauth;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.IdentityService;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.widget.RealNameQuickDialog;

import butterknife.ButterKnife;

/**
 * The member's real-name status: name and ID, and the steps (ID card photos, name and number, the
 * zhima check). An unfinished photo or info step opens from its row; the zhima result comes from
 * the server (validated).
 */
public class RealNameStepActivity extends BaseActivity {
    TextView credentials_no_tv, name_tv, credentials_no_type, upload_images_finished_tv, update_info_finished_tv,
            upload_zhima_auth_finished_tv, auth_status_tv;
    ImageView arrow_update_info_finished_iv, arrow_upload_images_finished_iv, arrow_upload_zhima_auth_finished_iv;
    LinearLayout real_name_auth_idcard_recognize_lly, uplpad_zhima_auth_finish_lly, real_name_auth_input_info_lly;

    /**
     * Null until the first load arrives, so row taps before then do nothing.
     */
    private PersonalCenter.ResultEntity.RealNameEntity realName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_step);
        // The view fields are used right after this, so they must be set by this point.
        ButterKnife.bind(this);
        initToolbar();
        real_name_auth_idcard_recognize_lly.setOnClickListener(v -> {
            if (realName != null && !realName.isUpload_images_finished()) startActivity(RealNameAuthUploadCredentialsActivity.class);
        });
        real_name_auth_input_info_lly.setOnClickListener(v -> {
            if (realName != null && !realName.isUpdate_info_finished())
                new RealNameQuickDialog(this, d -> load(), IdentityService.ZhimaAuthType.RealNameAuthStep).show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the steps whenever the user comes back
        // from a step screen.
        load();
    }

    private void load() {
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>() {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                if (personalCenter.getResult() != null) show(personalCenter.getResult());
            }
        });
    }

    private void show(PersonalCenter.ResultEntity result) {
        // A missing real_name becomes an empty entity, so the row clicks and the checks below
        // never meet null.
        realName = result.getReal_name() == null ? new PersonalCenter.ResultEntity.RealNameEntity() : result.getReal_name();
        name_tv.setText(StringUtils.trimToEmpty(result.getMember_name()));
        // A blank ID type is shown as 身份证.
        credentials_no_type.setText(StringUtils.isBlank(result.getId_type()) ? "身份证" : result.getId_type());
        credentials_no_tv.setText(StringUtils.trimToEmpty(result.getId_number()));
        step(upload_images_finished_tv, arrow_upload_images_finished_iv, realName.isUpload_images_finished());
        step(update_info_finished_tv, arrow_update_info_finished_iv, realName.isUpdate_info_finished());
        step(upload_zhima_auth_finished_tv, arrow_upload_zhima_auth_finished_iv, realName.isValidated());
        // The zhima arrow is hidden in every state, because that row has no click handler here.
        arrow_upload_zhima_auth_finished_iv.setVisibility(View.GONE);
        // Validated wins; otherwise both steps done reads 审核中, and anything less reads 未完成.
        auth_status_tv.setText(realName.isValidated() ? "已认证" : realName.isUpload_images_finished()
                && realName.isUpdate_info_finished() ? "审核中" : "未完成");
    }

    private void step(TextView status, ImageView arrow, boolean finished) {
        status.setText(finished ? "已完成" : "未完成");
        status.setTextColor(getResources().getColor(finished ? R.color.profile_done : R.color.profile_todo));
        // The arrow shows only on unfinished rows, the ones a tap may open.
        arrow.setVisibility(finished ? View.GONE : View.VISIBLE);
    }
}
