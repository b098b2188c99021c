package com.zaltarix.zaltarix.activity.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.Settle;

import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** What the account tests look up: a view by its text, the latest toast, the last request to a path. */
final class Views {
    private Views() {
    }

    static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void toast(String text) {
        Settle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    static Backend.Request last(Backend backend, String path) {
        Backend.Request found = null;
        for (Backend.Request r : backend.requests()) if (r.path.equals(path)) found = r;
        return found;
    }
}
