package com.zaltarix.zaltarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity_;
import com.zaltarix.zaltarix.activity.main.MainType;
import com.zaltarix.zaltarix.activity.main.SchemeDispatcherActivity_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import backend.Backend;

/** Steps through the app's screens as a user does: the stand-in, links, started screens, texts shown, rows tapped, dialogs, toasts. */
public final class Screens {
    private Screens() {
    }

    /** Starts a Backend stand-in and points the app at it. */
    public static Backend backend() throws IOException {
        Backend backend = new Backend();
        System.setProperty(ApplicationZaltarix.MAIN_URL_KEY, backend.start());
        return backend;
    }

    /** The last request the stand-in received for the path, or null. */
    public static Backend.Request last(Backend backend, String path) {
        Backend.Request found = null;
        for (Backend.Request r : backend.requests()) if (r.path.equals(path)) found = r;
        return found;
    }

    public static MainActivity main(int tab) {
        return Robolectric.buildActivity(MainActivity_.class, MainActivity.getIntent(RuntimeEnvironment.getApplication(), tab)).setup().get();
    }

    /** The main screen on its personal-centre tab once its view (the entry) is shown. */
    public static MainActivity personal(int entry) {
        MainActivity main = main(MainType.PERSONAL);
        Settle.until(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        return main;
    }

    /** Opens the screen that an intent the app started names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            T a = (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Settle.until(() -> true);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started next, which must be of the type. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = next(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Opens a screen through the app's link zaltarix://open/name. */
    public static <T extends Activity> T link(String name) {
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

    /** Opens the screen the activity starts next. */
    public static <T extends Activity> T nextScreen(Activity from) {
        return open(next(from));
    }

    /** Clicks the view and opens the screen it starts. */
    public static <T extends Activity> T click(Activity from, View view) {
        view.performClick();
        return nextScreen(from);
    }

    public static <T extends Activity> T click(Activity from, int id) {
        return click(from, from.findViewById(id));
    }

    /** Hands the screen that started `done` its result, as the system does when `done` closes. */
    public static void finishInto(Activity from, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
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

    /** The text view under v with exactly that text, shown or not, or null. */
    public static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view on the screen whose text holds that text, or null. */
    public static View withText(Activity a, String text) {
        ArrayList<View> views = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.isEmpty() ? null : views.get(0);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts that a view shows, each followed by "|". */
    public static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(text(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    public static String shown(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    public static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    public static void type(Activity a, int id, String text) {
        type(a.findViewById(id), text);
    }

    /** Waits for the toast and clears it, so the same text can be awaited again. */
    public static void toast(String text) {
        Settle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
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

    /** The row of a list with a text view that holds exactly that text, shown or not, or null. */
    public static View row(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) if (byText(group.getChildAt(i), text) != null) return group.getChildAt(i);
        return null;
    }

    /** Presses the given button of the alert dialog on top. */
    public static void pressDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        Settle.until(() -> true);
    }

    /** The first child of a list that shows the text, once it shows. */
    public static View child(ViewGroup list, String text) {
        Settle.until(() -> text(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text);
    }

    /** A picture file, as the camera or album would give. */
    public static Uri photo() throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
