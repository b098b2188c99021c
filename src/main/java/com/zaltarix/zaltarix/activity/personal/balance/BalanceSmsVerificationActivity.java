/*
 * Submits a new pay password once an SMS code is in hand. afterViews shows the title extra and the
 * phone number from LoginService, and get_sms_code_tv asks CommonService for a code and starts the
 * resend countdown. submit_btn checks the code, runs checkPassword and RSA-encrypts the new
 * password. It then calls changeBalancePayPassword when rsa_old_password was passed, or
 * setBalancePayPassword with id_number otherwise. On a successful reply it returns to
 * BalanceActivity and finishes.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.ChangePassword;
import com.zaltarix.zaltarix.model.SMSCodeEntity;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.CommonService;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.RSAUtils;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Last step of setting, recovering or changing the pay password: an SMS code and the new password
 * twice. A change carries the encrypted old password; setting and recovering carry the checked ID
 * number. Passwords leave the app only RSA-encrypted.
 */
@EActivity(R.layout.activity_balance_sms_verification)
public class BalanceSmsVerificationActivity extends BaseActivity {
    /**
     * Required length of the pay password, enforced by checkPassword.
     */
    public static final int PASSWORD_LENGTH = 6;

    @Extra
    String title;

    @Extra
    String id_number;

    @Extra
    String rsa_old_password;

    @ViewById
    TextView mobile_tv;

    @ViewById
    EditText sms_code_et;

    @ViewById
    TextView get_sms_code_tv;

    @ViewById
    EditText password_et;

    @ViewById
    EditText confirm_password_et;

    @Bean
    CommonService commonService;

    @Bean
    LoginService loginService;

    @AfterViews
    void afterViews() {
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(title);
        if (toolbar != null) toolbar.setSubtitle("短信验证");
        mobile_tv.setText("验证码将发送至" + loginService.getPhone());
    }

    @Click
    void get_sms_code_tv() {
        commonService.getSMSCode(this, "pay_pwd", new BaseRx2Observer<SMSCodeEntity>(this, true) {
            @Override
            public void onNext(SMSCodeEntity entity) {
                // The countdown starts only after the code request succeeds, so a failed request
                // leaves the button without a countdown.
                commonService.setCountDownTimer(BalanceSmsVerificationActivity.this, get_sms_code_tv, "s后重发");
            }
        });
    }

    /** The message for a new password and its repetition that break the rules, or null. */
    public static String checkPassword(String password, String confirm) {
        // Checked in order: length and digits first, then the match. For example, "12345a" gives
        // the six-digit message, "123456" with "123457" gives the mismatch message, and "123456"
        // twice gives null. A null confirm never equals the password, so it gives the mismatch
        // message.
        if (password == null || password.length() != PASSWORD_LENGTH || !NumberUtils.isDigits(password)) {
            return "请输入6位数字支付密码";
        }
        return password.equals(confirm) ? null : "两次输入的密码不一致";
    }

    @Click
    void submit_btn() {
        String code = sms_code_et.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast("验证码不能为空");
            return;
        }
        // The password is not trimmed, unlike the code, so a space counts toward the six
        // characters.
        String password = password_et.getText().toString();
        String error = checkPassword(password, confirm_password_et.getText().toString());
        if (error != null) {
            toast(error);
            return;
        }
        // The encrypted password fills both the new and the confirm slots of the request, since
        // the two entries were already checked equal. A non-null rsa_old_password selects the
        // change call over the set call.
        String rsaPassword = RSAUtils.encryptRSA(password);
        // An empty encryption result stops here with the generic request error, and nothing is
        // sent.
        if (TextUtils.isEmpty(rsaPassword)) {
            toast(comRequestError);
            return;
        }
        (rsa_old_password != null
                ? BaseService.apiService.changeBalancePayPassword(code, rsa_old_password, rsaPassword, rsaPassword)
                : BaseService.apiService.setBalancePayPassword(id_number, code, rsaPassword, rsaPassword))
                .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(this))
                .subscribe(new BaseRx2Observer<ChangePassword>(this, true) {
                    @Override
                    public void onNext(ChangePassword changePassword) {
                        // The server's message is shown whether or not it succeeded. Only a
                        // success moves on; otherwise the user stays on this screen to try again.
                        toast(changePassword.getResult().getMsg());
                        if (changePassword.getResult().isSuccess()) {
                            // Back to the balance screen, which reloads has_pay_pwd in onNewIntent.
                            BalanceActivity_.intent(BalanceSmsVerificationActivity.this)
                                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).start();
                            finish();
                        }
                    }
                });
    }
}
