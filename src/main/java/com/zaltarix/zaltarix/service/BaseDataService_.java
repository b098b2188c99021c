/*
 * Creates the single BaseDataService instance, wires its fields, and runs cache writes off the
 * caller's thread. getInstance_ builds the instance on the first call with the application
 * context. It then fills cache and baseDataDao and calls initData, so the streams exist before the
 * instance is returned. Both saveToCache overrides queue the parent's write on BackgroundExecutor
 * under the serial key "CACHE". Those writes therefore run one at a time, in the order they were
 * submitted.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.BaseDataDao_;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseDataService_ extends BaseDataService {
    private Context context;
    private static BaseDataService_ instance_;

    private BaseDataService_(Context context) {
        this.context = context;
    }

    public static BaseDataService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is set to null while the bean is built, so construction does
            // not register with it. The previous notifier is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context so the singleton holds no Activity.
            instance_ = new BaseDataService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Fields are set before initData because initData uses them. initData also calls the
        // static apiService at once, so resetApiService must already have been called.
        cache = Cache_.getInstance_(context);
        baseDataDao = BaseDataDao_.getInstance_(context);
        initData();
    }

    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // An empty id, no delay and the "CACHE" serial key, which matches BaseService.CACHE. A
        // failure is passed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    BaseDataService_.super.saveToCache(baseDao, model);
                } catch (Throwable uncaughtException) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), uncaughtException);
                }
            }
        });
    }

    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    BaseDataService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable uncaughtException) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), uncaughtException);
                }
            }
        });
    }
}
