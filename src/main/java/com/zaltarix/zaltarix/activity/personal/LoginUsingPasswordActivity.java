package com.zaltarix.zaltarix.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.utils.NumberUtils;

/**
 * Sign-in with phone and password, opened from LoginActivity with its phone and carrier flag. On
 * success LoginService's observer sets RESULT_OK and closes this screen, which closes LoginActivity.
 */
public class LoginUsingPasswordActivity extends BaseActivity {
    private EditText phoneEt, passwordEt;
    private boolean isNeedLoginCarrier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_using_password);
        initToolbar();
        phoneEt = findViewById(R.id.phone_et);
        passwordEt = findViewById(R.id.password_et);
        String phone = getIntent().getStringExtra(LoginActivity.ARG_PHONE);
        if (phone != null) phoneEt.setText(phone.replace(" ", ""));
        isNeedLoginCarrier = getIntent().getBooleanExtra(LoginActivity.LOGIN_CARRIER, false);
    }

    /** The phone must be a mobile number and the password at least six characters. */
    public void onClickLogin(View view) {
        String phone = phoneEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        if (NumberUtils.isNotPhoneNumber(phone)) {
            toast(R.string.notPhoneNumber);
        } else if (password.length() < 6) {
            toast(R.string.loginPasswordLimit);
        } else {
            LoginService_.getInstance_(this).login(this, phone, password, isNeedLoginCarrier);
        }
    }

    public void onClickForgotPassword(View view) {
        startActivity(ForgetPasswordActivity_.class);
    }
}
