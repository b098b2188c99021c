/*
 * Keeps one PersonalCenterService object for the whole process and fills in its cache, login,
 * user, personal-center and base-data collaborators. It also moves both saveToCache overloads onto
 * a background queue. getInstance_ builds the object once, bound to the application context, and
 * runs init_ before returning it, so callers always get the fields already set. Each saveToCache
 * override puts a task on the serial "CACHE" queue, and that task calls the superclass version.
 * Writes therefore run off the caller's thread, one at a time, in the order they were submitted.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PersonalCenterDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao_;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalCenterService_
    extends PersonalCenterService
{

    /**
     * Set on the first getInstance_ call and returned unchanged by every later call.
     */
    private static PersonalCenterService_ instance_;
    private Context context_;

    private PersonalCenterService_(Context context) {
        context_ = context;
    }

    public static PersonalCenterService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is detached while the instance is built and
            // initialised, then put back, so construction does not report to a notifier the caller
            // has active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored instead of the caller's context, so this static,
            // long-lived object never keeps an activity alive.
            instance_ = new PersonalCenterService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Each collaborator comes from its own getInstance_, so all of them are shared single
     * instances tied to the same application context.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
        loginService = LoginService_.getInstance_(context_);
        userDao = UserDao_.getInstance_(context_);
        personalCenterDao = PersonalCenterDao_.getInstance_(context_);
        baseDataService = BaseDataService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // The empty id and zero delay mean the task runs as soon as the "CACHE" queue is free,
        // while the method itself returns before the save happens.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    PersonalCenterService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        // Uses the same queuing as the entity overload, but stores the value under an explicit
        // key.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    PersonalCenterService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
