/*
 * Hands out one shared UpdateDao for the process. It is built from the application context on the
 * first call, and its helper is set to the shared DBHelper_ before it is returned.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpdateDao_
        extends UpdateDao
{

    private static UpdateDao_ instance_;

    private Context context_;

    private UpdateDao_(Context context) {
        context_ = context;
    }

    public static UpdateDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's context, and a context
            // passed on later calls has no effect.
            instance_ = new UpdateDao_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init() {
        helper = DBHelper_.getInstance_(context_);
    }

}
