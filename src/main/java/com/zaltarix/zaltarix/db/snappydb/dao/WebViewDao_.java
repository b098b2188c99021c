/*
 * Hands out one shared WebViewDao for the process. It is created lazily from the application
 * context, and init sets its helper from DBHelper_ before the first return.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebViewDao_
        extends WebViewDao
{

    private static WebViewDao_ instance_;

    private Context context_;

    private WebViewDao_(Context context) {
        context_ = context;
    }

    public static WebViewDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new WebViewDao_(context.getApplicationContext());
            // init must run before the instance is returned, because the inherited storage calls
            // go through helper.
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init() {
        helper = DBHelper_.getInstance_(context_);
    }

}
