/*
 * Singleton subclass of FeedbackService; it has no injected dependencies, so init_ only assigns
 * the cache. getInstance_ creates the instance once from the application context. Both saveToCache
 * overrides queue the parent's write on BackgroundExecutor under the serial "CACHE" and report any
 * failure to the default uncaught exception handler.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackService_ extends FeedbackService {
  private Context context_;

  private static FeedbackService_ instance_;

  private FeedbackService_(Context context) {
    context_ = context;
  }

  /**
   * Later calls return the first instance, whatever context they pass.
   */
  public static FeedbackService_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new FeedbackService_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    }
    return instance_;
  }

  private void init_() {
    cache = Cache_.getInstance_(context_);
  }

  public void saveToCache(final BaseDao dao, final BaseEntity entity) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
      public void execute() {
        try {
          FeedbackService_.super.saveToCache(dao, entity);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * Same background path as the overload above, for writes that carry an explicit key.
   */
  public void saveToCache(final BaseDao dao, final String key, final Serializable entity) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
      public void execute() {
        try {
          FeedbackService_.super.saveToCache(dao, key, entity);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
