/*
 * Gives the app a single DateStorage. The first getInstance_ call creates it with the application
 * context, injects the shared PreferenceDao, and then fills the three preference keys.
 */
package com.zaltarix.zaltarix.data.local.prefs;

import android.content.Context;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DateStorage_ extends DateStorage {
    private static DateStorage_ instance_;
    private Context context_;

    private DateStorage_(Context context) {
        context_ = context;
    }

    public static DateStorage_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Later calls return this instance and ignore their context argument.
            instance_ = new DateStorage_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The dao must be set before initKeys runs, which is the order @AfterInject requires.
        preferenceDao = PreferenceDao_.getInstance_(context_);
        // Until this runs, takeAtKey, returnAtKey and leaseDaysKey are null.
        initKeys();
    }
}
