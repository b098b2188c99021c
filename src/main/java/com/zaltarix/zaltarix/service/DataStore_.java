/*
 * Holds the single DataStore for the app. On first use it builds the instance on the application
 * context and wires in the shared BaseService.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DataStore_ extends DataStore {
    private static DataStore_ instance_;
    private Context context_;

    private DataStore_(Context context) {
        context_ = context;
    }

    /**
     * Only the first call creates the instance, and later calls return it whatever context they
     * pass.
     */
    public static DataStore_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is set aside while the instance is built and
            // restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DataStore_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Fetches BaseService through its own singleton accessor, so DataStore shares that
        // instance with every other user.
        baseService = BaseService_.getInstance_(context_);
    }
}
