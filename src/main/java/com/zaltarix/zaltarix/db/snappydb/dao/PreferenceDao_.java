/*
 * Hands out one shared PreferenceDao, built on first request from the application context. The
 * instance has its helper pointed at the shared DBHelper_ before it is returned.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreferenceDao_
        extends PreferenceDao
{

    private static PreferenceDao_ instance_;

    private Context context_;

    private PreferenceDao_(Context context) {
        context_ = context;
    }

    public static PreferenceDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PreferenceDao_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init() {
        // This must run before the instance is handed out, because the inherited storage methods
        // work through helper.
        helper = DBHelper_.getInstance_(context_);
    }

}
