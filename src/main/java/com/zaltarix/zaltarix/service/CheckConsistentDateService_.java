package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Makes CheckConsistentDateService a process-wide singleton with the shared Cache_ injected, and
 * sends its cache saves to a background queue. The first getInstance_ call constructs and
 * initializes it. Every call after that returns the stored instance. Each saveToCache overload
 * packs its arguments into a BackgroundExecutor task on the "CACHE" serial, runs the superclass
 * save there, and forwards any Throwable to the default uncaught exception handler.
 */
public final class CheckConsistentDateService_ extends CheckConsistentDateService {
    private Context context_;

    private CheckConsistentDateService_(Context context) {
        context_ = context;
    }

    public static CheckConsistentDateService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier swap keeps the caller's current view-change notifier intact while this
            // object is built.
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CheckConsistentDateService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static CheckConsistentDateService_ instance_;

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // The id is empty and the delay is zero, so the task is not cancelled by id and starts as
        // soon as the "CACHE" queue reaches it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    CheckConsistentDateService_.super.saveToCache(baseDao, model);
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
                    CheckConsistentDateService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }
}
