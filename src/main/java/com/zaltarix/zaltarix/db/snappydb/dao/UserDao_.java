/*
 * Hands out one shared UserDao, created on first request from the application context. The
 * instance has its helper set to DBHelper_ before it is returned.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserDao_
        extends UserDao
{

    private static UserDao_ instance_;

    private Context context_;

    private UserDao_(Context context) {
        context_ = context;
    }

    public static UserDao_ getInstance_(Context context) {
        // The instance is built once, and every later call returns it unchanged.
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UserDao_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init() {
        helper = DBHelper_.getInstance_(context_);
    }

}
