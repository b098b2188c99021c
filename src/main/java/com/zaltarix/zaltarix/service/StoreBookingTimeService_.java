/*
 * Provides the single StoreBookingTimeService, created on first request with the application
 * context and the shared cache. Both saveToCache overloads return immediately and run the
 * inherited save later on the CACHE serial queue. That queue is shared by name with the other
 * services, so one slow save delays every save queued after it. An exception thrown during a save
 * goes to the thread's default uncaught-exception handler.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;
import java.io.Serializable;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreBookingTimeService_ extends StoreBookingTimeService {
    private Context context_;
    private static StoreBookingTimeService_ instance_;

    private StoreBookingTimeService_(Context context) {
        context_ = context;
    }

    public static StoreBookingTimeService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StoreBookingTimeService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    StoreBookingTimeService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        // Example: calling this with key "k" and value x, then again with key "k" and value y,
        // queues two tasks; the x save completes before the y save begins.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    StoreBookingTimeService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
