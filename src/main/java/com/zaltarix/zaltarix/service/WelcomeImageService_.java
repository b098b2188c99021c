/*
 * Creates the one WelcomeImageService on first request, keeping the application context and
 * filling its cache, DAO and BaseService fields from their singletons. initWelcomeImage and
 * updateWelcomeImage are queued on KERNEL_NETWORK_TWO, which they share with update checks. Saves
 * are queued on CACHE. Every override returns before its work runs, and the shared run helper
 * forwards any failure to the default uncaught-exception handler.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.GradeDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.WelcomeImageDao_;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.City;
import java.io.Serializable;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects WelcomeImageService's beans and runs its @Background methods on their serial queues. */
public final class WelcomeImageService_ extends WelcomeImageService {
    private Context context_;
    private static WelcomeImageService_ instance_;

    private WelcomeImageService_(Context context) {
        context_ = context;
    }

    public static WelcomeImageService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new WelcomeImageService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        dao = WelcomeImageDao_.getInstance_(context_);
        baseService = BaseService_.getInstance_(context_);
        cityDao = CityDao_.getInstance_(context_);
        // welcomeImageDao gets the same WelcomeImageDao_.getInstance_ result as dao, so the base
        // class can reach it under either field name.
        welcomeImageDao = WelcomeImageDao_.getInstance_(context_);
        gradeDao = GradeDao_.getInstance_(context_);
    }

    @Override
    public void initWelcomeImage() {
        // The super:: method reference binds to the inherited implementation. A plain this::
        // reference would call this override again and keep queuing tasks without ever doing the
        // work.
        run("KERNEL_NETWORK_TWO", WelcomeImageService_.super::initWelcomeImage);
    }

    @Override
    public void updateWelcomeImage(final City city) {
        // city is captured now and used when the task runs, after earlier KERNEL_NETWORK_TWO tasks
        // such as initWelcomeImage have finished.
        run("KERNEL_NETWORK_TWO", () -> WelcomeImageService_.super.updateWelcomeImage(city));
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        run("CACHE", () -> WelcomeImageService_.super.saveToCache(baseDao, model));
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        run("CACHE", () -> WelcomeImageService_.super.saveToCache(baseDao, key, model));
    }

    /**
     * The serial name selects the queue, and tasks with the same name run one at a time in
     * submission order. Every override here goes through this helper, so they all share the same
     * catch-and-forward handling.
     */
    private static void run(String serial, Runnable work) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, serial) {
            public void execute() {
                try {
                    work.run();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
