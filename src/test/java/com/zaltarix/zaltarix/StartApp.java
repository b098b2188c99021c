/*
 * Starts the local Backend once for the class, builds LoadingActivity under Robolectric, taps the
 * consent view if one is found, then builds whatever activity LoadingActivity starts next. Each
 * screen goes through show, which lays out the decor view at a fixed 720x1280, prints its visible
 * non-empty texts in tree order and writes a numbered PNG. Between steps, settle lets queued
 * main-looper work and background work run, so texts are read only after the app has had time to
 * fill them in.
 */
package com.zaltarix.zaltarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaltarix.zaltarix.activity.main.LoadingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;


/**
 * The README's start command: the backend stand-in, then the app from LoadingActivity under Robolectric,
 * on to MainActivity. Prints what each screen shows and saves it as target/screens/N-Name.png.
 * Not a test (surefire only runs *Test classes): mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Runs once before the test. Screens.backend sets the MAIN_URL_KEY system property so the
     * app's requests reach this Backend; the returned Backend is dropped and never stopped here.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Screens.backend();
    }

    /**
     * Numbers the saved PNGs in the order screens are shown; the pre-increment in show makes the
     * first file 1.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        settle();
        show(loading);
        // First launch: the protocol dialog waits for the user's consent.
        View agree = loading.getWindow().getDecorView().getRootView().findViewById(R.id.agree_tv);
        // The consent view may sit in a fragment's view rather than under the activity's decor
        // view, so each attached fragment is searched; if several hold it, the last match wins.
        if (agree == null && loading instanceof FragmentActivity) {
            for (androidx.fragment.app.Fragment f : ((FragmentActivity) loading).getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(R.id.agree_tv) != null) {
                    agree = f.getView().findViewById(R.id.agree_tv);
                }
            }
        }
        // When no consent view is found, nothing is tapped and the test goes straight to waiting
        // for the next screen.
        if (agree != null) {
            System.out.println("tap: 同意");
            agree.performClick();
        }
        Intent next = null;
        // Polls up to 50 times, and each settle takes about one second, so the wait lasts about 50
        // s at most. getNextStartedActivity removes the intent it returns.
        for (int i = 0; i < 50 && (next = shadowOf(loading).getNextStartedActivity()) == null; i++) settle();
        if (next == null) throw new AssertionError("LoadingActivity started nothing");
        // Builds the class named by the intent's component and passes the intent itself, so its
        // extras reach the started screen.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        settle();
        show(main);
    }

    /** Runs what is due on the main looper and gives the app's background work time to finish. */
    private static void settle() throws InterruptedException {
        // Ten rounds of idling and a 100 ms sleep give about one second. The final idle runs
        // anything posted during the last sleep.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the size whatever the content asks for. Without measure and layout
        // the views keep a zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, a MainActivity shown second is saved as target/screens/2-MainActivity.png,
        // relative to the working directory.
        File png = new File(dir, (++screens) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    /**
     * Collects texts depth-first. A view that is not VISIBLE is skipped with its whole subtree,
     * and text views with empty text add nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
