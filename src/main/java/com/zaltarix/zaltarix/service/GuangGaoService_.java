/*
 * Creates and wires the single shared GuangGaoService and moves its cache writes off the calling
 * thread. getInstance_ builds the instance on the first call only and fills its injected fields
 * through init_. Both saveToCache overloads hand the write to BackgroundExecutor under the serial
 * id "CACHE", so queued writes run one after another. Failures are reported to the default
 * uncaught exception handler, because the caller has already returned.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.GuangGaoDao_;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.utils.ArgUtils_;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuangGaoService_ extends GuangGaoService {
    private Context context_;

    private static GuangGaoService_ instance_;

    private GuangGaoService_(Context context) {
        this.context_ = context;
    }

    public static GuangGaoService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is cleared while the bean is built and restored
            // afterwards, so initialising it registers nothing with an enclosing view.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier .replaceNotifier(null);
            // The application context is kept rather than the caller's, so the long-lived instance
            // holds no activity.
            instance_ = new GuangGaoService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        this.cache = Cache_.getInstance_(context_);
        this.guangGaoDao = GuangGaoDao_.getInstance_(context_);
        this.argUtils = ArgUtils_.getInstance_(context_);
        this.cityDao = CityDao_.getInstance_(context_);
    }

    public void saveToCache(final BaseDao baseDao, final BaseEntity entity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {
            public void execute() {
                try {
                    GuangGaoService_.super.saveToCache(baseDao, entity);
                } catch (Throwable throwable) {
                    // The caller returned long ago, so the error is passed to the thread's default
                    // handler instead of being thrown back.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    public void saveToCache(BaseDao baseDao, final String key, final Serializable entity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {
            public void execute() {
                try {
                    GuangGaoService_.super.saveToCache(baseDao, key, entity);
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

}
