/*
 * Keeps one ApplicationService for the whole process, fills its cache, DAO and info-service
 * fields, and moves its cache writes and its init work onto AndroidAnnotations background threads.
 * getInstance_ builds the instance on the first call and runs init_ before returning it. Each
 * overridden method then queues the superclass logic as a BackgroundExecutor task and returns at
 * once. Cache saves go on the "CACHE" serial queue that the other service wrappers also use for
 * saves, while init goes on its own "KERNEL_NETWORK_FIVE" queue.
 */
package com.zaltarix.zaltarix.service;

import android.app.Application;
import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.InfoDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApplicationService_ extends ApplicationService {
    private Context context_;

    private ApplicationService_(Context context) {
        context_ = context;
    }

    public static ApplicationService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The library's current view-change notifier is cleared while the instance and its
            // dependencies are built, then the previous one is put back, so the caller's notifier
            // is left as it was found.
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ApplicationService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Assigned before init_ runs, so a lookup of this class reached from inside init_ would get
     * this object with its fields not yet filled.
     */
    private static ApplicationService_ instance_;

    private void init_() {
        cache = Cache_.getInstance_(context_);
        storeDao = StoreDao_.getInstance_(context_);
        infoDao = InfoDao_.getInstance_(context_);
        // InfoService_ in turn builds LoginService_ on its first call, so the first call here can
        // create that whole chain of singletons.
        infoService = InfoService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    ApplicationService_.super.saveToCache(baseDao, model);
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
                    ApplicationService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }

    @Override
    public void init(final Application application) {
        // Uses the "KERNEL_NETWORK_FIVE" serial rather than "CACHE", so startup work is not held
        // up behind pending cache writes; the caller gets no signal when it finishes or fails.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "KERNEL_NETWORK_FIVE") {
            public void execute() {
                try {
                    ApplicationService_.super.init(application);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }
}
