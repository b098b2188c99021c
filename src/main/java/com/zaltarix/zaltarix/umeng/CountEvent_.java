/*
 * Gives the process one shared CountEvent instance, created on the first getInstance_ call and
 * tied to the application context, not to the caller's context.
 */
package com.zaltarix.zaltarix.umeng;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountEvent_ extends CountEvent {
    private Context context_;
    private static CountEvent_ instance_;

    private CountEvent_(Context context) {
        context_ = context;
    }

    /**
     * The first call creates the singleton from the application context; later calls ignore
     * their context.
     */
    public static CountEvent_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is set aside during construction and then put back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CountEvent_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
}
