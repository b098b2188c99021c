/*
 * Lazily creates the one shared LogOffService instance and moves its cache writes off the caller's
 * thread. getInstance_ builds the object on its first call, using the application context, and
 * runs init_ to wire the cache; later calls return the same object. Both saveToCache overloads
 * return at once and hand the inherited write to BackgroundExecutor on the "CACHE" serial. Tasks
 * with the same serial run one at a time in the order they were submitted.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LogOffService_
    extends LogOffService
{

    /**
     * Stays null until the first getInstance_ call and is never reset afterwards.
     */
    private static LogOffService_ instance_;
    private Context context_;

    private LogOffService_(Context context) {
        context_ = context;
    }

    public static LogOffService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept, so the singleton does not hold on to the
            // Activity or other context passed in.
            instance_ = new LogOffService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    /**
     * The caller cannot assume the entity is stored when this returns, because the write runs
     * later on the background serial.
     */
    public void saveToCache(final BaseDao dao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            public void execute() {
                try {
                    LogOffService_.super.saveToCache(dao, model);
                } catch (Throwable e) {
                    // An exception from the inherited write goes to the default uncaught-exception
                    // handler, so it is not dropped on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * This overload stores model under the given id and follows the same queued, fire-and-forget
     * path as the one above.
     */
    public void saveToCache(final BaseDao baseDao, final String id, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            public void execute() {
                try {
                    LogOffService_.super.saveToCache(baseDao, id, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
