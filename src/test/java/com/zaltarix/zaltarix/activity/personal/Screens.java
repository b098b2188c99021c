package com.zaltarix.zaltarix.activity.personal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity_;
import com.zaltarix.zaltarix.service.LoginService_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Steps the personal-centre tests share: the sign-in screen, the main screen's tabs, the screens started, what they show. */
public final class Screens {
    private Screens() {
    }

    public static void signIn() {
        LoginUsingPasswordActivity login = Robolectric.buildActivity(LoginUsingPasswordActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800138000");
        ((EditText) login.findViewById(R.id.password_et)).setText("zx123456");
        login.findViewById(R.id.submit_btn).performClick();
        Settle.until(() -> LoginService_.getInstance_(login).isLogin());
    }

    public static MainActivity main(int tab) {
        return Robolectric.buildActivity(MainActivity_.class, MainActivity.getIntent(RuntimeEnvironment.getApplication(), tab)).setup().get();
    }

    /** The screen the app started last, opened with the app's intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Settle.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the screen that started `done` its result, as the system does when `done` closes. */
    public static void finishInto(Activity from, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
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
