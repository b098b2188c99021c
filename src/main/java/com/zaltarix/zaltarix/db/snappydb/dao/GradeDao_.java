/*
 * Returns one shared GradeDao_, creating it on the first call; creating it runs the GradeDao
 * constructor, which fills in the static key names.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GradeDao_
    extends GradeDao
{

    private static GradeDao_ instance_;
    private Context context_;

    private GradeDao_(Context context) {
        context_ = context;
    }

    public static GradeDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new GradeDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Runs before the instance is returned; until it runs, this class has not set the inherited
     * helper field.
     */
    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
