/*
 * Keeps one lazily created instance of SearchStoreService bound to the application context, fills
 * its inherited cache, city DAO and base-service fields once, and overrides both saveToCache
 * overloads so the write runs later on a background executor rather than on the caller's thread.
 * Both overloads queue under the same "CACHE" serial id, so their writes run one after another in
 * the order they were submitted.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchStoreService_
    extends SearchStoreService
{

    private Context context_;
    private static SearchStoreService_ instance_;

    private SearchStoreService_(Context context) {
        context_ = context;
    }

    /**
     * The active view-change notifier is swapped to null while the instance is built and then
     * restored, so construction does not register with whichever notifier happens to be current.
     */
    public static SearchStoreService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SearchStoreService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        cityDao = CityDao_.getInstance_(context_);
        baseService = BaseService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Returns at once, so a read issued right after this call may not yet see the entry.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    SearchStoreService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // Failures go to the default uncaught-exception handler, because the caller
                    // has already returned and cannot receive them.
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
                    SearchStoreService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
