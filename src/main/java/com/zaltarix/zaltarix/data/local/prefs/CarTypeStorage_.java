/*
 * Gives the app a single CarTypeStorage, created on the first getInstance_ call. It holds the
 * application context and not the context the caller passed.
 */
package com.zaltarix.zaltarix.data.local.prefs;

import android.content.Context;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarTypeStorage_ extends CarTypeStorage {
    private static CarTypeStorage_ instance_;
    private Context context_;

    private CarTypeStorage_(Context context) {
        context_ = context;
    }

    public static CarTypeStorage_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is set to null during construction and the previous one is
            // restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Every later call returns this instance, whatever context it passes.
            instance_ = new CarTypeStorage_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
