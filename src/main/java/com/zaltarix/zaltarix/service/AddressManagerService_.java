/*
 * Singleton holder for AddressManagerService; because only one instance exists, its selected
 * address is shared across the app. getInstance_ builds it with the application context, init_
 * injects the cache, and both saveToCache overloads defer the superclass write to a background
 * "CACHE" task.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressManagerService_
        extends AddressManagerService {

    private static AddressManagerService_ instance_;

    private Context context_;

    private AddressManagerService_(Context context) {
        context_ = context;
    }

    public static AddressManagerService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Stores the application context, so the first caller's Activity is not kept alive by
            // the singleton.
            instance_ = new AddressManagerService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity entity) {
        // Writes queue on the shared "CACHE" serial and run one at a time, and this method returns
        // before the write is done.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {
            @Override
            public void execute() {
                try {
                    AddressManagerService_.super.saveToCache(dao, entity);
                } catch (Throwable e) {
                    // An exception from the write goes to the default uncaught handler, since
                    // nothing on the calling side observes the task.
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
                    AddressManagerService_.super.saveToCache(dao, key, value);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
