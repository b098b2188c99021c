/*
 * Provides one shared WelcomeImageDao_, built on first use from the application context and given
 * the DBHelper_ instance as its helper, so findAllByCity can reach storage.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelcomeImageDao_
    extends WelcomeImageDao
{

    private static WelcomeImageDao_ instance_;
    private Context context_;

    private WelcomeImageDao_(Context context) {
        context_ = context;
    }

    public static WelcomeImageDao_ getInstance_(Context context) {
        if (instance_ == null) {
            // Detaches the current view-change notifier during construction and puts it back
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new WelcomeImageDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
