/*
 * Creates DownloadFileService once per process and wires its cache and DAO. It also moves cache
 * writes to a background serial queue. getInstance_ builds the instance with the application
 * context and runs init_ before returning it. Because saveToCache is overridden here, the save in
 * getAll's doOnNext returns at once and does not hold up the emission.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.BanKuaiDao_;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownloadFileService_ extends DownloadFileService {

    /**
     * Set on the first getInstance_ call and then shared.
     */
    private static DownloadFileService_ instance_;

    private Context context_;

    private DownloadFileService_(Context context) {
        context_ = context;
    }

    public static DownloadFileService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view notifier is set aside while the bean is built and restored once init_ has
            // run.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept so the singleton never holds an Activity.
            instance_ = new DownloadFileService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * getAll needs both fields set here: the cache to read and write, and banKuaiDao to build the
     * key.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
        banKuaiDao = BanKuaiDao_.getInstance_(context_);
    }

    /**
     * Queued under serial id "CACHE" with no delay, so writes run one at a time in submission
     * order. Any Throwable goes to the default uncaught-exception handler.
     */
    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "CACHE") {

                    @Override
                    public void execute() {
                        try {
                            DownloadFileService_.super.saveToCache(baseDao, model);
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }

                }

        );
    }

    /**
     * getAll goes through this keyed form. The write runs after the network result has already
     * been passed on, so a cache read made at that moment may still see the old entry.
     */
    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "CACHE") {

                    @Override
                    public void execute() {
                        try {
                            DownloadFileService_.super.saveToCache(baseDao, key, model);
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }

                }

        );
    }

}
