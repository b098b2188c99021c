/*
 * Gives the app a single BookingStorage, created on the first getInstance_ call. It keeps the
 * application context and not the caller's, so it does not hold on to a screen.
 */
package com.zaltarix.zaltarix.data.local.prefs;

import android.content.Context;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookingStorage_ extends BookingStorage {
    private static BookingStorage_ instance_;
    private Context context_;

    private BookingStorage_(Context context) {
        context_ = context;
    }

    public static BookingStorage_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is set to null while the instance is built, and the one in
            // place before is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Later calls return this same instance and ignore the context they pass.
            instance_ = new BookingStorage_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
