/*
 * Supplies a single InvoicesDao_, built lazily with the application context and given the
 * DBHelper_ instance as its helper before any caller receives it.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvoicesDao_
    extends InvoicesDao
{

    private static InvoicesDao_ instance_;
    private Context context_;

    private InvoicesDao_(Context context) {
        context_ = context;
    }

    public static InvoicesDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Wraps the application context so the instance never keeps the caller's shorter-lived
            // context.
            instance_ = new InvoicesDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
