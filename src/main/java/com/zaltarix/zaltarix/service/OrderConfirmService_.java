/*
 * Singleton subclass that builds the service once with the application context. It injects the
 * cache, order and base-data services, and it moves both saveToCache overloads onto a background
 * executor.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderConfirmService_ extends OrderConfirmService {


    private Context context_;

    private OrderConfirmService_(Context context) {
        context_ = context;
    }

    public static OrderConfirmService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the instance is built and then restored,
            // so construction does not register with whatever notifier is active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored rather than the caller's, so the singleton does
            // not keep an activity alive.
            instance_ = new OrderConfirmService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static OrderConfirmService_ instance_;

    private void init_() {
        cache = Cache_.getInstance_(context_);
        orderService = OrderService_.getInstance_(context_);
        baseDataService = BaseDataService_.getInstance_(context_);
    }

    public void saveToCache(final BaseDao baseDao, final BaseEntity object) {
        // Runs the write with no delay under the "CACHE" serial, so writes sharing that serial run
        // one after another. A throwable is handed to the default uncaught-exception handler
        // because it cannot reach the caller from the background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    OrderConfirmService_.super.saveToCache(baseDao, object);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void saveToCache(final BaseDao baseDao, final String key, final Serializable obj) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    OrderConfirmService_.super.saveToCache(baseDao, key, obj);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
