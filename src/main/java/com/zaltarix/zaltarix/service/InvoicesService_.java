/*
 * Makes InvoicesService a process-wide singleton that holds the shared Cache_ and runs its cache
 * saves on a background queue. getInstance_ creates the instance with the application context and
 * runs init_ on the first call. It returns the stored object afterwards. The saveToCache overloads
 * each submit a task on the "CACHE" serial that calls the superclass save and reports any
 * Throwable to the default uncaught exception handler.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvoicesService_ extends InvoicesService {
    private Context context_;

    private InvoicesService_(Context context) {
        context_ = context;
    }

    public static InvoicesService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, not the given one, so the static instance never
            // pins an activity.
            instance_ = new InvoicesService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static InvoicesService_ instance_;

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Returns at once; with the shared "CACHE" serial the write runs only after earlier cache
        // tasks from this or other services.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    InvoicesService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    InvoicesService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }
}
