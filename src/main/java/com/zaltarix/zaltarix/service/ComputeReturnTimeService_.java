package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Supplies the one ComputeReturnTimeService instance for the process and gives it the shared
 * Cache_. getInstance_ builds it from the application context on first use and reuses it
 * afterwards. The saveToCache overloads hand the real save to the superclass inside a "CACHE"
 * serial task, so the caller never waits on storage. Errors are not seen by the caller either.
 */
public final class ComputeReturnTimeService_ extends ComputeReturnTimeService {
    private Context context_;

    private ComputeReturnTimeService_(Context context) {
        context_ = context;
    }

    public static ComputeReturnTimeService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            // The application context lives as long as the process, which matches the lifetime of
            // this static instance.
            instance_ = new ComputeReturnTimeService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static ComputeReturnTimeService_ instance_;

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Tasks on the same serial run one after another, so this save waits behind any cache
        // write queued earlier by any service using "CACHE".
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    ComputeReturnTimeService_.super.saveToCache(baseDao, model);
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
                    ComputeReturnTimeService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }
}
