/*
 * Singleton subclass of AreaService that fills its collaborators once and moves each overridden
 * call off the caller's thread. Cached area lookups and cache writes queue on the CACHE serial,
 * and network lookups queue on KERNEL_NETWORK. Each override returns at once and runs the parent
 * method later. Any Throwable from the parent is handed to the default uncaught-exception handler
 * instead of reaching the caller.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.AreaDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.model.BaseEntity;
import java.io.Serializable;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AreaService_ extends AreaService {
    private Context context_;
    private static AreaService_ instance_;

    private AreaService_(Context context) {
        context_ = context;
    }

    /**
     * Creates the one instance lazily on the first call and keeps the application context, so an
     * Activity passed in is not retained.
     */
    public static AreaService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is cleared while the instance is built and restored
            // afterwards, so the caller's notifier is left as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AreaService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Fills the inherited cache, DAO and preference fields from their own singletons; getInstance_
     * calls this before it returns the instance.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
        areaDao = AreaDao_.getInstance_(context_);
        preferenceService = PreferenceService_.getInstance_(context_);
        storeDao = StoreDao_.getInstance_(context_);
    }

    @Override
    public void getAreaByCity(final String city_id, final int eventNumber) {
        // Tasks with the same serial name run one at a time in submission order, so this cache
        // read waits behind any pending cache writes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    AreaService_.super.getAreaByCity(city_id, eventNumber);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void getAreaByCityFromNet(final String city_id, final int eventNumber) {
        // Network lookups share the KERNEL_NETWORK queue, so two calls for different cities
        // complete in the order they were made.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "KERNEL_NETWORK") {
            public void execute() {
                try {
                    AreaService_.super.getAreaByCityFromNet(city_id, eventNumber);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    AreaService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    AreaService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
