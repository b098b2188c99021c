/*
 * Text from a resource id is looked up through the application instance, and a throwable passes
 * its message, before every public method reaches show with a duration and a gravity. That one
 * method decides whether a toast appears at all and where it is placed.
 */
package com.zaltarix.zaltarix.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.zaltarix.zaltarix.ApplicationZaltarix_;

/**
 * Toasts from any thread (posted to the main looper); empty texts show nothing.
 */
public class ToastUtils {
    /**
     * Created once when the class loads, and always bound to the main looper, whatever thread
     * first touches the class.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showShort(int resId) {
        showShort(ApplicationZaltarix_.getInstance().getText(resId));
    }

    public static void showShort(Throwable e) {
        // A throwable without a message yields null, which show then ignores, so nothing appears.
        showShort(e.getMessage());
    }

    public static void showShortBottom(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    public static void showLong(int resId) {
        showLong(ApplicationZaltarix_.getInstance().getText(resId));
    }

    static void show(final CharSequence text, final int duration, final int gravity) {
        if (TextUtils.isEmpty(text)) return;
        // The lambda captures text, duration and gravity, so the toast is built later on the main
        // thread; the zero offsets keep it exactly at the gravity position.
        HANDLER.post(() -> {
            Toast toast = Toast.makeText(ApplicationZaltarix_.getInstance(), text, duration);
            toast.setGravity(gravity, 0, 0);
            toast.show();
        });
    }
}
