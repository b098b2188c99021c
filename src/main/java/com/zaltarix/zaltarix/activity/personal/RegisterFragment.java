/*
 * Registration screen built on RegisterForgetBaseFragment. Its confirm step also checks an
 * optional referrer phone number, fills in a missing channel id from the APK's channel data and
 * calls service.register. It acts only on User events numbered 1, logging and finishing the
 * activity on success. afterViews relabels the shared layout for registration and sends a user who
 * is already logged in to RentingCarActivity.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.meituan.android.walle.WalleChannelReader;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.renting.RentingCarActivity;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.service.UpdateChannelService;
import com.zaltarix.zaltarix.talkingdata.TalkingDataEvent;
import com.zaltarix.zaltarix.utils.ComUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(R.layout.fragment_register_forgetpassword)
public class RegisterFragment extends RegisterForgetBaseFragment {
    @StringRes
    String registerPasswordHint;
    @StringRes
    String registerPasswordConfirmHint;

    @Bean
    PermissionsChecker permissionsChecker;

    @Bean
    UpdateChannelService updateChannelService;
    @Bean
    TalkingDataEvent talkingDataEvent;

    /**
     * Optional argument; when empty, confirm fills it from the channel data before registering,
     * and the value is kept for later attempts.
     */
    @FragmentArg
    String channelId;

    @Override
    void confirm(String phoneNumber, String smsCodeString, String passwordString) {
        String referrerPhoneNumber = referrerPhone.getText().toString().trim();
        // The referrer number is optional; only a non-blank value is checked against the phone
        // format.
        if (StringUtils.isNotBlank(referrerPhoneNumber) && !NumberUtils.isPhoneNumber(referrerPhoneNumber)) {
            YoYo.with(Techniques.Shake).duration(700).playOn(referrerPhone);
            referrerPhone.requestFocus();
            referrerPhone.setSelection(referrerPhone.length());
            ToastUtils.showShort("推荐人手机号码格式不正确");
            return;
        }
        // The dialog opens only after every check has passed and is closed in onEventMainThread.
        showProgressDialog();
        if (TextUtils.isEmpty(channelId)) {
            // Reads the "registerSeoChannelId" entry through WalleChannelReader.
            channelId = WalleChannelReader.get(getActivity(), "registerSeoChannelId");
        }
        service.register(phoneNumber, smsCodeString, passwordString, referrerPhoneNumber, channelId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(User user) {
        dismissProgressDialog();
        if (user.getEventNumber() != 1) {
            return;
        }

        if (user.isSuccess()) {
            ComUtils.uploadOperationLog(getActivity(), "注册", "register");
            updateChannelService.updateChannel(getActivity());
            // Reads the member id without a null check on getResult(), so a successful event must
            // carry a result.
            talkingDataEvent.onRegister(user.getResult().getMember_id());
            ToastUtils.showShort(R.string.registerSuccess);
            getActivity().finish();
        } else {
            ToastUtils.showShort(StringUtils.isNotBlank(user.getError_msg()) ? user.getError_msg() : registerFailed);

        }
    }

    @SuppressLint("HardwareIds")
    @AfterViews
    void afterViews() {
        confirm.setText(R.string.registerConfirm);
        password.setHint(registerPasswordHint);
        confirmPassword.setHint(registerPasswordConfirmHint);
        referrerPhoneLayout.setVisibility(View.VISIBLE);
        // An already logged-in user gets a toast and is sent to RentingCarActivity, which is
        // brought to the top with the activities above it cleared, while this fragment stays as it
        // is.
        if (loginService.isLogin()) {
            ToastUtils.showShort("您已登录");
            RentingCarActivity.startActivity(getActivity(),
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

    }

    @Override
    String getSMSType() {
        // Sent with every SMS code request made from this screen.
        return "register";
    }

}
