/*
 * Drives sign-in from the personal centre against the shared fake backend. Tests hand intents from
 * one screen to the next and pause and resume the main screen around each child screen. The SMS
 * test covers four steps: requesting a code, auto-checking a wrong code then a right one, the
 * member shown on the home screen, and signing out from the settings. It checks that every
 * members/ request in between carried the same auth token and that none does afterwards. The
 * password test checks the input rules of the SMS and password screens and passes the password
 * screen's result back by hand. The WeChat test posts an auth response on EventBus and expects the
 * phone-binding step.
 */
package com.zaltarix.zaltarix.activity.personal;

import static com.zaltarix.zaltarix.Screens.last;
import static com.zaltarix.zaltarix.Screens.next;
import static com.zaltarix.zaltarix.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity_;
import com.zaltarix.zaltarix.activity.main.MainType;
import com.zaltarix.zaltarix.activity.personal.coupon.CouponListActivity;
import com.zaltarix.zaltarix.service.LoginService_;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** Sign-in from the personal centre (SMS code, password), its input rules, and signing out from the settings. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Shared by all tests so requests can be looked up after each step.
     */
    private static Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * Lets the caller name the view type it expects, so findViewById needs no cast at the call
     * site.
     */
    private static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void smsSignInFromThePersonalCentreShowsTheMemberUntilSignOutFromTheSettings() {
        // Starts signed out, so the personal centre shows the sign-in link.
        SignIn.out();
        ActivityController<MainActivity_> home = Robolectric.buildActivity(MainActivity_.class, MainActivity.getIntent(app, MainType.PERSONAL)).setup();
        MainActivity main = home.get();
        Settle.until(() -> main.findViewById(R.id.login_tv) != null);
        view(main, R.id.login_tv).performClick();
        Intent login = next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The home screen is paused while the sign-in screen runs and resumed afterwards, as it
        // would be when a user leaves and returns.
        home.pause();

        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The agreement box must be ticked before a code can be requested.
        view(screen, R.id.check_rules_iv).performClick();
        ((EditText) view(screen, R.id.phone_et)).setText(SignIn.PHONE);
        // The phone field groups the eleven digits 3-4-4 with spaces.
        assertEquals("138 0013 8000", ((EditText) view(screen, R.id.phone_et)).getText().toString());
        view(screen, R.id.submit_btn).performClick();
        Settle.until(() -> view(screen, R.id.code_fl).getVisibility() == View.VISIBLE);
        // The code request is sent with type login_or_register.
        assertEquals("login_or_register", last(backend, "base_services/send_phone_captcha.json").param("type"));
        ((EditText) view(screen, R.id.code_et)).setText("135790");
        // Typing a full code checks it with no button press; a wrong one shows a toast and clears
        // the field.
        toast("验证码错误");
        assertEquals("", ((EditText) view(screen, R.id.code_et)).getText().toString());
        // Marks the request count just before the right code; index signedIn is the request that
        // code triggers.
        int signedIn = backend.requests().size();
        ((EditText) view(screen, R.id.code_et)).setText("246810");
        Settle.until(() -> screen.isFinishing() && LoginService_.getInstance_(app).isLogin());
        home.resume();
        // After resuming, the home screen shows the member's name; the link is hidden on the next
        // line.
        Settle.until(() -> "张伟".contentEquals(((TextView) view(main, R.id.username_tv)).getText()));
        assertEquals(View.GONE, view(main, R.id.login_tv).getVisibility());
        Backend.Request account = last(backend, "members/account.json");
        // The account request must carry the token the login service stored.
        assertEquals(LoginService_.getInstance_(app).getAuthToken(), account.token);

        view(main, R.id.setting_tv).performClick();
        home.pause();
        SettingActivity_ settings = Robolectric.buildActivity(SettingActivity_.class, next(main)).setup().get();
        view(settings, R.id.exit).performClick();
        // Signing out asks in a dialog fragment; the test waits for it to be added.
        Settle.until(() -> dialog(settings) != null);
        dialog(settings).getView().findViewById(R.id.confirm_tv).performClick();
        Settle.until(settings::isFinishing);
        home.resume();
        // Signing out sends the delete-token request with the token the member was using.
        assertEquals(account.token, last(backend, "members/delete_auth_token.json").token);
        assertFalse(LoginService_.getInstance_(app).isLogin());
        Settle.until(() -> view(main, R.id.login_tv).getVisibility() == View.VISIBLE);
        // Skips the sign-in request itself; every members/ request after it, up to sign-out, must
        // carry the same token.
        for (Backend.Request r : backend.requests().subList(signedIn + 1, backend.requests().size())) {
            if (r.path.startsWith("members/")) assertEquals(r.path, account.token, r.token);
        }
        Robolectric.buildActivity(CouponListActivity.class).setup();
        // Signed out, the coupon list refuses with a sign-in-first toast.
        toast("请先登录");
        // The last discounts request carries no token.
        assertNull(last(backend, "members/discounts.json").token);
    }

    @Test
    public void passwordSignInAfterTheInputRulesOfBothScreensEndsTheLoginScreen() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        ((EditText) view(screen, R.id.phone_et)).setText("138 0013");
        view(screen, R.id.submit_btn).performClick();
        // The agreement check comes before the phone check: the first click fails on it even with
        // a bad number.
        toast("请先阅读并同意相关协议");
        view(screen, R.id.check_rules_iv).performClick();
        view(screen, R.id.submit_btn).performClick();
        toast(app.getString(R.string.notPhoneNumber));
        ((EditText) view(screen, R.id.phone_et)).setText(SignIn.PHONE);
        view(screen, R.id.login_using_password_tv).performClick();
        // The password screen is reached with a full number, which it shows pre-filled.
        Intent next = next(screen);

        LoginUsingPasswordActivity password = Robolectric.buildActivity(LoginUsingPasswordActivity.class, next).setup().get();
        assertEquals(SignIn.PHONE, ((EditText) view(password, R.id.phone_et)).getText().toString());
        // An empty phone is refused, then a password too short for the length rule, then a wrong
        // password.
        type(password, "", "zx123456");
        toast(app.getString(R.string.notPhoneNumber));
        type(password, SignIn.PHONE, "zx123");
        toast(app.getString(R.string.loginPasswordLimit));
        type(password, SignIn.PHONE, "zx000000");
        toast("账号或密码错误");
        // A wrong password keeps the screen open.
        assertFalse(password.isFinishing());
        type(password, SignIn.PHONE, SignIn.PASSWORD);
        Settle.until(password::isFinishing);
        // Success finishes the password screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        // Robolectric does not pass results between separately built activities, so the result is
        // handed to the SMS screen here, which then finishes too.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, null);
        Settle.until(screen::isFinishing);
        assertEquals("张伟", LoginService_.getInstance_(app).getUserName());
    }

    @Test
    public void aWeChatCodeThatNoMemberIsBoundToAsksForAPhoneToBind() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "071wxcode";
        // Posts the response the WeChat SDK would deliver, with a code the backend has bound to no
        // member.
        EventBus.getDefault().post(resp);
        // The screen switches to phone binding, and the code is sent on as the code parameter.
        Settle.until(() -> "手机号码绑定".contentEquals(((TextView) view(screen, R.id.title_tv)).getText()));
        assertEquals("071wxcode", last(backend, "wechats/login_by_code.json").param("code"));
    }

    /**
     * Fills both fields and submits, so each call is one attempt on the password screen.
     */
    private static void type(LoginUsingPasswordActivity screen, String phone, String password) {
        ((EditText) view(screen, R.id.phone_et)).setText(phone);
        ((EditText) view(screen, R.id.password_et)).setText(password);
        view(screen, R.id.submit_btn).performClick();
    }

    /**
     * Returns the first dialog fragment of the activity, or null while none has been added.
     */
    private static DialogFragment dialog(androidx.fragment.app.FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) return (DialogFragment) f;
        return null;
    }
}
