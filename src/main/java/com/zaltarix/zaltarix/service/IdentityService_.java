/*
 * Creates and wires the single shared IdentityService and moves its cache writes off the calling
 * thread. getInstance_ builds the instance once, using the application context. init_ then injects
 * the cache and the base-data and personal-centre services used by getPersonalBaseDataInfo. Both
 * saveToCache overloads queue the write on BackgroundExecutor under the serial id "CACHE", and
 * send any failure to the default uncaught exception handler.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IdentityService_ extends IdentityService {
    private Context context_;

    private static IdentityService_ instance_;

    private IdentityService_(Context context) {
        this.context_ = context;
    }

    public static IdentityService_ getInstance_(Context context) {
        // Only the first call constructs and initialises the instance; later calls return it
        // whatever context they pass.
        if (instance_ == null) {
            // The view notifier is cleared during construction and restored afterwards, so
            // building the bean does not register it with an enclosing view.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier .replaceNotifier(null);
            instance_ = new IdentityService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        this.cache = Cache_.getInstance_(context_);
        this.baseDataService = BaseDataService_.getInstance_(context_);
        // These must be set before use, because getPersonalBaseDataInfo reads baseDataService
        // directly.
        this.personalCenterService = PersonalCenterService_.getInstance_(context_);
    }

    public void saveToCache(final BaseDao baseDao, final BaseEntity entity) {
        // The write runs later on a background thread, so the caller cannot observe whether it
        // succeeded.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {
            public void execute() {
                try {
                    IdentityService_.super.saveToCache(baseDao, entity);
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    public void saveToCache(BaseDao baseDao, final String key, final Serializable entity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {
            public void execute() {
                try {
                    IdentityService_.super.saveToCache(baseDao, key, entity);
                } catch (Throwable throwable) {
                    // Any failure goes to the default handler, because there is no caller left to
                    // throw to.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

}
