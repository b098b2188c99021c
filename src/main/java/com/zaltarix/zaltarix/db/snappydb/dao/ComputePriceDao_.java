/*
 * Hands out one ComputePriceDao, instantiated on first call with the application context and kept
 * in a static field. The current view-change notifier is swapped out for null during setup and put
 * back afterward. init_ assigns the DBHelper that getDb reads.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ComputePriceDao_
    extends ComputePriceDao
{

    private Context context_;
    private static ComputePriceDao_ instance_;

    private ComputePriceDao_(Context context) {
        context_ = context;
    }

    public static ComputePriceDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ComputePriceDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
