/*
 * Lazily creates one process-wide PermissionsChecker and injects the application context into the
 * inherited mContext field through init_. The view-change notifier is set to null while the
 * instance is built and restored afterwards.
 */
package com.zaltarix.zaltarix.utils.permissions;

import android.content.Context;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PermissionsChecker_ extends PermissionsChecker {
    private Context context_;
    private static PermissionsChecker_ instance_;

    private PermissionsChecker_(Context context) {
        context_ = context;
    }

    public static PermissionsChecker_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's, so the static instance
            // never holds a screen alive.
            instance_ = new PermissionsChecker_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mContext = context_;
    }

}
