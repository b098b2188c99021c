/*
 * Supplies the single NotificationHelper instance. It is built from the application context on the
 * first request, its fields are filled in by init_, and it is reused for every later call.
 */
package com.zaltarix.zaltarix.utils;

import android.app.NotificationManager;
import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationHelper_
    extends NotificationHelper
{

    private static NotificationHelper_ instance_;
    private Context appContext_;

    private NotificationHelper_(Context context) {
        appContext_ = context;
    }

    public static NotificationHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is cleared while the instance is built and put back
            // afterwards, so construction runs with no notifier set.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NotificationHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Looks up the system notification service. context is set to the application context, so
        // the singleton never holds a caller's Activity.
        notificationManager = ((NotificationManager) appContext_.getSystemService("notification"));
        context = appContext_;
    }

}
