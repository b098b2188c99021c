/*
 * Singleton subclass of PeccancyService that sets the cache field on first use and moves both
 * saveToCache overloads onto a background executor.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PeccancyService_ extends PeccancyService {


    private Context context_;

    private static PeccancyService_ instance_;

    private PeccancyService_(Context context) {
        context_ = context;
    }

    /**
     * Creates the single instance lazily with the application context, so no Activity is retained.
     * The view-change notifier is cleared during construction and restored afterwards.
     */
    public static PeccancyService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PeccancyService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }


    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity uploadPeccancy) {
        // Runs the superclass write as a task on the serial "CACHE" queue with no delay. Writes
        // therefore run one at a time off the caller's thread, and this method returns before the
        // data is stored. Any throwable is passed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    PeccancyService_.super.saveToCache(baseDao, uploadPeccancy);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String timesTamp, final Serializable uploadPeccancies) {
        // Same queued write for the timestamped overload. It shares the "CACHE" serial, so it is
        // ordered with the other overload's writes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    PeccancyService_.super.saveToCache(baseDao, timesTamp, uploadPeccancies);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
