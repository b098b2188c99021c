/*
 * Provides the process-wide BaseService instance with the shared Cache_ injected, and runs its
 * cache writes off the calling thread. The first getInstance_ call constructs the instance with
 * the application context and fills the cache field. Both saveToCache overloads then wrap the
 * superclass save in a task on the "CACHE" serial, so writes run one after another in the order
 * they were queued.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseService_ extends BaseService {
    private Context context_;

    private BaseService_(Context context) {
        context_ = context;
    }

    public static BaseService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BaseService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Stays null until the first getInstance_ call and is never reset afterwards.
     */
    private static BaseService_ instance_;

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // The task keeps the same model reference the caller passed, so changes made to it before
        // the task runs are what the superclass save sees.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    BaseService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        // Same queuing as the entity overload; because both use the "CACHE" serial, a keyed save
        // and an entity save run in the order they were called.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    BaseService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }
}
