/*
 * Lets the user change the bound phone number by one of three routes: entering a new number
 * directly, verifying the current number, or face verification. On start it fetches which routes
 * are allowed, showing or hiding the first two options. It also loads base data whose tips text
 * gets a clickable customer-service number. Face verification additionally needs the loaded flag
 * and the camera permission, asked for through PermissionsActivity with request code 14. A
 * RefreshChangeMobileEvent either ends the flow with the success screen or reloads the options.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityChangeMobileBinding;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.ChangeMobileWaysEntity;
import com.zaltarix.zaltarix.model.RefreshChangeMobileEvent;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.IdentityService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;
import com.zaltarix.zaltarix.utils.permissions.PermissionsActivity;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker_;
import com.zaltarix.zaltarix.widget.ChangeMobileCurrentNumberDialog;
import com.zaltarix.zaltarix.widget.ChangeMobileTargetDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更换绑定手机号
 */
public class ChangeMobileActivity extends BaseActivity {

    ActivityChangeMobileBinding binding;
    ChangeMobileCurrentNumberDialog changeMobileCurrentNumberDialog;
    /**
     * Null until changeMobileWays returns; onClickFaceId treats null as not supported.
     */
    ChangeMobileWaysEntity.ResultEntity resultEntity;

    private static final String[] NEEDED_PERMISSIONS = new String[]{ Manifest.permission.CAMERA };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_mobile);


        // Both requests in getDatas are asynchronous and independent, so their callbacks may
        // arrive in either order.
        getDatas();
        initToolbar();
    }

    private void getDatas() {
        IdentityService_.getInstance_(this).changeMobileWays(this)
                .subscribe(new BaseRx2Observer<ChangeMobileWaysEntity>() {
                    @Override
                    public void onNext(ChangeMobileWaysEntity entity) {
                        // Kept for onClickFaceId, which reads the face verification flag from it.
                        resultEntity = entity.getResult();
                        binding.tvNewMobile.setVisibility(entity.getResult().isCan_direct_change() ? View.VISIBLE : View.GONE);
                        binding.tvMobile.setVisibility(entity.getResult().isCurrent_mobile_verification() ? View.VISIBLE : View.GONE);
                    }
                });

        BaseDataService_.getInstance_(ChangeMobileActivity.this).getBaseData(ChangeMobileActivity.this)
                .subscribe(new BaseRx2Observer<BaseData>() {
                    @Override
                    public void onNext(BaseData baseData) {

                        // Without change-phone tips, the tips view keeps its layout content.
                        if (baseData.getResult().getChange_phone_tips() == null) {
                            return;
                        }

                        String text = baseData.getResult().getChange_phone_tips().getTips();
                        final String phone = baseData.getResult().getChange_phone_tips().getCustomer_server();
                        List<String> spanText = new ArrayList<>();
                        spanText.add(phone);
                        // The {customer_server} placeholder is replaced by the phone number, and
                        // that number is the text that gets styled. For example, tips "call
                        // {customer_server}" with phone 12345 becomes "call 12345", with 12345
                        // clickable.
                        binding.tvTips.addStyle(text.replace("{customer_server}", phone), spanText, new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                DialogUtils.showServicePhoneDialog(ChangeMobileActivity.this, phone);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);

                                // Colors the link and removes the default underline.
                                ds.setColor(Color.parseColor("#427fee"));
                                ds.setUnderlineText(false);
                            }
                        });
                    }
                });


    }

    public void onClickNewMobile(View view) {
        ChangeMobileTargetDialog.showDialog(this, null);
    }

    public void onClickMobile(View view) {
        // The dialog is created once and reused on later taps.
        if (changeMobileCurrentNumberDialog == null) {
            changeMobileCurrentNumberDialog = new ChangeMobileCurrentNumberDialog();
        }
        changeMobileCurrentNumberDialog.show(getSupportFragmentManager(), "curNumber");
    }

    public void onClickFaceId(View view) {
        if (resultEntity == null || !resultEntity.isFace_verification()) {
            toast("暂不支持人脸识别，您可通过其他方式或联系客服更换");
            return;
        }

        // Without camera permission, the permission screen is started first, and its result comes
        // back in onActivityResult under code 14.
        if (PermissionsChecker_.getInstance_(this).lacksPermissions(NEEDED_PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(activity, 14, "[相机]", NEEDED_PERMISSIONS);
        } else {
            startActivity(FaceIdActivity.class);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Face verification opens only for request 14 when the result code is 0, the value of
        // RESULT_CANCELED.
        if (resultCode == 0) {
            if (requestCode == 14) {
                startActivity(FaceIdActivity.class);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshChangeMobileEvent event) {

        // Type 1 closes this screen with RESULT_OK and opens the success screen with the event's
        // number; any other type reruns getDatas to refresh the options.
        if (event.getType() == 1) {
            setResult(RESULT_OK);
            finish();
            ChangeMobileSuccessActivity.startActivity(this, event.getMobile());
        } else {
            getDatas();
        }

    }
}
