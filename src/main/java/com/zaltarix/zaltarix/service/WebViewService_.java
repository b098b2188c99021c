/*
 * Single WebViewService instance tied to the application context, created lazily on first request.
 * It wires in cache and baseService before use, and both saveToCache overloads queue the write on
 * a background executor instead of running it on the caller's thread.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebViewService_
        extends WebViewService {
    private static WebViewService_ instance_;

    private Context context_;

    private WebViewService_(Context context) {
        context_ = context;
    }

    public static WebViewService_ getInstance_(Context context) {
        // The first call creates the instance. Later calls return that same instance and ignore
        // the context they pass.
        if (instance_ == null) {
            // The current view-change notifier is detached while the instance is built and
            // restored afterwards, so the caller's notifier is the same once this returns.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holds the application context, not the caller's, so the long-lived singleton keeps
            // no activity reference.
            instance_ = new WebViewService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Must run before the instance is returned, because the cache and service methods depend on
     * these two fields.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
        baseService = BaseService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Runs with no delay on the "CACHE" serial, so cache writes run one after another in
        // submission order. The method returns before the write has happened.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    WebViewService_.super.saveToCache(baseDao, model);
                } catch (Throwable localThrowable) {
                    // Failures in the background write go to the default uncaught-exception
                    // handler instead of being lost.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String listName, final Serializable listValue) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    WebViewService_.super.saveToCache(baseDao, listName, listValue);
                } catch (Throwable localThrowable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
                }
            }
        });
    }

}
