/*
 * Keeps one InfoService for the process, wired with the shared cache, the info DAO and the
 * LoginService_ singleton. The first getInstance_ call builds this object and, through init_, the
 * LoginService_ instance if it does not exist yet. Cache saves are queued on the "CACHE" serial.
 * getCache instead runs on the "KERNEL_NETWORK" serial, so loading does not wait behind pending
 * writes, and its callers receive nothing directly.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.InfoDao_;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoService_ extends InfoService {
    private Context context_;

    private InfoService_(Context context) {
        context_ = context;
    }

    public static InfoService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new InfoService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static InfoService_ instance_;

    private void init_() {
        cache = Cache_.getInstance_(context_);
        infoDao = InfoDao_.getInstance_(context_);
        // Building this instance can create LoginService_ too; ApplicationService_ reaches this
        // class the same way through its own init_.
        loginService = LoginService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    InfoService_.super.saveToCache(baseDao, model);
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
                    InfoService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }

    @Override
    public void getCache() {
        // Runs on "KERNEL_NETWORK", a separate queue from the "CACHE" saves, so a getCache issued
        // right after a save may run before that save has finished.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "KERNEL_NETWORK") {
            public void execute() {
                try {
                    InfoService_.super.getCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread
                            .currentThread(), e);
                }
            }
        });
    }
}
