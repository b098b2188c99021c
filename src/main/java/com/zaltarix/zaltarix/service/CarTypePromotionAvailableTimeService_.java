/*
 * Wraps CarTypePromotionAvailableTimeService as a lazily created singleton whose only injected
 * field is the shared Cache_. getInstance_ stores the application context, runs init_ once, and
 * returns that instance on every later call. The two saveToCache overrides do not save on the
 * calling thread. They queue the superclass call on the AndroidAnnotations "CACHE" serial and
 * report any Throwable to the thread's default uncaught exception handler.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarTypePromotionAvailableTimeService_ extends CarTypePromotionAvailableTimeService {
    private Context context_;

    private CarTypePromotionAvailableTimeService_(Context context) {
        context_ = context;
    }

    public static CarTypePromotionAvailableTimeService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            // Only the first caller's context matters; later calls ignore their context argument
            // because the instance already exists.
            instance_ = new CarTypePromotionAvailableTimeService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static CarTypePromotionAvailableTimeService_ instance_;

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // The call returns before anything is written, so a read straight after it may not see the
        // new value yet.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    CarTypePromotionAvailableTimeService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        // Failures are not thrown to the caller, who has already returned by the time the task
        // runs.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    CarTypePromotionAvailableTimeService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }
}
