/*
 * Gives the app a single StoreStorage. On the first getInstance_ call it builds the instance with
 * the application context and injects StoreDao's shared instance.
 */
package com.zaltarix.zaltarix.data.local.prefs;

import android.content.Context;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreStorage_ extends StoreStorage {
    private static StoreStorage_ instance_;
    private Context context_;

    private StoreStorage_(Context context) {
        context_ = context;
    }

    public static StoreStorage_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is set to null during construction and the previous one is restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Later calls return this same instance and ignore their context.
            instance_ = new StoreStorage_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        storeDao = StoreDao_.getInstance_(context_);
    }
}
