/*
 * Singleton subclass of LocStoreService that wires its cache, a BaseService instance and the city
 * and store DAOs. It also runs both saveToCache variants on the CACHE background queue.
 * getInstance_ creates the instance once, bound to the application context.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocStoreService_ extends LocStoreService
{
  private Context context_;
  private static LocStoreService_ instance_;

  private LocStoreService_(Context context) {
    context_ = context;
  }

  public static LocStoreService_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new LocStoreService_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }
    return instance_;
  }

  private void init_() {
    cache = Cache_.getInstance_(context_);
    // getLocStore saves through this baseService, so its cache writes go to that instance's
    // saveToCache and not to the overrides in this class.
    baseService = BaseService_.getInstance_(context_);
    cityDao = CityDao_.getInstance_(context_);
    storeDao = StoreDao_.getInstance_(context_);
  }

  @Override
  public void saveToCache(final BaseDao baseDao, final BaseEntity entity) {
    // Queued on the CACHE serial, so writes run one at a time and the caller returns before the
    // write happens. An error thrown during the write goes to the default uncaught-exception
    // handler, not to the caller.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
      @Override
      public void execute() {
        try {
          LocStoreService_.super.saveToCache(baseDao, entity);
        } catch (Throwable e) {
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
          LocStoreService_.super.saveToCache(baseDao, key, entity);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    }
    );
  }

}
