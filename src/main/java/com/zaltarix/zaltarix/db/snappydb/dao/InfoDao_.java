/*
 * Creates the single InfoDao on first use with the application context and reuses it afterward.
 * The notifier is cleared during setup and restored afterward. Besides the DBHelper, init_ injects
 * the LoginService singleton.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;
import com.zaltarix.zaltarix.service.LoginService_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoDao_
    extends InfoDao
{

    private Context context_;
    private static InfoDao_ instance_;

    private InfoDao_(Context context) {
        context_ = context;
    }

    public static InfoDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new InfoDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
        // Needed because every key method reads the phone from this service.
        loginService = LoginService_.getInstance_(context_);
    }

}
