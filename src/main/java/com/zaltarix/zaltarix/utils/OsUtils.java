/*
 * Gives a view focus and asks the input method to show the keyboard for it.
 */
package com.zaltarix.zaltarix.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class OsUtils {
    /** Focuses the view and opens the soft keyboard for it. */
    public static void showKeyboard(final View view) {
        if (view == null) return;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Deferred to the view's message queue so the focus change is applied before the keyboard
        // is requested.
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        });
    }
}
