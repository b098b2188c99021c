/*
 * Hands out a single CouponDao_, built on the first call with the application context and wired to
 * the DBHelper_ instance through the inherited helper field.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponDao_
    extends CouponDao
{

    private static CouponDao_ instance_;
    private Context context_;

    private CouponDao_(Context context) {
        context_ = context;
    }

    public static CouponDao_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current view-change notifier while the instance is built and initialised,
            // then restores it, so callers see the same notifier afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CouponDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
