/*
 * Lazily creates one OtherReserveTimeDao_, sets its inherited helper field to the DBHelper_
 * instance, and returns that same object on every later call.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OtherReserveTimeDao_
    extends OtherReserveTimeDao
{

    private static OtherReserveTimeDao_ instance_;
    private Context context_;

    private OtherReserveTimeDao_(Context context) {
        context_ = context;
    }

    public static OtherReserveTimeDao_ getInstance_(Context context) {
        // Only the first call creates the instance, and later calls ignore the context they pass.
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new OtherReserveTimeDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
