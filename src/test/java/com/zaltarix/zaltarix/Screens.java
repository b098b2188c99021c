package com.zaltarix.zaltarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.activity.main.SchemeDispatcherActivity_;

import org.robolectric.Robolectric;

/** Steps through the app's screens as a user does: links, started screens, texts shown, rows tapped. */
public final class Screens {
    private Screens() {
    }

    /** Opens the screen that an intent the app started names. */
    public static Activity open(Intent intent) {
        try {
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Settle.until(() -> true);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a screen through the app's link zaltarix://open/name. */
    public static Activity link(String name) {
        Activity d = Robolectric.buildActivity(SchemeDispatcherActivity_.class, new Intent(Intent.ACTION_VIEW, Uri.parse("zaltarix://open/" + name))).setup().get();
        Intent target = shadowOf(d).getNextStartedActivity();
        while (shadowOf(d).getNextStartedActivity() != null) ;
        return open(target);
    }

    /** The next screen the app starts. */
    public static Intent next(Activity a) {
        Settle.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The shown text view (not a field) under v with exactly that text, or null. */
    public static TextView find(View v, String text) {
        if (v instanceof TextView && !(v instanceof EditText) && v.isShown() && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    public static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    public static TextView await(Activity a, String text) {
        Settle.until(() -> find(a, text) != null);
        return find(a, text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list or recycler row that holds the view. */
    public static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the row that holds the view: its item click, else the nearest clickable view around the text. */
    public static void tapRow(View v) {
        View row = row(v), clickable = v;
        while (clickable != row && !clickable.isClickable()) clickable = (View) clickable.getParent();
        ListView list = row.getParent() instanceof ListView ? (ListView) row.getParent() : null;
        int position = list == null ? 0 : list.getPositionForView(row);
        if (list == null || !list.performItemClick(row, position, list.getItemIdAtPosition(position))) clickable.performClick();
        Settle.until(() -> true);
    }
}
