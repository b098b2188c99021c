/*
 * Singleton subclass of HelpCenterService that wires its cache and base-data service and moves
 * both saveToCache variants onto the CACHE background queue. getInstance_ builds the one instance
 * on the first call, bound to the application context. The saveToCache overrides return at once
 * and run the inherited write later.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpCenterService_ extends HelpCenterService
{
  private Context context_;
  private static HelpCenterService_ instance_;

  private HelpCenterService_(Context context) {
    context_ = context;
  }

  public static HelpCenterService_ getInstance_(Context context) {
    if (instance_ == null) {
      // The current view-change notifier is set aside during construction and init_, then put
      // back, which leaves the caller's notifier as it was.
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
      // Holding the application context instead of the caller's context keeps the singleton from
      // being tied to one activity.
      instance_ = new HelpCenterService_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }
    return instance_;
  }

  private void init_() {
    cache = Cache_.getInstance_(context_);
    baseDataService = BaseDataService_.getInstance_(context_);
  }

  @Override
  public void saveToCache(final BaseDao baseDao, final BaseEntity entity) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
      @Override
      public void execute() {
        try {
          HelpCenterService_.super.saveToCache(baseDao, entity);
        } catch (Throwable e) {
          // A failed write cannot be thrown back to the caller, who has already returned, so it
          // goes to the default uncaught-exception handler.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    }
    );
  }

  @Override
  public void saveToCache(final BaseDao baseDao, final String key, final Serializable entity) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
      @Override
      public void execute() {
        try {
          HelpCenterService_.super.saveToCache(baseDao, key, entity);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    }
    );
  }

}
