/*
 * Lazily creates one shared AreaDao_ and, before returning it, points its inherited helper field
 * at the DBHelper_ instance so the inherited get and put calls have a helper to work through.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AreaDao_
    extends AreaDao
{

    private static AreaDao_ instance_;
    private Context context_;

    private AreaDao_(Context context) {
        context_ = context;
    }

    public static AreaDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the caller's, so the long-lived instance
            // does not hold on to an Activity.
            instance_ = new AreaDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
