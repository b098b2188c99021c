/*
 * Singleton subclass that supplies EasyRentService's dependencies and moves cache writes off the
 * calling thread. getInstance_ creates the single instance on first call from the application
 * context, then init_ assigns the cache, both services and the city DAO. Both saveToCache
 * overloads queue the parent's write on BackgroundExecutor under the serial "CACHE". Writes with
 * that serial run one after another, and each method returns to its caller before the write is
 * done.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EasyRentService_ extends EasyRentService {
    private Context context_;

    private static EasyRentService_ instance_;

    private EasyRentService_(Context context) {
        context_ = context;
    }

    /**
     * Uses the application context so the singleton does not keep an activity alive. The
     * view-change notifier is set to null during construction and restored afterward.
     */
    public static EasyRentService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new EasyRentService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        baseDataService = BaseDataService_.getInstance_(context_);
        guangGaoService = GuangGaoService_.getInstance_(context_);
        cityDao = CityDao_.getInstance_(context_);
    }

    public void saveToCache(final BaseDao dao, final BaseEntity entity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    EasyRentService_.super.saveToCache(dao, entity);
                } catch (Throwable e) {
                    // A failing write is handed to the default uncaught exception handler, because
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
                    EasyRentService_.super.saveToCache(dao, key, entity);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
