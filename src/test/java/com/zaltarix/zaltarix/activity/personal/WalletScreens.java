package com.zaltarix.zaltarix.activity.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity_;
import com.zaltarix.zaltarix.activity.main.MainType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Steps of the wallet tests: the personal centre, the screen a click starts, typing, the toast shown. */
public final class WalletScreens {
    private WalletScreens() {
    }

    /** The main screen on its personal-centre tab once its view (the entry) is there. */
    public static Activity personal(int entry) {
        Activity main = Robolectric.buildActivity(MainActivity_.class, MainActivity.getIntent(RuntimeEnvironment.getApplication(), MainType.PERSONAL)).setup().get();
        Settle.until(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        return main;
    }

    /** Opens the screen the activity starts next. */
    public static Activity next(Activity from) throws Exception {
        Settle.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Clicks the view and opens the screen it starts. */
    public static Activity click(Activity from, View view) throws Exception {
        view.performClick();
        return next(from);
    }

    public static Activity click(Activity from, int id) throws Exception {
        return click(from, from.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the toast and clears it, so the same text can be awaited again. */
    public static void toast(String text) {
        Settle.until(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
    }

    public static View text(Activity a, String text) {
        ArrayList<View> views = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.isEmpty() ? null : views.get(0);
    }
}
