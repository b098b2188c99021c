/*
 * Keeps one RecommendPrizeService object for the whole process, bound to the application context,
 * and moves both saveToCache overloads onto the serial "CACHE" background queue. getInstance_
 * builds the instance once with the view-change notifier detached, then calls init_ and restores
 * the notifier. init_ sets only the cache collaborator. Queued saves return at once and run in
 * submission order, each calling the superclass implementation.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecommendPrizeService_
    extends RecommendPrizeService
{

    private static RecommendPrizeService_ instance_;
    private Context context_;

    private RecommendPrizeService_(Context context) {
        context_ = context;
    }

    public static RecommendPrizeService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored so the static instance never holds a short-lived
            // activity.
            instance_ = new RecommendPrizeService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Returns right away; the superclass save runs later on the "CACHE" queue, after any cache
        // task queued before it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    RecommendPrizeService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // Failures are passed to the default uncaught-exception handler instead of
                    // being dropped silently on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        // Uses the same queued call as the entity overload, but stores the value under the given
        // key.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    RecommendPrizeService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
