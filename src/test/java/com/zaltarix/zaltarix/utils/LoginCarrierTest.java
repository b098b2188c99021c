/*
 * Checks that LoginCarrier.invoke replays each kind of postponed action. TYPE_INTENT starts the
 * stored intent, TYPE_CLICK runs the view's click listener, and TYPE_METHOD calls the named method
 * on the target with the given parameter types and arguments.
 */
package com.zaltarix.zaltarix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The action a screen postpones until the user has signed in is carried out afterwards. */
@RunWith(RobolectricTestRunner.class)
public class LoginCarrierTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void intentCarrierStartsTheScreenAfterSignIn() {
        // NEW_TASK is set because the activity is started from the application context rather than
        // from an activity. No Target class is needed, since Robolectric only records the started
        // intent.
        Intent target = new Intent(Intent.ACTION_VIEW).setClassName(app, "com.zaltarix.zaltarix.Target")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new LoginCarrier(LoginCarrier.TYPE_INTENT, target).invoke(app);
        assertEquals("com.zaltarix.zaltarix.Target",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clickAndMethodCarriersRepeatTheUsersAction() {
        // A one-element array, because the lambda can capture only an effectively final local yet
        // must report the click.
        final boolean[] clicked = {false};
        View view = new View(app);
        view.setOnClickListener(v -> clicked[0] = true);
        new LoginCarrier(LoginCarrier.TYPE_CLICK, view).invoke(app);
        assertTrue(clicked[0]);

        // A StringBuilder is the target because its public append(String) leaves a visible trace
        // of the call.
        StringBuilder target = new StringBuilder();
        new LoginCarrier(LoginCarrier.TYPE_METHOD, target, "append", new Class[]{String.class},
                new Object[]{"again"}).invoke(app);
        assertEquals("again", target.toString());
    }
}
