/*
 * Hands out one shared StoreDao for the process. It is created lazily from the application
 * context, and init points the inherited helper at DBHelper_ before the first return.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreDao_
        extends StoreDao
{

    private static StoreDao_ instance_;

    private Context context_;

    private StoreDao_(Context context) {
        context_ = context;
    }

    public static StoreDao_ getInstance_(Context context) {
        // Later calls skip this block and return the first instance, whatever context they pass.
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StoreDao_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init() {
        helper = DBHelper_.getInstance_(context_);
    }

}
