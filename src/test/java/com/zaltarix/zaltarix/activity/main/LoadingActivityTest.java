/*
 * Drives the launch screen twice within one test. A first launch must wait for the consent dialog
 * and start nothing until its agree button is clicked, after which the main screen is started. A
 * second launch skips the dialog and goes straight on, so the consent is remembered between
 * launches. A second test hands a custom-scheme link to the dispatcher and checks which screen it
 * starts.
 */
package com.zaltarix.zaltarix.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;

import com.zaltarix.zaltarix.activity.personal.AboutActivity_;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the protocol dialog on a first launch, then the main screen; links open their screen. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Screens.backend();
    }

    /**
     * Searches every fragment attached to the activity for a view holding the agree button and
     * returns the first match, or null while no such dialog has been inflated.
     */
    private static View agreeButton(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.agree_tv) != null) return f.getView().findViewById(R.id.agree_tv);
        }
        return null;
    }

    @Test
    public void firstLaunchAsksForConsentThenOpensTheMainScreenAndALaterLaunchGoesStraightOn() {
        LoadingActivity first = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Settle.until(() -> agreeButton(first) != null);
        // Nothing may be started before consent is given.
        assertNull(shadowOf(first).getNextStartedActivity());
        agreeButton(first).performClick();
        Intent main = null;
        // The main screen may start only after asynchronous work, so this polls for up to ten
        // seconds of wall-clock time. Each getNextStartedActivity call removes the intent it
        // returns, so the loop stops on the first non-null one.
        for (long end = System.currentTimeMillis() + 10_000; main == null && System.currentTimeMillis() < end; ) {
            Settle.until(() -> true);
            main = shadowOf(first).getNextStartedActivity();
        }
        assertNotNull(main);
        assertEquals(MainActivity_.class.getName(), main.getComponent().getClassName());

        LoadingActivity later = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so the assertion below can still take
        // it with getNextStartedActivity.
        Settle.until(() -> shadowOf(later).peekNextStartedActivity() != null);
        assertNull(agreeButton(later));
        assertEquals(MainActivity_.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkOpensItsScreenAboveTheMainScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zaltarix://open/AboutActivity"));
        SchemeDispatcherActivity_ dispatcher = Robolectric.buildActivity(SchemeDispatcherActivity_.class, link).setup().get();
        // No wait is used here, because the dispatcher's target intent is expected to be queued
        // already once setup returns.
        Intent target = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(AboutActivity_.class.getName(), target.getComponent().getClassName());
    }
}
