/*
 * Gives the app a single prefs IntegralApi. On the first getInstance_ call it builds the instance
 * with the application context and injects CityDao's shared instance.
 */
package com.zaltarix.zaltarix.data.local.prefs;

import android.content.Context;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralApi_ extends IntegralApi {
    private static IntegralApi_ instance_;
    private Context context_;

    private IntegralApi_(Context context) {
        context_ = context;
    }

    public static IntegralApi_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built, and the previous one is
            // restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new IntegralApi_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The city dao is fetched with the application context kept in context_, not the caller's.
        cityDao = CityDao_.getInstance_(context_);
    }
}
