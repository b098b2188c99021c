/*
 * Hands out one shared PersonalCenterDao for the process. It is created lazily from the
 * application context and given the shared DBHelper_ as its helper before any caller can use it.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalCenterDao_
        extends PersonalCenterDao
{

    private static PersonalCenterDao_ instance_;

    private Context context_;

    private PersonalCenterDao_(Context context) {
        context_ = context;
    }

    public static PersonalCenterDao_ getInstance_(Context context) {
        // Only the first call's context is used; every later call ignores its argument and returns
        // the same instance.
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PersonalCenterDao_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init() {
        helper = DBHelper_.getInstance_(context_);
    }

}
