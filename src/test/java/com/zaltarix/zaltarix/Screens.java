package com.zaltarix.zaltarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.activity.main.MainActivity_;

import org.robolectric.Robolectric;

/** Screens as the user meets them: the home page with its stores loaded, the screen a tap opened, a tap on a shown text. */
public final class Screens {
    private Screens() {
    }

    /** The main screen once the home page shows the recommended take and return stores. */
    public static Activity home() {
        Activity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Settle.until(() -> text(main, R.id.return_store_tv).length() > 0);
        return main;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The intent of the screen that the last tap on from starts, once the app's work for it is done. */
    public static Intent started(Activity from) {
        Settle.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Builds the screen that the last tap on from started, with the intent the app made. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = started(from);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays the screen out and taps the nearest clickable view around the shown text. */
    public static void click(Activity a, String text) {
        View v = find(layout(a), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The laid-out view that shows the text, or null. */
    public static View view(Activity a, String text) {
        return find(layout(a), text);
    }

    /** Whether the laid-out screen shows the text. */
    public static boolean shows(Activity a, String text) {
        return find(layout(a), text) != null;
    }

    private static View layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        return root;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
