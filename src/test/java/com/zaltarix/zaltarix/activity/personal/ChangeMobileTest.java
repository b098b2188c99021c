/*
 * Walks the mobile change from the profile row through ChangeMobileActivity and two dialogs: first
 * a code for the current number, then the new number and its code. Each dialog's input checks are
 * tried before it is allowed through. dialog waits for a fragment of the given type to have a
 * view, and sent reads a parameter of the last captcha request the Backend recorded. The test ends
 * by checking the recorded change request and the success screen that is started.
 */
package com.zaltarix.zaltarix.activity.personal;

import static com.zaltarix.zaltarix.Screens.last;
import static com.zaltarix.zaltarix.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.personal.profile.PersonalProfileActivity;
import com.zaltarix.zaltarix.widget.ChangeMobileCurrentNumberDialog;
import com.zaltarix.zaltarix.widget.ChangeMobileTargetDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Changing the mobile number from the profile: a code for the current number, then the new number and its code. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileTest {
    private static Backend backend;
    /**
     * Used to read string resources for the expected toasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    @Test
    public void theCurrentNumbersCodeThenTheNewNumbersCodeChangeTheSignInNumber() {
        SignIn.member();
        PersonalProfileActivity profile = Robolectric.buildActivity(PersonalProfileActivity.class).setup().get();
        // The click is repeated inside the wait until a start is queued; peekNextStartedActivity
        // leaves that intent in place for getNextStartedActivity below.
        Settle.until(() -> {
            profile.findViewById(R.id.lly_change_phone).performClick();
            return shadowOf(profile).peekNextStartedActivity() != null;
        });
        ChangeMobileActivity screen = Robolectric.buildActivity(ChangeMobileActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The screen is ready once the new-number row is hidden and the tips text carries the
        // service number.
        Settle.until(() -> screen.findViewById(R.id.tv_new_mobile).getVisibility() == View.GONE
                && ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString().contains("400-000-1234"));
        screen.findViewById(R.id.tv_mobile).performClick();
        View current = dialog(screen, ChangeMobileCurrentNumberDialog.class);
        Settle.until(() -> SignIn.PHONE.contentEquals(((TextView) current.findViewById(R.id.tv_mobile)).getText()));
        current.findViewById(R.id.btn_submit).performClick();
        // An empty code is refused, and then the four-digit 2468 is refused as well; the six-digit
        // 246810 entered later passes.
        toast("请输入验证码");
        ((EditText) current.findViewById(R.id.et_captcha)).setText("2468");
        current.findViewById(R.id.btn_submit).performClick();
        toast("请检查验证码");
        current.findViewById(R.id.tv_send).performClick();
        // A captcha of type change_mobile must have been requested before the code is submitted.
        Settle.until(() -> "change_mobile".equals(sent("type")));
        ((EditText) current.findViewById(R.id.et_captcha)).setText("246810");
        current.findViewById(R.id.btn_submit).performClick();

        View target = dialog(screen, ChangeMobileTargetDialog.class);
        // The send listener is attached after the dialog's view exists, so the test waits for it
        // before clicking.
        Settle.until(() -> target.findViewById(R.id.tv_send).hasOnClickListeners());
        ((EditText) target.findViewById(R.id.et_mobile)).setText("1390013900");
        target.findViewById(R.id.tv_send).performClick();
        toast(app.getString(R.string.notPhoneNumber));
        ((EditText) target.findViewById(R.id.et_mobile)).setText("13900139000");
        target.findViewById(R.id.tv_send).performClick();
        Settle.until(() -> "13900139000".equals(sent("phone")));
        ((EditText) target.findViewById(R.id.et_captcha)).setText("246810");
        target.findViewById(R.id.btn_submit).performClick();
        // The screen finishes once the change has been submitted.
        Settle.until(screen::isFinishing);
        Backend.Request change = last(backend, "members/change_mobile.json");
        // The code sent with the change is the current number's code, and new_mobile is the number
        // typed into the target dialog.
        assertEquals("246810", change.param("current_mobile_code"));
        assertEquals("13900139000", change.param("new_mobile"));

        Intent success = shadowOf(screen).getNextStartedActivity();
        ChangeMobileSuccessActivity done = Robolectric.buildActivity(ChangeMobileSuccessActivity.class, success).setup().get();
        assertTrue(((TextView) done.findViewById(R.id.tv_success)).getText().toString().endsWith("13900139000"));
    }

    private static View dialog(FragmentActivity activity, Class<? extends Fragment> type) {
        // A one-element array lets the lambda hand out the fragment it found, since captured
        // locals must be effectively final. If several fragments match, the last one wins.
        Fragment[] found = new Fragment[1];
        Settle.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return found[0].getView();
    }

    private static String sent(String param) {
        Backend.Request r = last(backend, "base_services/send_phone_captcha.json");
        // Returns null until any captcha request is recorded, so waits can poll before the first
        // send.
        return r == null ? null : r.param(param);
    }
}
