/*
 * Creates the single LoginService instance on first use, wires its collaborators and moves its
 * cache writes off the caller's thread. getInstance_ builds the object with the application
 * context and runs init_ once; later calls return the same object. Both saveToCache overloads
 * queue the inherited write on BackgroundExecutor's "CACHE" serial and return immediately. As a
 * result, the user save in doAfterLogin finishes only after the login events are posted.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao_;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginService_
    extends LoginService
{

    private static LoginService_ instance_;
    private Context context_;

    private LoginService_(Context context) {
        context_ = context;
    }

    public static LoginService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's, so the long-lived
            // singleton does not reference an Activity.
            instance_ = new LoginService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        // baseService, userDao and infoService come from their own singletons, so they are shared
        // with every other holder of those beans rather than created fresh.
        baseService = BaseService_.getInstance_(context_);
        userDao = UserDao_.getInstance_(context_);
        infoService = InfoService_.getInstance_(context_);
    }

    public void saveToCache(final BaseDao dao, final BaseEntity model) {
        // Tasks queued on the same "CACHE" serial run one after another, so two saves of the user
        // are applied in the order they were submitted.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            public void execute() {
                try {
                    LoginService_.super.saveToCache(dao, model);
                } catch (Throwable e) {
                    // An exception from the background write is passed to the default
                    // uncaught-exception handler instead of being lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * This keyed overload, which stores model under id, is queued on the same serial and reports
     * errors the same way.
     */
    public void saveToCache(final BaseDao baseDao, final String id, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            public void execute() {
                try {
                    LoginService_.super.saveToCache(baseDao, id, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
