/*
 * Provides the single CarTypeService instance, wired with the shared cache and with the car type,
 * store and preference DAOs. getInstance_ creates it on first use and init_ fills those four
 * fields before it is returned. The saveToCache overloads and saveCur each queue their superclass
 * logic on the "CACHE" serial and return at once. As a result, these writes run one at a time in
 * submission order, together with the cache saves of other wrappers that use the same serial.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.CarTypeEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarTypeService_ extends CarTypeService {
    private Context context_;

    private CarTypeService_(Context context) {
        context_ = context;
    }

    public static CarTypeService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CarTypeService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static CarTypeService_ instance_;

    /**
     * All four fields are set before getInstance_ returns, so methods running on the returned
     * object find them filled; each DAO is itself a singleton shared with other services.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
        carTypeDao = CarTypeDao_.getInstance_(context_);
        storeDao = StoreDao_.getInstance_(context_);
        preferenceDao = PreferenceDao_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    CarTypeService_.super.saveToCache(baseDao, model);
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
                    CarTypeService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveCur(final CarTypeEntity model) {
        // Queued on "CACHE" like the cache saves, so a saveCur issued after a saveToCache runs
        // after it. The current car type is not stored by the time this method returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    CarTypeService_.super.saveCur(model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }
}
