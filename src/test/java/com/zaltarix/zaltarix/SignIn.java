package com.zaltarix.zaltarix;

import android.widget.EditText;

import com.zaltarix.zaltarix.activity.personal.LoginUsingPasswordActivity;
import com.zaltarix.zaltarix.service.LoginService_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Signs in as the app does: the password screen's fields and button, until the user is stored; and out again. */
public final class SignIn {
    public static final String PHONE = "13800138000", PASSWORD = "zx123456";

    private SignIn() {
    }

    public static void member() {
        LoginUsingPasswordActivity screen = Robolectric.buildActivity(LoginUsingPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phone_et)).setText(PHONE);
        ((EditText) screen.findViewById(R.id.password_et)).setText(PASSWORD);
        screen.findViewById(R.id.submit_btn).performClick();
        Settle.until(() -> screen.isFinishing() && LoginService_.getInstance_(RuntimeEnvironment.getApplication()).isLogin());
    }

    /** Signs out as the settings screen does: the stored user is cleared. */
    public static void out() {
        LoginService_.getInstance_(RuntimeEnvironment.getApplication()).clearUserCache();
    }
}
