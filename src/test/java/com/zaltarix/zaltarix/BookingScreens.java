package com.zaltarix.zaltarix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaltarix.zaltarix.activity.main.MainActivity_;

import com.snappydb.DB;
import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Screens as the user meets them: the home page with its stores loaded, the screen a tap opened, a tap on a shown text. */
public final class BookingScreens {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private BookingScreens() {
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        OPEN.add(controller);
        return controller.setup().get();
    }

    /**
     * Closes the screens a test opened, so that none of them hears a later test's events, and
     * empties the app's store and memory cache (singletons that outlive a test) as on a fresh install.
     */
    public static void closeAll() throws Exception {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        OPEN.clear();
        DB db = DBHelper_.getInstance_(RuntimeEnvironment.getApplication()).getDb();
        Field folder = DB.class.getDeclaredField("folder");
        folder.setAccessible(true);
        for (File f : ((File) folder.get(db)).listFiles()) f.delete();
        db.close();
        Field memory = Cache.class.getDeclaredField("map");
        memory.setAccessible(true);
        ((Map<?, ?>) memory.get(Cache_.getInstance_(RuntimeEnvironment.getApplication()))).clear();
    }

    /** The main screen once the home page shows the recommended take and return stores. */
    public static Activity home() {
        Activity main = open(MainActivity_.class, null);
        Settle.until(() -> Screens.text(main, R.id.return_store_tv).length() > 0);
        return main;
    }

    /** Builds the screen that the last tap on from started, with the intent the app made, to be closed by closeAll. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = Screens.next(from);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Types into a search field once the screen's first (empty) search has passed its 400 ms debounce. */
    public static void type(Activity a, int id, String text) {
        Settle.during(600);
        Screens.type(a, id, text);
    }

    /** Lays the screen out and taps the nearest clickable view (or list row) around the shown text. */
    public static void click(Activity a, String text) {
        View v = find(layout(a), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName());
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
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

    /** The shown texts of the views with that id, in screen order. */
    public static List<String> texts(Activity a, int id) {
        List<String> out = new ArrayList<>();
        collect(layout(a), id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (!onScreen(v)) return;
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private static View layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        return root;
    }

    /** Shown and inside the screen (not on a pager's page beside the current one). */
    private static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.getVisibility() == View.VISIBLE && at[0] > -v.getWidth() && at[0] < 720;
    }

    private static View find(View v, String text) {
        if (!onScreen(v)) return null;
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
