/*
 * Singleton holder for AccidentInsuranceService. getInstance_ builds the one instance on the first
 * call and wires its cache and insuranceDao in init_. Both saveToCache overloads move the
 * superclass write onto a background task, so callers return immediately.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.InsuranceDao_;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccidentInsuranceService_
        extends AccidentInsuranceService {

    private static AccidentInsuranceService_ instance_;

    private Context context_;

    private AccidentInsuranceService_(Context context) {
        context_ = context;
    }

    public static AccidentInsuranceService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is cleared while the instance is built and the previous
            // one is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context rather than the caller's means the long-lived
            // singleton does not hold on to an Activity passed in the first call.
            instance_ = new AccidentInsuranceService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        insuranceDao = InsuranceDao_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity entity) {
        // Tasks that share the "CACHE" serial run one at a time in submission order, so writes
        // land in the order they were called.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {
            @Override
            public void execute() {
                try {
                    AccidentInsuranceService_.super.saveToCache(dao, entity);
                } catch (Throwable e) {
                    // Errors go to the default uncaught handler, because no caller is waiting for
                    // this result.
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
                    AccidentInsuranceService_.super.saveToCache(dao, key, value);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
