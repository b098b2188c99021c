/*
 * Singleton holder for AccidentService. getInstance_ creates and wires the one instance on first
 * use with the application context. Both saveToCache overloads run the superclass write on a
 * background "CACHE" task.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccidentService_
        extends AccidentService {

    private static AccidentService_ instance_;

    private Context context_;

    private AccidentService_(Context context) {
        context_ = context;
    }

    public static AccidentService_ getInstance_(Context context) {
        // The null check creates the instance only once; later calls return it and ignore the
        // context they pass.
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AccidentService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Only the cache is injected, since AccidentService declares no other bean fields.
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity entity) {
        // The write is queued and this call returns before it happens, so a read made right after
        // may not see the value yet.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {
            @Override
            public void execute() {
                try {
                    AccidentService_.super.saveToCache(dao, entity);
                } catch (Throwable e) {
                    // A failing write is reported to the default uncaught handler rather than to
                    // the caller.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao dao, final String key, final Serializable value) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {
            @Override
            public void execute() {
                try {
                    AccidentService_.super.saveToCache(dao, key, value);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
