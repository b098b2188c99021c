/*
 * Lazily builds one process-wide instance of the base DAO with the application context and wires
 * its DBHelper. A single static instance serves every type argument, so the cast on return only
 * changes the static type. The view-change notifier is cleared during construction and restored
 * afterward.
 */
package com.zaltarix.zaltarix.db.snappydb;

import android.content.Context;

import java.io.Serializable;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseDao_<T extends Serializable>
    extends BaseDao<T>
{

    private Context context_;
    private static BaseDao_ instance_;

    private BaseDao_(Context context) {
        context_ = context;
    }

    public static <T0 extends Serializable> BaseDao_<T0> getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BaseDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return ((BaseDao_<T0> ) instance_);
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
