/*
 * Shows the signed-in user's profile and lets them act on it: real-name and driving-licence
 * badges, phone number, WeChat binding, avatar and account log-off. onCreate loads the log-off
 * status once, and onResume refetches the profile and the phone-change options each time the
 * screen returns. The results are cached in fields that the click handlers read later. WeChat auth
 * requests carry a state tag, and the SendAuth.Resp that arrives over EventBus is routed by that
 * tag to either a bind call or an avatar-sync call, each followed by a profile reload. Camera and
 * gallery results are turned into a file path and passed to the crop screen.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.base.CommonAlertDialogFragment;
import com.zaltarix.zaltarix.activity.identity.IdentityMainActivity;
import com.zaltarix.zaltarix.activity.identity.LicenseMessageActivity;
import com.zaltarix.zaltarix.activity.personal.ChangeMobileActivity;
import com.zaltarix.zaltarix.activity.personal.ChangeMobileSuccessActivity;
import com.zaltarix.zaltarix.activity.personal.address.AddressManagerActivity;
import com.zaltarix.zaltarix.activity.realnameauth.RealNameAuthEntranceActivity;
import com.zaltarix.zaltarix.databinding.ActivityPersonalProfileBinding;
import com.zaltarix.zaltarix.model.Avatar;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.ChangeMobileWaysEntity;
import com.zaltarix.zaltarix.model.LogOffInfoEntity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.RefreshChangeMobileEvent;
import com.zaltarix.zaltarix.service.IdentityService_;
import com.zaltarix.zaltarix.service.LogOffService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;
import com.zaltarix.zaltarix.utils.FileUtils;
import com.zaltarix.zaltarix.widget.ChangeMobileTargetDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalProfileActivity extends BaseActivity implements LogOffDialogFragment.OnLogOffSuccessListener {

    /**
     * These two tags record why a WeChat auth request was sent; onEventUpgrade matches the
     * response's state against them, so they must stay distinct from each other.
     */
    private final String WECHAT_SDK_SEND_STATE_BIND = "wechat_sdk_bind";
    private final String WECHAT_SDK_SEND_STATE_AVATAR_URL = "wechat_sdk_avatar_url";
    /**
     * Copied from the last profile response and false until it arrives, so licence verification
     * stays blocked until real-name image upload is reported finished.
     */
    private boolean upload_images_finished;
    private boolean driver_license_outdated;
    private boolean driver_license_validated;
    /**
     * Copied from the last profile response, with a missing wechat_info block counting as false.
     * It decides whether the avatar and WeChat taps offer sync or unbind, or offer binding
     * instead.
     */
    private boolean isWechatBind;
    /**
     * Null until getLogOffInfo delivers a result; onClickLogOff ignores taps while it is null.
     */
    private LogOffInfoEntity.ResultEntity logOffInfoEntity;

    ActivityPersonalProfileBinding binding;
    /**
     * Last profile result, handed to the real-name entrance screen; it can still be null if the
     * user taps before the first response arrives.
     */
    PersonalCenter.ResultEntity result;
    /**
     * Null until getChangeMobileWay returns; onClickChangePhone does nothing while it is null.
     */
    ChangeMobileWaysEntity.ResultEntity changeMobileWaysResult;
    //绑定微信
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(ApplicationZaltarix_.getInstance().getApplicationContext(), null);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_profile);
        initToolbar();
        // Log-off status is fetched only here and in onLogOffSuccess, not on every resume.
        getLogOffInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume so the badges, phone number and binding state reflect changes
        // made in the verification or phone-change screens started from here.
        getPersonalInfo();
        getChangeMobileWay();
    }

    private void getLogOffInfo() {
        LogOffService_.getInstance_(this)
                .getLogOffInfo(this)
                .subscribe(new BaseRx2Observer<LogOffInfoEntity>() {
                    @Override
                    public void onNext(LogOffInfoEntity entity) {
                        logOffInfoEntity = entity.getResult();
                    }
                });
    }

    private void getChangeMobileWay() {
        IdentityService_.getInstance_(this)
                .changeMobileWays(this)
                .subscribe(new BaseRx2Observer<ChangeMobileWaysEntity>() {
                    @Override
                    public void onNext(ChangeMobileWaysEntity entity) {
                        changeMobileWaysResult = entity.getResult();
                        // The change-phone row is hidden only when all three ways are false; any
                        // single true flag, e.g. only face verification, keeps it visible.
                        if (!changeMobileWaysResult.isCan_direct_change()
                                && !changeMobileWaysResult.isCurrent_mobile_verification()
                                && !changeMobileWaysResult.isFace_verification()) {
                            binding.llyChangePhone.setVisibility(View.GONE);
                        } else {
                            binding.llyChangePhone.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void getPersonalInfo() {
        PersonalCenterService_.getInstance_(this)
                .getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>() {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        result = personalCenter.getResult();
                        // When the result or its real_name block is missing, the whole update is
                        // skipped and the badges and flags keep their previous values.
                        if (result != null && result.getReal_name() != null) {
                            // An empty avatar URL leaves the current image in place instead of
                            // clearing it.
                            if (!TextUtils.isEmpty(result.getAvatar_url())) {
                                binding.avatarSdr.setImageURI(result.getAvatar_url());
                            }
                            upload_images_finished = result.getReal_name().isUpload_images_finished();
                            driver_license_outdated = result.isDriver_license_outdated();
                            // An outdated ID takes precedence over the validated flag.
                            // Validated-and-current shows white text on a green background, and
                            // every other case uses the orange background with the same text
                            // colour.
                            if (result.isId_number_outdated()) {
                                binding.realNameVerifyTv.setText("已过期");
                                binding.realNameVerifyTv.setBackgroundResource(R.drawable.rectangle_orange);
                                binding.realNameVerifyTv.setTextColor(0xfffb8800);
                            } else {
                                binding.realNameVerifyTv.setText(result.getReal_name().isValidated() ? "已认证" : "未认证");
                                binding.realNameVerifyTv.setBackgroundResource(result.getReal_name().isValidated() ? R.drawable.rectangle_green : R.drawable.rectangle_orange);
                                binding.realNameVerifyTv.setTextColor(result.getReal_name().isValidated() ? 0xffffffff : 0xfffb8800);
                            }
                            binding.tvPhone.setText(result.getMobile());
                            driver_license_validated = result.isDriver_license_validated();
                            // Same precedence as the real-name badge: outdated wins, otherwise
                            // driver_license_validated picks the verified or unverified look.
                            if (result.isDriver_license_outdated()) {
                                binding.drivingLicenceVerifyTv.setText("已过期");
                                binding.drivingLicenceVerifyTv.setBackgroundResource(R.drawable.rectangle_orange);
                                binding.drivingLicenceVerifyTv.setTextColor(0xfffb8800);
                            } else {
                                binding.drivingLicenceVerifyTv.setText(driver_license_validated ? "已认证" : "未认证");
                                binding.drivingLicenceVerifyTv.setBackgroundResource(driver_license_validated ? R.drawable.rectangle_green : R.drawable.rectangle_orange);
                                binding.drivingLicenceVerifyTv.setTextColor(driver_license_validated ? 0xffffffff : 0xfffb8800);
                            }
                            // The getter is read through personalCenter again here; it returns the
                            // same object as result.
                            if (personalCenter.getResult().getWechat_info() != null) {
                                isWechatBind = personalCenter.getResult().getWechat_info().isIs_bind_unionid();
                            } else {
                                isWechatBind = false;
                            }
                            binding.tvWechatBind.setText(isWechatBind ? "已绑定" : "去绑定");
                            binding.logOffNoteTv.setText(result.getMember_log_info());
                        }
                    }
                });
    }

    //实名认证
    public void onClickRealName(View view) {
        RealNameAuthEntranceActivity.startRealNameAuthActivity(this, result);
    }

    public void onClickDrivingLicence(View view) {
        // There are three outcomes: without finished real-name images, a dialog offers real-name
        // auth; a validated or outdated licence opens the licence details; otherwise licence
        // verification starts.
        if (!upload_images_finished) {
            CommonAlertDialogFragment.newInstance("请先进行实名认证，再进行驾照认证",
                    "去认证", v -> {
                        RealNameAuthEntranceActivity.startRealNameAuthActivity(this, result);
                    }).show(getSupportFragmentManager(), "onClickDrivingLicence");
        } else {

            if (driver_license_validated || driver_license_outdated) {
                startActivity(LicenseMessageActivity.class);
            } else {
                // The onlyLicenseAuth extra asks IdentityMainActivity to run the licence step on
                // its own.
                Intent intent = new Intent(this, IdentityMainActivity.class);
                intent.putExtra("onlyLicenseAuth",true);
                startActivity(intent);
            }
        }
    }

    //修改手机号码
    public void onClickChangePhone(View view) {
        if (changeMobileWaysResult == null) {
            return;
        }
        // Only the direct-change flag is checked here; any other way reported as available leads
        // to ChangeMobileActivity.
        if (changeMobileWaysResult.isCan_direct_change()) {//直接修改
            ChangeMobileTargetDialog.showDialog(this, null);
        } else {
            startActivity(ChangeMobileActivity.class);
        }
    }

    public void onClickContact(View view) {
        startActivity(ContactActivity.class);
    }

    public void onClickAddress(View view) {
        startActivity(AddressManagerActivity.class);
    }

    public void onClickAvatar(View view) {
        // Both branches send the same snsapi_userinfo auth request and differ only in its state
        // tag. A bound account gets an avatar sync, an unbound one gets a bind, and after binding
        // the user must tap again to sync the avatar.
        if (isWechatBind) {
            new DialogUtils.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否获取最新微信头像")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("更换头像", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The app is registered again before each request is sent.
                            msgApi.registerApp("YOUR_WECHAT_APP_ID");
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = WECHAT_SDK_SEND_STATE_AVATAR_URL;
                            msgApi.sendReq(req);
                        }
                    })
                    .show();
        } else {
            new DialogUtils.Builder(this)
                    .setTitle("绑定微信提醒")
                    .setMessage("需要先绑定微信才能更新头像")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("绑定微信", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //绑定微信
                            msgApi.registerApp("YOUR_WECHAT_APP_ID");
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = WECHAT_SDK_SEND_STATE_BIND;
                            msgApi.sendReq(req);
                        }
                    })
                    .show();
        }
    }

    /**
     * Runs only when some app can handle image capture and a temp avatar file is available. The
     * photo is written to that file through a FileProvider content URI on Lollipop and later, or a
     * plain file URI before that, and request code 11 is read back in onActivityResult.
     */
    private void selectAvatarFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File file = FileUtils.getTempAvatarFile(this);
            if (file != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? FileProvider.getUriForFile(this, "com.zaltarix.zaltarix.fileprovider", file) : Uri.fromFile(file));
                startActivityForResult(intent, 11);
            }
        }
    }

    /**
     * Opens a chooser for any image type under request code 12, which onActivityResult turns into
     * a path for cropping.
     */
    private void selectAvatarFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Pictrue"), 12);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Avatar avatar) {
        // Failed events and results without an avatar URL are ignored, so the image shown only
        // changes on a usable URL.
        if (!avatar.isSuccess()) {
            return;
        }
        if (avatar.getResult() == null || TextUtils.isEmpty(avatar.getResult().getAvatar_url())) {
            return;
        }
        binding.avatarSdr.setImageURI(avatar.getResult().getAvatar_url());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 equals Activity.RESULT_CANCELED. For requests 14 and 15 it reopens
        // the camera or the gallery, and any other cancelled result ends here.
        if (resultCode == 0) {
            if (requestCode == 14) {
                selectAvatarFromCamera();
            } else if (requestCode == 15) {
                selectAvatarFromGallery();
            }
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                // The camera wrote into the same temp file that was passed as EXTRA_OUTPUT, so the
                // path is derived from it again. If the file is null, the crop screen is still
                // started, with a null path.
                File file = FileUtils.getTempAvatarFile(this);
                if (file != null) {
                    path = file.getAbsolutePath();
                }
                Intent intent = new Intent(this, CropImageActivity_.class);
                intent.putExtra("PARAM_PATH", path);
                startActivity(intent);
            } else if (requestCode == 12) {
                // Before KitKat the returned URI is resolved directly. From KitKat on it is first
                // mapped to a file path, and a blank path leaves path null, which is still sent to
                // the crop screen.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    path = FileUtils.getPathFromGallery(this, data.getData());
                } else {
                    String imgPath = FileUtils.getPath(this, data.getData());
                    if (StringUtils.isNotBlank(imgPath)) {
                        path = FileUtils.getPathFromGallery(this, Uri.fromFile(new File(imgPath)));
                    }
                }
                Intent intent = new Intent(this, CropImageActivity_.class);
                intent.putExtra("PARAM_PATH", path);
                startActivity(intent);
            }
        }
    }

    public void onClickWechatBind(View view) {
        if (isWechatBind) {
            new DialogUtils.Builder(this)
                    .setTitle("解绑微信提醒")
                    .setMessage("确认从当前账号解绑微信吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After a successful unbind the profile is reloaded, which updates
                            // isWechatBind and the binding label.
                            PersonalCenterService_.getInstance_(PersonalProfileActivity.this)
                                    .unBindWechat(PersonalProfileActivity.this)
                                    .subscribe(new BaseRx2Observer<BaseEntity>(PersonalProfileActivity.this, true) {
                                        @Override
                                        public void onNext(BaseEntity entity) {
                                            toast("已解绑");
                                            getPersonalInfo();
                                        }
                                    });
                        }
                    })
                    .show();
        } else {
            new DialogUtils.Builder(this)
                    .setTitle("绑定微信提醒")
                    .setMessage("确认从当前账号绑定微信吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("绑定微信", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //绑定微信
                            msgApi.registerApp("YOUR_WECHAT_APP_ID");
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = WECHAT_SDK_SEND_STATE_BIND;
                            msgApi.sendReq(req);
                        }
                    })
                    .show();
        }
    }

    public void onClickLogOff(View view) {
        // Both the log-off info and its config block are required; if either is missing the tap is
        // ignored.
        if (logOffInfoEntity == null) {
            return;
        }
        LogOffInfoEntity.ResultEntity.ConfigEntity config = logOffInfoEntity.getConfig();
        if (config == null) {
            return;
        }
        // When log-off is allowed the confirmation dialog opens. Otherwise a request is already
        // pending, and the server-provided submit notice is shown.
        if (logOffInfoEntity.isCan_log_off()) {
            LogOffDialogFragment.showDialog(getSupportFragmentManager(), config);
        } else {
            new DialogUtils.Builder(this)
                    .setTitle("账户申请注销中")
                    .setMessage(config.getSubmit_notice())
                    .setPositiveButton("我知道了", null)
                    .show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpgrade(SendAuth.Resp resp) {
        // The state tag set in sendReq tells the two flows apart, and a response with any other
        // state is ignored. resp.code is sent to the server, which binds the account or syncs the
        // avatar, and the profile is then reloaded.
        if (resp.state.equals(WECHAT_SDK_SEND_STATE_BIND)) {
            PersonalCenterService_.getInstance_(this)
                    .bindWechat(this, resp.code)
                    .subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
                        @Override
                        public void onNext(BaseEntity baseEntity) {
                            getPersonalInfo();
                            toast("绑定成功");
                        }
                    });
        } else if (resp.state.equals(WECHAT_SDK_SEND_STATE_AVATAR_URL)) {
            PersonalCenterService_.getInstance_(this)
                    .syncWechatAvatar(this, resp.code)
                    .subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
                        @Override
                        public void onNext(BaseEntity baseEntity) {
                            getPersonalInfo();
                            toast("已更新头像");
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshChangeMobileEvent event) {
        // Only type 1 events open the success screen, passing along the new mobile number from the
        // event.
        if (event.getType() == 1) {
            ChangeMobileSuccessActivity.startActivity(this, event.getMobile());
        }
    }

    @Override
    public void onLogOffSuccess() {
        // Both calls are repeated so that the log-off button behaviour and the note shown under it
        // reflect the newly pending log-off.
        getLogOffInfo();
        getPersonalInfo();
    }
}
