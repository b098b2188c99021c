/*
 * Lazily builds the single SessionCache and points its cache field at the shared Cache_ instance,
 * so session values live in the same process-wide map.
 */
package com.zaltarix.zaltarix;

import android.content.Context;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SessionCache_ extends SessionCache {
    private static SessionCache_ instance_;
    private Context context_;

    private SessionCache_(Context context) {
        context_ = context;
    }

    public static SessionCache_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SessionCache_(context.getApplicationContext());
            // init_ must run before the instance is handed out; without it, put and remove would
            // reach a null cache.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }
}
