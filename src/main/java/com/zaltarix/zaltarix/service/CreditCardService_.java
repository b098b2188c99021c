/*
 * Creates CreditCardService once per process and moves its cache writes off the caller's thread.
 * getInstance_ builds the instance on the application context and runs init_, which sets only the
 * inherited cache. Both saveToCache overrides queue the inherited write on BackgroundExecutor's
 * "CACHE" serial queue and return at once.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreditCardService_ extends CreditCardService {
    
    /**
     * Created lazily on the first getInstance_ call, then reused.
     */
    private static CreditCardService_ instance_;
    
    private Context context_;

    private CreditCardService_(Context context) {
        context_ = context;
    }

    public static CreditCardService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is swapped out during construction and restored after
            // init_.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is stored, so no Activity stays referenced.
            instance_ = new CreditCardService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * No other beans are injected into this service, so only cache is assigned.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    /**
     * Runs later on the "CACHE" serial queue, in submission order. A Throwable from the write goes
     * to the default uncaught-exception handler.
     */
    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "CACHE") {
                @Override
                public void execute() {
                    try {
                        CreditCardService_.super.saveToCache(baseDao, model);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

    /**
     * Same deferral for the keyed write, on the same serial queue.
     */
    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "CACHE") {

                @Override
                public void execute() {
                    try {
                        CreditCardService_.super.saveToCache(baseDao, key, model);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

}
