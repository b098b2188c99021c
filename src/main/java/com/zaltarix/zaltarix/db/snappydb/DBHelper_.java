/*
 * Builds the DBHelper singleton on first request and caches it in a static field. It hands the
 * bean the application context that getDb later opens SnappyDB with.
 */
package com.zaltarix.zaltarix.db.snappydb;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DBHelper_ extends DBHelper {
    private Context context_;
    private static DBHelper_ instance_;

    private DBHelper_(Context context) {
        context_ = context;
    }

    public static DBHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            // Detaches any current view-change notifier while the bean is built, then restores it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context, so the singleton holds no activity that was passed in.
            instance_ = new DBHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }
}
