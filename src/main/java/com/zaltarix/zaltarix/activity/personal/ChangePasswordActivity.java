/*
 * Checks the three password fields locally and, only when every check passes, sends the old and
 * the new password through LoginService_. The reply's message is toasted when it has one. The
 * screen closes on success, or when the reply carries no result. The views are looked up by hand
 * in onCreate.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.ChangePassword;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

import org.apache.commons.lang.StringUtils;

/** Changes the sign-in password: the old one, then the new one twice. */
public class ChangePasswordActivity extends BaseActivity {
    private EditText oldPasswordEt, passwordEt, confirmPasswordEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initToolbar();
        oldPasswordEt = findViewById(R.id.old_password_et);
        passwordEt = findViewById(R.id.password_et);
        confirmPasswordEt = findViewById(R.id.confirm_password_et);
    }

    /**
     * The checks run in order: both passwords present, the new one at least six characters after
     * trimming, then equal to the trimmed confirmation. The first check that fails shows its toast
     * and stops the rest.
     */
    public void onClickSubmit(View view) {
        String oldPassword = oldPasswordEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        // Whitespace-only input is blank after trim, so "   " counts as empty.
        if (StringUtils.isBlank(oldPassword) || StringUtils.isBlank(password)) {
            toast(R.string.emptyPassword);
        } else if (password.length() < 6) {
            toast(R.string.passowrdLimit);
        } else if (!password.equals(confirmPasswordEt.getText().toString().trim())) {
            toast(R.string.differentPassword);
        } else {
            LoginService_.getInstance_(this).changePassword(this, oldPassword, password)
                    .subscribe(new BaseRx2Observer<ChangePassword>(this, true) {
                        @Override
                        public void onNext(ChangePassword changePassword) {
                            // The server's message tells whether the old password matched.
                            ChangePassword.ResultEntity result = changePassword.getResult();
                            // A non-blank server message takes the place of the fixed fallback; a
                            // null result shows the fallback and, by the next line, also closes
                            // the screen.
                            toast(result != null && StringUtils.isNotBlank(result.getMsg()) ? result.getMsg() : "密码已修改");
                            // A result whose isSuccess is false keeps the screen open so the user
                            // can try again.
                            if (result == null || result.isSuccess()) finish();
                        }
                    });
        }
    }
}
