/*
 * Covers the settings screens, with a fake backend whose URL is put in a system property before
 * any test so the app starts against it. The server test signs in, types a second backend's URL,
 * and checks three things: the session ends, that server is asked for its base values, and the
 * main screen restarts. It then picks an entry from the list, which sends the same base-value
 * request to the first backend, and blank fields, which restore the default URL. The other tests
 * open the about page, which shows text from the server, and copy the WeChat account to the
 * clipboard. They also walk the log-off dialog through its SMS check, confirmation and success
 * panels.
 */
package com.zaltarix.zaltarix.activity.personal;

import static com.zaltarix.zaltarix.Screens.byText;
import static com.zaltarix.zaltarix.Screens.open;
import static com.zaltarix.zaltarix.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.main.MainActivity_;
import com.zaltarix.zaltarix.activity.personal.profile.LogOffDialogFragment;
import com.zaltarix.zaltarix.activity.personal.profile.PersonalProfileActivity;
import com.zaltarix.zaltarix.service.LoginService_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The settings: the server addresses, about and the WeChat account, and logging the account off. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * This class starts its own backend, not the shared Screens.backend(), so it knows the URL the
     * app treats as its default server.
     */
    private static final Backend backend = new Backend();
    private static String url;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        url = backend.start();
        // Set before any activity is built, so the app picks this backend up as its main URL.
        System.setProperty(ApplicationZaltarix.MAIN_URL_KEY, url);
    }

    @Test
    public void anotherServerTypedOrPickedSignsOutAndLoadsItsBaseDataAndBlankFieldsGoBackToTheDefault() throws Exception {
        // A second server, used to tell the typed URL apart from the default one.
        Backend other = new Backend();
        String otherUrl = other.start();
        SignIn.member();
        SettingActivity_ settings = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        settings.findViewById(R.id.settingIp).performClick();
        SettingIpActivity_ ip = open(settings, SettingIpActivity_.class);
        // The address screen first shows the server currently in use.
        assertEquals(url, ((EditText) ip.findViewById(R.id.mainUrl)).getText().toString());
        ((EditText) ip.findViewById(R.id.mainUrl)).setText(otherUrl);
        ip.findViewById(R.id.submit).performClick();
        // Submitting finishes the address screen; the following checks rely on that having
        // happened.
        Settle.until(ip::isFinishing);
        assertFalse(LoginService_.getInstance_(app).isLogin());
        // The new server must receive the base-value request, which shows the switch reloaded data
        // from it.
        assertTrue(other.requests().stream().anyMatch(r -> r.path.equals("base_services/get_base_value.json")));
        assertEquals(MainActivity_.class.getName(), shadowOf(ip).getNextStartedActivity().getComponent().getClassName());

        SettingIpActivity_ pick = Robolectric.buildActivity(SettingIpActivity_.class).setup().get();
        // A freshly built address screen shows the server last chosen.
        assertEquals(otherUrl, ((EditText) pick.findViewById(R.id.mainUrl)).getText().toString());
        // Marks how many requests the default backend had, so only requests made by the pick are
        // checked.
        int before = backend.requests().size();
        RecyclerView entries = pick.findViewById(R.id.recyclerView);
        entries.measure(0, 0);
        // Lays the list out so child 0 exists to click.
        entries.layout(0, 0, 480, 800);
        entries.getChildAt(0).performClick();
        Settle.until(pick::isFinishing);
        // The first entry leads back to the default backend, since the base-value request after
        // the mark reaches it.
        assertTrue(backend.requests().subList(before, backend.requests().size()).stream().anyMatch(r -> r.path.equals("base_services/get_base_value.json")));

        SettingIpActivity_ blank = Robolectric.buildActivity(SettingIpActivity_.class).setup().get();
        ((EditText) blank.findViewById(R.id.mainUrl)).setText("");
        ((EditText) blank.findViewById(R.id.mstandUrl)).setText("");
        blank.findViewById(R.id.submit).performClick();
        Settle.until(blank::isFinishing);
        // With both fields blank, the main URL falls back to the one from the system property.
        assertEquals(url, ApplicationZaltarix.MAIN_URL);
        // Stops the second backend; it is only reached if every assertion above passed.
        other.stop();
    }

    @Test
    public void aboutShowsTheServersTextAndTheWeChatAccountIsCopied() {
        SettingActivity_ settings = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        settings.findViewById(R.id.aboutUs).performClick();
        AboutActivity_ about = open(settings, AboutActivity_.class);
        // The about text comes from the server, so the test waits until it has arrived.
        Settle.until(() -> ((TextView) about.findViewById(R.id.updateContent)).getText().toString().startsWith("我们提供城市短租"));
        about.findViewById(R.id.followWXLayout).performClick();
        FollowWXActivity_ wx = open(about, FollowWXActivity_.class);
        wx.findViewById(R.id.roomLayout).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The account row copies its text into the clipboard, read back here as the first item of
        // the primary clip.
        assertEquals("example_account", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void loggingOffTakesTheSmsCodeThenTheConfirmation() {
        SignIn.member();
        PersonalProfileActivity profile = Robolectric.buildActivity(PersonalProfileActivity.class).setup().get();
        View row = (View) byText(profile.findViewById(android.R.id.content), "注销账户").getParent();
        Settle.until(() -> {
            // The row is clicked only while no log-off dialog fragment exists, so repeated checks
            // never open a second dialog; the wait ends once that dialog has a view.
            if (profile.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LogOffDialogFragment)) row.performClick();
            return dialog(profile) != null;
        });
        View d = dialog(profile);
        // The phone line in the apply panel ends with the signed-in member's number.
        assertTrue(((TextView) d.findViewById(R.id.apply_layout).findViewById(R.id.phone_tv)).getText().toString().endsWith(SignIn.PHONE));
        d.findViewById(R.id.apply_layout).findViewById(R.id.apply_btn).performClick();
        View verify = d.findViewById(R.id.verify_include);
        verify.findViewById(R.id.verify_btn).performClick();
        // Verifying with an empty code field is refused before any request.
        toast("验证码不能为空");
        verify.findViewById(R.id.send_sms_tv).performClick();
        // Sending the SMS is confirmed by a request whose type parameter is identity_confirm.
        Settle.until(() -> backend.requests().stream().anyMatch(r -> "identity_confirm".equals(r.param("type"))));
        ((EditText) verify.findViewById(R.id.sms_code_et)).setText("135790");
        verify.findViewById(R.id.verify_btn).performClick();
        // A wrong code is refused; the code the backend accepts is typed next.
        toast("验证码错误");
        ((EditText) verify.findViewById(R.id.sms_code_et)).setText("246810");
        verify.findViewById(R.id.verify_btn).performClick();
        // A right code moves the dialog on to its confirmation panel.
        Settle.until(() -> d.findViewById(R.id.confirm_fl).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.confirm_include).findViewById(R.id.submit_btn).performClick();
        // Submitting the confirmation shows the success panel with the notice checked below.
        Settle.until(() -> d.findViewById(R.id.success_fl).getVisibility() == View.VISIBLE);
        assertEquals("您的注销申请已提交，我们将在7个工作日内处理。",
                ((TextView) d.findViewById(R.id.success_inculde).findViewById(R.id.submit_notice)).getText().toString());
    }

    /**
     * Returns the view of the first log-off dialog fragment that has one, or null when none is
     * shown yet.
     */
    private static View dialog(PersonalProfileActivity a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LogOffDialogFragment && f.getView() != null) return f.getView();
        }
        return null;
    }
}
