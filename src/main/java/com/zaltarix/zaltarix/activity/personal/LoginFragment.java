/*
 * Runs a phone-number login screen with two modes, password login and SMS-code login, which
 * fastLogin switches between. loginConfirm checks the phone number and then the password or code
 * field. It then starts a LoginService request, hands it to addSubscription and shows a progress
 * dialog. The result arrives as a User event on the main thread, which closes the dialog, records
 * analytics, runs any login carrier and, on success, finishes the host LoginActivity. A 60-second
 * CountDownTimer, read by getSMSCode through isCountDownTimerRunning, rejects repeated code
 * requests. onAttach must run first, since the event handlers and the mode toggle use
 * loginActivity.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.event.LoginWrongPasswordEvent;
import com.zaltarix.zaltarix.model.SMSCode;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.service.UpdateChannelService;
import com.zaltarix.zaltarix.talkingdata.TalkingDataEvent;
import com.zaltarix.zaltarix.umeng.CountEvent;
import com.zaltarix.zaltarix.utils.ComUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@EFragment(R.layout.fragment_login)
public class LoginFragment extends BaseV4Fragment {

    @ViewById
    LinearLayout phoneLayout;

    @ViewById
    AutoCompleteTextView phone;
    @ViewById
    RelativeLayout passwordLayout;
    @ViewById
    EditText password;
    @ViewById
    TextView fastLogin;
    @ViewById
    TextView getSMSCode;
    /**
     * Passed unchanged to both LoginService login calls; it stays false when the fragment
     * arguments lack the key.
     */
    @FragmentArg
    boolean isNeedLoginCarrier;
    @Bean
    LoginService loginService;
    @Bean
    CountEvent countEvent;
    @StringRes
    String loginFailed;
    @StringRes
    String loginTitle;
    @Bean
    TalkingDataEvent talkingDataEvent;
    @Bean
    UpdateChannelService updateChannelService;
    @StringRes
    String countDown;
    @ColorRes
    int smsCodePressed;
    @ColorRes
    int smsCodeNormal;

    private static final String[] COUNTRIES = new String[]{"13800000001", "13800000002",
            "13800000003", "13800000004"};
    private CountDownTimer mCountDownTimer;
    /**
     * True from the timer's first tick until onFinish; while it is true, getSMSCode refuses to
     * request another code.
     */
    private boolean isCountDownTimerRunning = false;

    /**
     * False means password mode. Only fastLogin() flips it, and loginConfirm reads it to pick both
     * the validation rule and the service call.
     */
    private boolean isFastLogin = false;
    private LoginActivity loginActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a LoginActivity, which setResult,
        // setActionBarTitle and finish rely on.
        loginActivity = (LoginActivity) context;
    }

    @AfterViews
    void afterViews() {
        setAutoCompleteTextView();
    }

    private void setAutoCompleteTextView() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(User user) {
        dismissProgressDialog();
        if (user.isSuccess()) {
            // The result is set before finish() so the caller receives RESULT_OK.
            loginActivity.setResult(Activity.RESULT_OK);
            ComUtils.uploadOperationLog(getActivity(), "登录", "login");
            countEvent.countLoginTime();
            if (user.getResult() != null) {
                // Profile sign-in and the TalkingData login are recorded only for a non-blank
                // member id, while updateChannel runs for any non-null result.
                if (StringUtils.isNotBlank(user.getResult().getMember_id())) {
                    MobclickAgent.onProfileSignIn(user.getResult().getMember_id());
                    talkingDataEvent.onLogin(user.getResult().getMember_id());
                }

                updateChannelService.updateChannel(getActivity());
            }

            if (user.getLoginCarrier() != null) {
                // Runs the carried follow-up action against the activity before it is finished.
                user.getLoginCarrier().invoke(loginActivity);
            }
            if (user.getEventNumber() == 0) {
                ToastUtils.showShort(R.string.loginSuccess);
            }

            loginActivity.finish();
        } else {
            if (user.getEventNumber() == 0)
                ToastUtils.showShort(StringUtils.isNotBlank(user.getError_msg()) ? user.getError_msg() : loginFailed);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginWrongPasswordEvent event) {
        // Closes the progress dialog that loginConfirm opened, because this event replaces a User
        // event for the same request.
        dismissProgressDialog();
        ToastUtils.showShort("账号或密码错误，请重试");
    }

    @Click
    void loginConfirm() {
        // The phone number is checked first, so an invalid phone shakes only the phone row even
        // when the password is also bad.
        String phoneNumber = phone.getText().toString().trim();
        if (!NumberUtils.isPhoneNumber(phoneNumber)) {
            YoYo.with(Techniques.Shake).duration(700).playOn(phoneLayout);
            phone.requestFocus();
            phone.setSelection(phone.length());
            ToastUtils.showShort(R.string.notPhoneNumber);
            return;
        }

        String passwordString = password.getText().toString().trim();

        if (isFastLogin) {
            // In SMS mode the only requirement is a non-blank code.
            if (StringUtils.isBlank(passwordString)) {
                YoYo.with(Techniques.Shake).duration(700).playOn(passwordLayout);
                password.requestFocus();
                ToastUtils.showShort("请输入短信验证码");
                return;
            }

            addSubscription(loginService.loginFast(phoneNumber, passwordString, isNeedLoginCarrier));
        } else {
            // Length is counted after trimming, so " abc12 " becomes "abc12" with 5 characters and
            // is rejected.
            if (passwordString.length() < 6) {
                YoYo.with(Techniques.Shake).duration(700).playOn(passwordLayout);
                password.requestFocus();
                password.setSelection(password.length());
                ToastUtils.showShort(R.string.loginPasswordLimit);
                return;
            }
            addSubscription(loginService.login(phoneNumber, passwordString, isNeedLoginCarrier));
        }

        // Every failed check returns before this point, so the dialog appears only after a request
        // has been subscribed.
        showProgressDialog();
    }

    @Click
    void fastLogin() {
        // Both fields are cleared on every toggle so text typed in one mode is never sent as the
        // other kind of credential.
        phone.getText().clear();
        password.getText().clear();
        password.setHint("");
        isFastLogin = !isFastLogin;
        if (isFastLogin) {
            getSMSCode.setVisibility(View.VISIBLE);
            fastLogin.setText("普通登录");
            loginActivity.setActionBarTitle("快捷登录");
            password.setHint("请输入短信验证码");
        } else {
            fastLogin.setText(R.string.loginFast);
            getSMSCode.setVisibility(View.GONE);
            loginActivity.setActionBarTitle(loginTitle);
            password.setHint("请输入密码");
        }
    }

    @Click
    void getSMSCode() {
        String phoneNumber = phone.getText().toString().trim();
        if (!NumberUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShort(R.string.notPhoneNumber);
            return;
        }

        // Blocks a new request while the countdown from the previous successful send is still
        // running.
        if (isCountDownTimerRunning) {
            ToastUtils.showShort(R.string.smsCodeLimit);
            return;
        }

        getSMSCode(phoneNumber);
    }

    private void getSMSCode(String phone) {
        showProgressDialog();
        // The type string "login" is sent with the phone number.
        addSubscription(loginService.getSMSCode(phone, "login", new Action1<SMSCode>() {
            @Override
            public void call(SMSCode smsCode) {
                dismissProgressDialog();
                ToastUtils.showShort(smsCode.getError_msg());
                // The server message is shown either way, but the countdown starts only on
                // success, so a failed send can be retried at once.
                if (smsCode.isSuccess()) {
                    schedule();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissProgressDialog();
                ToastUtils.showShort("发送失败，请稍后再试");
                throwable.printStackTrace();
            }
        }));
    }

    private void schedule() {
        if (mCountDownTimer == null) {
            // Built once and reused: 60 seconds in total, ticking every second.
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    isCountDownTimerRunning = true;
                    // Integer division truncates, so 59,500 ms remaining shows as 59.
                    getSMSCode.setText(String.format(countDown, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    isCountDownTimerRunning = false;
                    getSMSCode.setText(R.string.getSMSCode);
                }
            };
        }

        // Cancelling before start restarts any pending countdown from the full 60 seconds instead
        // of running two timers.
        mCountDownTimer.cancel();
        mCountDownTimer.start();
    }

    @Click
    void forgotPassword() {
        startActivity(ForgetPasswordActivity_.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from writing to the button after the fragment
        // is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


}
