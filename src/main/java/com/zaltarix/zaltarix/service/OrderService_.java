/*
 * Builds and holds the single OrderService instance. getInstance_ lazily creates it and wires its
 * cache and dao, and the two saveToCache overrides move the base class's work onto a background
 * executor.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.OrderDao_;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderService_ extends OrderService {


    /**
     * Created on the first getInstance_ call and reused by every later call.
     */
    private static OrderService_ instance_;
    private Context context_;

    private OrderService_(Context context) {
        context_ = context;
    }

    public static OrderService_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current view-change notifier while the instance is built, so its setup is
            // not registered with whatever view is being prepared, then restores the previous
            // notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the caller's, so the shared instance does
            // not hold an Activity.
            instance_ = new OrderService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Must run before any method reads cache or dao; getInstance_ calls it right after
        // construction.
        cache = Cache_.getInstance_(context_);
        dao = OrderDao_.getInstance_(context_);
    }

    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Tasks sharing the serial "CACHE" run one at a time in submission order, so writes are
        // not reordered. This method returns before the write happens.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    OrderService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // An exception from the background write is handed to the default uncaught
                    // handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    OrderService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
