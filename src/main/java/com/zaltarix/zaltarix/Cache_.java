/*
 * Lazily creates the one Cache for the process and holds the application context rather than the
 * caller's context.
 */
package com.zaltarix.zaltarix;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Cache_ extends Cache {
    private Context context_;
    private static Cache_ instance_;

    private Cache_(Context context) {
        context_ = context;
    }

    public static Cache_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current view notifier while constructing, so the bean is not tied to a
            // screen's view injection, then restores it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new Cache_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
}
