/*
 * Subclass that fills the two DAO fields and keeps this application object in a static field for
 * getInstance, all before the parent's onCreate runs.
 */
package com.zaltarix.zaltarix;

import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao_;

public final class ApplicationZaltarix_
    extends ApplicationZaltarix
{
    private static ApplicationZaltarix INSTANCE_;

    public static ApplicationZaltarix getInstance() {
        return INSTANCE_;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        // The DAOs must be set before super.onCreate, because the parent reads the cached
        // preference and user through them.
        init_();
        super.onCreate();
    }

    private void init_() {
        this.preferenceDao = PreferenceDao_.getInstance_(this);
        this.userDao = UserDao_.getInstance_(this);
    }
}
