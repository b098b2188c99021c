/*
 * Singleton subclass of EditProfileService that supplies its dependencies and runs cache writes in
 * the background. getInstance_ builds the single instance from the application context on first
 * use, and init_ assigns the cache, loginService, userDao, personalCenterService and
 * personalCenterDao. The saveToCache overrides queue the parent's write on BackgroundExecutor with
 * the serial "CACHE". As a result, EditProfileService.saveToCache(name, id) returns before its
 * PersonalCenter write has finished.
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

public final class EditProfileService_ extends EditProfileService {
    private Context context_;

    private static EditProfileService_ instance_;

    private EditProfileService_(Context context) {
        context_ = context;
    }

    public static EditProfileService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is set to null during construction and then restored, so any notifier
            // already installed stays in place for the caller.
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new EditProfileService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        loginService = LoginService_.getInstance_(context_);
        userDao = UserDao_.getInstance_(context_);
        personalCenterService = PersonalCenterService_.getInstance_(context_);
        personalCenterDao = PersonalCenterDao_.getInstance_(context_);
    }

    public void saveToCache(final BaseDao dao, final BaseEntity entity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    EditProfileService_.super.saveToCache(dao, entity);
                } catch (Throwable e) {
                    // A failing write is reported to the default uncaught exception handler, since
                    // the caller has already returned.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void saveToCache(final BaseDao dao, final String key, final Serializable entity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    EditProfileService_.super.saveToCache(dao, key, entity);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
