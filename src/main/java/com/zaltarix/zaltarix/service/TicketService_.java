/*
 * Supplies a single application-context instance of TicketService, setting only its inherited
 * cache field. It moves both saveToCache overloads onto the background executor under the "CACHE"
 * serial id. That is the same id SearchStoreService_ and StoreService use, so those cache writes
 * run one at a time in order.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TicketService_
    extends TicketService
{

    private Context context_;
    private static TicketService_ instance_;

    private TicketService_(Context context) {
        context_ = context;
    }

    /**
     * The notifier swap keeps construction from registering with any view notifier active at the
     * time. Using the application context keeps the singleton from holding an activity.
     */
    public static TicketService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TicketService_(context.getApplicationContext());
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
        // Returns before the write happens; errors surface in the default uncaught-exception
        // handler, not to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    TicketService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    TicketService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
