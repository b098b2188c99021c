/*
 * Creates ComputePriceService once per process, wires its cache and DAO, and moves cache writes
 * off the caller's thread. getInstance_ builds the instance with the application context and runs
 * init_ before returning it. Both saveToCache overrides return at once and queue the inherited
 * write on BackgroundExecutor's "CACHE" serial queue.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.ComputePriceDao_;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ComputePriceService_ extends ComputePriceService {
    
    /**
     * Created on the first getInstance_ call and then returned for the life of the process.
     */
    private static ComputePriceService_ instance_;
    
    private Context context_;

    private ComputePriceService_(Context context) {
        context_ = context;
    }

    public static ComputePriceService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is set aside while the bean is built and restored
            // afterwards, so construction does not register against it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, so the singleton does not hold on to an Activity.
            instance_ = new ComputePriceService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Fills the inherited cache field and the injected DAO with their own singletons;
     * groupDayRents reads both.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
        computePriceDao = ComputePriceDao_.getInstance_(context_);
    }

    /**
     * The write runs later on the "CACHE" serial queue, one task at a time in submission order. A
     * Throwable from the inherited write goes to the default uncaught-exception handler rather
     * than back to the caller.
     */
    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "CACHE") {
                @Override
                public void execute() {
                    try {
                        ComputePriceService_.super.saveToCache(baseDao, model);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

    /**
     * Same deferral for the keyed write; the key and model are captured as they are at the moment
     * of the call.
     */
    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "CACHE") {
                @Override
                public void execute() {
                    try {
                        ComputePriceService_.super.saveToCache(baseDao, key, model);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

}
