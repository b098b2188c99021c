/*
 * Provides the single PreferenceService and moves its preference writes and cache writes onto the
 * "CACHE" background serial. getInstance_ builds it once on the application context, then init_
 * wires both the shared cache and the preference DAO before the instance is handed out. Each of
 * the six overrides queues the parent's method and returns immediately. All six use one serial, so
 * their writes run one at a time in call order, together with cache writes queued by the other
 * services on "CACHE".
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.model.BaseEntity;
import java.io.Serializable;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreferenceService_ extends PreferenceService {
    private Context context_;
    private static PreferenceService_ instance_;

    private PreferenceService_(Context context) {
        context_ = context;
    }

    public static PreferenceService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored so the singleton keeps no short-lived context.
            instance_ = new PreferenceService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Both fields must be set before any parent method runs, which is why init_ runs before
     * getInstance_ returns.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
        // The DAO comes from its own singleton accessor, so every user of PreferenceDao_ shares
        // the same instance.
        preferenceDao = PreferenceDao_.getInstance_(context_);
    }

    @Override
    public void saveCoordinate(final double longitude, final double latitude) {
        // The coordinate is stored later on the serial, not by the time this call returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    // Calling super runs the stored write. A plain call would reach this override
                    // and queue itself again.
                    PreferenceService_.super.saveCoordinate(longitude, latitude);
                } catch (Throwable e) {
                    // With no caller to report to, any error goes to the default uncaught
                    // exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void setShowActivePopupAd(final boolean isNeedShow) {
        // The flag is captured when the call is made, so two calls in a row are applied in that
        // same order.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    PreferenceService_.super.setShowActivePopupAd(isNeedShow);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void setDBVersion(final int version) {
        // The version write waits behind any earlier cache tasks already queued on the same
        // serial.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    PreferenceService_.super.setDBVersion(version);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void agreeRule() {
        // Returns before the agreement is stored, so a read made right after may not see it yet.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    PreferenceService_.super.agreeRule();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Same serial as the preference writes above, so entity writes and preference writes never
        // overlap.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    PreferenceService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        // The key selects the entry within baseDao, and the write runs later on the serial.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    PreferenceService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
