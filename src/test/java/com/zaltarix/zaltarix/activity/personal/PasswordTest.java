/*
 * Covers the password reset from the login screen, signing in with the new password, and changing
 * it in the settings. It also covers CaptchaActivity as a points exchange opens it for a result.
 * next takes each started intent and builds the screen it names, toast waits for an expected
 * message, and last reads the Backend's most recent request to an endpoint. changePassword fills
 * the three password fields and presses the confirm button by its label.
 */
package com.zaltarix.zaltarix.activity.personal;

import static com.zaltarix.zaltarix.Screens.byText;
import static com.zaltarix.zaltarix.Screens.last;
import static com.zaltarix.zaltarix.Screens.next;
import static com.zaltarix.zaltarix.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.service.LoginService_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The password reset and change, and the SMS code screen of a points exchange. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndChangedBackInTheSettings() {
        // The reset test starts from the password login screen without signing in first.
        LoginUsingPasswordActivity password = Robolectric.buildActivity(LoginUsingPasswordActivity.class).setup().get();
        byText(password.getWindow().getDecorView(), "忘记密码").performClick();
        ForgetPasswordActivity_ forget = Robolectric.buildActivity(ForgetPasswordActivity_.class, next(password)).setup().get();
        ((EditText) forget.findViewById(R.id.phone)).setText(SignIn.PHONE);
        ((EditText) forget.findViewById(R.id.password)).setText("zx654321");
        ((EditText) forget.findViewById(R.id.confirmPassword)).setText("zx654321");
        forget.findViewById(R.id.confirm).performClick();
        // Confirming before any SMS code is entered draws the emptySMSCode message.
        toast(app.getString(R.string.emptySMSCode));
        forget.findViewById(R.id.getSMSCode).performClick();
        // The null check comes first because last returns null until the first captcha request is
        // recorded.
        Settle.until(() -> last(backend, "base_services/send_phone_captcha.json") != null
                && "reset_password".equals(last(backend, "base_services/send_phone_captcha.json").param("type")));
        ((EditText) forget.findViewById(R.id.smsCode)).setText("246810");
        forget.findViewById(R.id.confirm).performClick();
        Settle.until(forget::isFinishing);
        toast("密码重置成功，请重新登录");

        ((EditText) password.findViewById(R.id.phone_et)).setText(SignIn.PHONE);
        ((EditText) password.findViewById(R.id.password_et)).setText("zx654321");
        password.findViewById(R.id.submit_btn).performClick();
        // The login counts only once the screen has finished and LoginService reports a signed-in
        // state.
        Settle.until(() -> password.isFinishing() && LoginService_.getInstance_(app).isLogin());
        SettingActivity_ settings = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        settings.findViewById(R.id.change_password).performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next(settings)).setup().get();
        // Three tries in order: a mismatched confirmation, then a wrong old password, then the
        // reset password as the old one with a matching pair, which succeeds.
        changePassword(change, "zx111111", SignIn.PASSWORD, "zx123457");
        toast(app.getString(R.string.differentPassword));
        changePassword(change, "zx111111", SignIn.PASSWORD, SignIn.PASSWORD);
        toast("原密码错误");
        changePassword(change, "zx654321", SignIn.PASSWORD, SignIn.PASSWORD);
        Settle.until(change::isFinishing);
        toast("密码修改成功");
        // The final change set SignIn.PASSWORD, and the member is signed in again through SignIn.
        SignIn.member();
    }

    /**
     * Fills the old, new and confirm fields in that order, then presses the button found by its
     * label in the window's views.
     */
    private static void changePassword(ChangePasswordActivity screen, String old, String password, String again) {
        ((EditText) screen.findViewById(R.id.old_password_et)).setText(old);
        ((EditText) screen.findViewById(R.id.password_et)).setText(password);
        ((EditText) screen.findViewById(R.id.confirm_password_et)).setText(again);
        byText(screen.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void theExchangeCodeScreenSendsACodeAndReturnsOkOnlyForTheRightSixDigits() {
        SignIn.member();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity hosts the request, so that the result code set by CaptchaActivity can
        // be read back.
        CaptchaActivity.startActivityForResultFromScoreGood(host, "exchange_score_good", "501", CaptchaActivity.REQUEST_CODE_INTEGRAL_EXCHANGE_STRAIGHT);
        CaptchaActivity screen = Robolectric.buildActivity(CaptchaActivity.class, next(host)).setup().get();
        // The code is sent as soon as the screen opens, with no button press; the note then ends
        // with the member's number.
        Settle.until(() -> ((TextView) screen.findViewById(R.id.note_tv)).getText().toString().endsWith(SignIn.PHONE));
        assertEquals("exchange_score_good", last(backend, "base_services/send_phone_captcha.json").param("type"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.code_fl).getVisibility());
        ((EditText) screen.findViewById(R.id.code_et)).setText("135790");
        toast("验证码错误");
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.code_et)).setText("246810");
        Settle.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
