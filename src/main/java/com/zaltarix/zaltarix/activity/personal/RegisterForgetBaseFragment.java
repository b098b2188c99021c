/*
 * Shared base for screens that take a phone number, an SMS code and a new password. confirm()
 * checks the phone, the code, the password and the confirmation in that order, stops at the first
 * failure, and passes the trimmed values to the subclass's confirm(String, String, String). Code
 * requests go through LoginService, using the type returned by getSMSType(), and a 60-second
 * CountDownTimer blocks repeated requests. Subclasses provide the layout and the two abstract
 * methods.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.model.SMSCode;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.service.RegisterForgetPasswordService;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;

import rx.functions.Action1;

@EFragment
public abstract class RegisterForgetBaseFragment extends BaseV4Fragment {
    @Bean
    LoginService loginService;

    @Bean
    RegisterForgetPasswordService service;

    @ViewById
    EditText phone;
    @ViewById
    EditText smsCode;

    @ViewById
    EditText password;
    @ViewById
    EditText confirmPassword;
    @ViewById
    TextView getSMSCode;
    @ViewById
    Button confirm;

    @ViewById
    LinearLayout referrerPhoneLayout;
    @ViewById
    EditText referrerPhone;
    @StringRes
    String smsFailed;
    @StringRes
    String registerFailed;
    @StringRes
    String comRequestError;
    @StringRes
    String countDown;
    @ColorRes
    int smsCodePressed;
    @ColorRes
    int smsCodeNormal;


    private CountDownTimer mCountDownTimer;
    /**
     * Set in the first tick and cleared in onFinish; getSMSCode() refuses new requests while it is
     * true.
     */
    private boolean isCountDownTimerRunning = false;

    private void schedule() {
        if (mCountDownTimer == null) {
            // Created once and reused, counting 60 seconds in one-second ticks.
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    isCountDownTimerRunning = true;
                    // Integer division truncates, so 42,700 ms remaining shows as 42.
                    getSMSCode.setText(String.format(countDown, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    isCountDownTimerRunning = false;
                    getSMSCode.setText(R.string.getSMSCode);
                }
            };
        }

        // Cancelling first makes start() restart from the full 60 seconds rather than overlapping
        // a pending run.
        mCountDownTimer.cancel();
        mCountDownTimer.start();
    }

    @Click
    void getSMSCode() {
        String phoneNumber = phone.getText().toString().trim();
        if (!NumberUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShort(R.string.notPhoneNumber);
            return;
        }

        // Rejects a request made while the countdown is running, without contacting the server.
        if (isCountDownTimerRunning) {
            ToastUtils.showShort(R.string.smsCodeLimit);
            return;
        }

        getSMSCode(phoneNumber);
    }

    private void getSMSCode(String phone) {
        showProgressDialog();
        // The SMS type comes from the subclass, so one request path serves every screen that
        // extends this class.
        addSubscription(loginService.getSMSCode(phone, getSMSType(), new Action1<SMSCode>() {
            @Override
            public void call(SMSCode smsCode) {
                dismissProgressDialog();
                // Shows the reply's message and starts the countdown for any reply the server
                // returns; only a thrown error skips the countdown.
                ToastUtils.showShort(smsCode.getError_msg());
                schedule();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissProgressDialog();
                ToastUtils.showShort(comRequestError);
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Returns the type string sent with each SMS code request.
     */
    abstract String getSMSType();

    @Click
    void confirm() {
        String phoneNumber = phone.getText().toString().trim();
        if (!NumberUtils.isPhoneNumber(phoneNumber)) {
            YoYo.with(Techniques.Shake).duration(700).playOn(phone);
            phone.requestFocus();
            phone.setSelection(phone.length());
            ToastUtils.showShort(R.string.notPhoneNumber);
            return;
        }

        String smsCodeString = smsCode.getText().toString().trim();
        // A blank code is rejected here, but its format is not checked.
        if (StringUtils.isBlank(smsCodeString)) {
            YoYo.with(Techniques.Shake).duration(700).playOn(smsCode);
            smsCode.requestFocus();
            ToastUtils.showShort(R.string.emptySMSCode);
            return;
        }

        String passwordString = password.getText().toString().trim();
        // Blank is checked before length so an empty field gets its own message.
        if (StringUtils.isBlank(passwordString)) {
            YoYo.with(Techniques.Shake).duration(700).playOn(password);
            password.requestFocus();
            ToastUtils.showShort(R.string.emptyPassword);
            return;
        }

        // Requires at least 6 characters after trimming; for example "12345" is rejected.
        if (passwordString.length() < 6) {
            YoYo.with(Techniques.Shake).duration(700).playOn(password);
            password.requestFocus();
            password.setSelection(password.length());
            ToastUtils.showShort(R.string.passowrdLimit);
            return;
        }


        String confirmPasswordString = confirmPassword.getText().toString().trim();
        // The confirmation is trimmed the same way, so "abcdef " matches "abcdef".
        if (!passwordString.equals(confirmPasswordString)) {
            YoYo.with(Techniques.Shake).duration(700).playOn(confirmPassword);
            confirmPassword.requestFocus();
            confirmPassword.setSelection(confirmPassword.length());
            ToastUtils.showShort(R.string.differentPassword);
            return;
        }

        confirm(phoneNumber, smsCodeString, passwordString);

    }

    /**
     * Receives trimmed values that already passed the checks above and performs the subclass's own
     * submission.
     */
    abstract void confirm(String phoneNumber, String smsCodeString, String passwordString);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it cannot update getSMSCode after the fragment is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
