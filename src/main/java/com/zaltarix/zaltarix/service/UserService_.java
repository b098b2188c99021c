/*
 * Creates the single UserService from the application context and injects LoginService_'s
 * instance. Both checks therefore read state from that one shared LoginService, on the caller's
 * thread.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserService_ extends UserService {
    private static UserService_ instance_;
    private Context context_;

    private UserService_(Context context) {
        context_ = context;
    }

    public static UserService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UserService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Getting LoginService_ here builds it on first use, so creating UserService_ may also
        // create the login singleton.
        loginService = LoginService_.getInstance_(context_);
    }
}
