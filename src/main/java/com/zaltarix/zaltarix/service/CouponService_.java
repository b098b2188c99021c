/*
 * Creates CouponService once per process and wires its dependencies. It also pushes cache writes
 * onto a background serial queue. getInstance_ builds the instance on the application context and
 * runs init_. The saveToCache overrides return immediately and queue the inherited write under
 * "CACHE".
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponService_ extends CouponService {
    
    /**
     * Set on the first getInstance_ call and reused after that.
     */
    private static CouponService_ instance_;
    
    private Context context_;

    private CouponService_(Context context) {
        context_ = context;
    }

    public static CouponService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view notifier is swapped out during construction and put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holding the application context keeps the singleton from pinning an Activity.
            instance_ = new CouponService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * init_ must run before any method is used; goCouponRule reads baseDataService, which stays
     * null until this point.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
        baseDataService = BaseDataService_.getInstance_(context_);
    }

    /**
     * Returns without waiting. The inherited write runs on the "CACHE" serial queue, and any
     * Throwable from it goes to the default uncaught-exception handler.
     */
    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "CACHE") {

                @Override
                public void execute() {
                    try {
                        CouponService_.super.saveToCache(baseDao, model);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }

            }

        );
    }

    /**
     * Keyed form of the same deferral: tasks on the "CACHE" queue run in order, one at a time.
     */
    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "CACHE") {

                @Override
                public void execute() {
                    try {
                        CouponService_.super.saveToCache(baseDao, key, model);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }

            }

        );
    }

}
