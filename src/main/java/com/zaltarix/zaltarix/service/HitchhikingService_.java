/*
 * Holds HitchhikingService as a single lazily built instance with the shared Cache_ injected.
 * getInstance_ constructs it with the application context, fills the cache field in init_, and
 * returns the same object on each later call. Both saveToCache overrides turn the save into a task
 * on the AndroidAnnotations "CACHE" serial. They return before the data is written.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HitchhikingService_ extends HitchhikingService {
    private Context context_;

    private HitchhikingService_(Context context) {
        context_ = context;
    }

    public static HitchhikingService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new HitchhikingService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Written once, on the first getInstance_ call, and read by all later calls.
     */
    private static HitchhikingService_ instance_;

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Any Throwable from the superclass save is caught and passed to the default uncaught
        // exception handler, since the original caller has already returned.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    HitchhikingService_.super.saveToCache(baseDao, model);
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
                    HitchhikingService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }
}
