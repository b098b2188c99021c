/*
 * Lets a user reset a password by phone. getSMSCode checks the number and asks CommonService for a
 * "reset_password" code, starting the resend countdown on success. confirm checks the form, calls
 * resetPassword with the phone, the new password and the code, then toasts and closes the screen.
 * Fields, beans and click handlers are filled in by ForgetPasswordActivity_.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.SMSCodeEntity;
import com.zaltarix.zaltarix.service.CommonService;
import com.zaltarix.zaltarix.service.RegisterForgetPasswordService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

/** Sets a new password for a phone after an SMS code check, then closes. */
@EActivity(R.layout.fragment_register_forgetpassword)
public class ForgetPasswordActivity extends BaseActivity {
    @ViewById
    EditText phone, smsCode, password, confirmPassword;
    /**
     * The button that requests a code; the countdown also writes its text into this view.
     */
    @ViewById
    TextView getSMSCode;
    @Bean
    CommonService commonService;
    @Bean
    RegisterForgetPasswordService service;

    @Click
    void getSMSCode() {
        String phoneNumber = phone.getText().toString().trim();
        // An invalid number stops here before any request is made.
        if (NumberUtils.isNotPhoneNumber(phoneNumber)) {
            toast(R.string.notPhoneNumber);
            return;
        }
        // The countdown starts only in onNext, so no countdown runs unless the request delivers a
        // result.
        commonService.getSMSCode(this, phoneNumber, "reset_password", new BaseRx2Observer<SMSCodeEntity>(this, true) {
            @Override
            public void onNext(SMSCodeEntity entity) {
                // The countdown text ends with the given suffix; its timing is handled inside
                // CommonService.
                commonService.setCountDownTimer(ForgetPasswordActivity.this, getSMSCode, "s后重试");
            }
        });
    }

    /** Checks in order: phone, code, password present, its length, the repeat. */
    @Click
    void confirm() {
        String phoneNumber = phone.getText().toString().trim();
        String code = smsCode.getText().toString().trim();
        // All inputs are trimmed, so surrounding spaces never count toward the six-character
        // minimum: " abc12 " becomes five characters and is rejected.
        String newPassword = password.getText().toString().trim();
        if (NumberUtils.isNotPhoneNumber(phoneNumber)) {
            toast(R.string.notPhoneNumber);
        } else if (StringUtils.isBlank(code)) {
            toast(R.string.emptySMSCode);
        } else if (StringUtils.isBlank(newPassword)) {
            toast(R.string.emptyPassword);
        } else if (newPassword.length() < 6) {
            toast(R.string.passowrdLimit);
        } else if (!newPassword.equals(confirmPassword.getText().toString().trim())) {
            toast(R.string.differentPassword);
        } else {
            // finish is reached only from onNext, so the screen closes only after the server has
            // answered.
            service.resetPassword(this, phoneNumber, newPassword, code).subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
                @Override
                public void onNext(BaseEntity entity) {
                    toast("密码重置成功，请重新登录");
                    finish();
                }
            });
        }
    }
}
