/*
 * Creates CreditAuthService once per process and runs its cache writes in the background.
 * getInstance_ builds the instance on the application context and calls init_, which sets only the
 * inherited cache. The two saveToCache overrides return immediately and queue the inherited write
 * on BackgroundExecutor's "CACHE" serial queue.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreditAuthService_ extends CreditAuthService {
    
    /**
     * Built on the first getInstance_ call and then shared.
     */
    private static CreditAuthService_ instance_;
    
    private Context context_;

    private CreditAuthService_(Context context) {
        context_ = context;
    }

    public static CreditAuthService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view notifier is set aside while the instance is created and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is used so no Activity is held by the singleton.
            instance_ = new CreditAuthService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * This service injects nothing else, so the cache is the only field set here.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    /**
     * Queued under serial id "CACHE" with no delay, so writes run one after another off the
     * calling thread. A Throwable goes to the default uncaught-exception handler.
     */
    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "CACHE") {

                @Override
                public void execute() {
                    try {
                        CreditAuthService_.super.saveToCache(baseDao, model);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }

            }

        );
    }

    /**
     * The keyed write is deferred the same way on the same serial queue.
     */
    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "CACHE") {

                @Override
                public void execute() {
                    try {
                        CreditAuthService_.super.saveToCache(baseDao, key, model);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }

            }

        );
    }

}
