/*
 * Hands out one shared OrderDao for the whole process. The first getInstance_ call builds it from
 * the application context, and init then sets the inherited helper field from DBHelper_ before the
 * instance is returned.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDao_
        extends OrderDao
{

    private static OrderDao_ instance_;

    private Context context_;

    private OrderDao_(Context context) {
        context_ = context;
    }

    public static OrderDao_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is set aside while the instance is built and
            // initialised, and the previous notifier is put back once init has run.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new OrderDao_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init() {
        helper = DBHelper_.getInstance_(context_);
    }

}
