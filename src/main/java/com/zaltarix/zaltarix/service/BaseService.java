/*
 * Shared base for the service singletons. It holds the static ApiService used for requests, an
 * in-memory Cache backed by BaseDao storage, and error callbacks. Reads try the Cache first, fall
 * back to the dao, and copy any dao hit into the Cache. Writes and removals touch both layers.
 * resetApiService changes the ApiService for every subclass at once.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.Cache;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.network.ApiService;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.utils.page.IPage;

import java.io.Serializable;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

@EBean(scope = EBean.Scope.Singleton)
public class BaseService {
    public static final String KERNEL_NETWORK = "KERNEL_NETWORK";
    public static final String KERNEL_NETWORK_TWO = "KERNEL_NETWORK_TWO";
    public static final String KERNEL_NETWORK_THREE = "KERNEL_NETWORK_THREE";
    public static final String KERNEL_NETWORK_FIVE = "KERNEL_NETWORK_FIVE";

    @Bean
    public Cache cache;
    public final EventBus BUS = EventBus.getDefault();

    /**
     * Static and shared by all services. It stays null until resetApiService is called.
     */
    public static ApiService apiService;
    public static final String CACHE = "CACHE";

    /**
     * The returned handler ignores the throwable, so a failed stream ends with nothing reported.
     */
    public Action1<Throwable> getActionThrowable() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        };
    }

    /**
     * callback must be non-null, because onFailure is called on it after the stack trace is
     * printed.
     */
    public Action1<Throwable> getActionThrowable(final IPage.Callback callback) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                callback.onFailure();
            }
        };
    }

    /** Subscribes an RxJava 2 call for callers that keep an RxJava 1 Subscription; errors go to getActionThrowable(). */
    public <T> Subscription subscribeRx1(io.reactivex.Observable<T> call, Action1<T> onNext) {
        // Subscribes at once. Unsubscribing the returned Subscription disposes the RxJava 2
        // stream.
        io.reactivex.disposables.Disposable disposable = call.subscribe(onNext::call, getActionThrowable()::call);
        return Subscriptions.create(disposable::dispose);
    }

    @Background(serial = CACHE)
    public void saveToCache(BaseDao baseDao, BaseEntity model) {
        if (model != null) {
            cache.put(baseDao.CUR_KEY, model);
            baseDao.saveCur(model);
        }
    }

    @Background(serial = CACHE)
    public void saveToCache(BaseDao baseDao, String key, Serializable model) {
        if (model != null) {
            cache.put(key, model);
            baseDao.put(key, model);
        }
    }


    public <T extends BaseEntity> T getDataFromCache(BaseDao<T> baseDao) {
        try {
            // On a Cache miss the dao is read, and a hit is put back in the Cache so later reads
            // skip the dao. Any exception prints its trace, shows a toast and returns null, so
            // callers get null for both a miss and an error.
            T model = (T) cache.get(baseDao.CUR_KEY);
            if (model == null) {
                model = baseDao.findCur();
                if (model != null) {
                    cache.put(baseDao.CUR_KEY, model);
                }
            }
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(e);
            return null;
        }
    }

    public <T> T getDataFromCache(BaseDao baseDao, String key, Class<T> clazz) {
        try {
            T model = (T) cache.get(key);
            if (model == null) {
                // clazz tells the dao which type to read for this key.
                model = (T) baseDao.get(key, clazz);
                if (model != null) {
                    cache.put(key, model);
                }
            }
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(e);
            return null;
        }
    }

    public <T> T getDataFromCache(BaseDao baseDao, String key, Class<T> clazz, T defaultVal) {
        try {
            T model = (T) cache.get(key);
            if (model == null) {
                model = (T) baseDao.get(key, clazz);
                if (model == null) {
                    // defaultVal is returned only when both layers miss, and it is not cached. If
                    // an exception is thrown, the method returns null rather than defaultVal.
                    return defaultVal;
                } else {
                    cache.put(key, model);
                }
            }
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(e);
            return null;
        }
    }

    public boolean removeDataFromCache(BaseDao baseDao) {
        try {
            // Returns true only if both removals finish. If the Cache removal throws, the dao
            // entry is left in place.
            cache.remove(baseDao.CUR_KEY);
            baseDao.remove(baseDao.CUR_KEY);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean removeDataFromCache(BaseDao baseDao, String key) {
        try {
            cache.remove(key);
            baseDao.remove(key);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 重置接口.替换现有网络请求
     */
    public static void resetApiService(ApiService apiService) {
        // Streams already built from the old service, such as those made in
        // BaseDataService.initData, still use it.
        BaseService.apiService = apiService;
    }

    public boolean isSuccess(BaseEntity baseEntity) {
        // A null entity counts as a failure.
        return baseEntity != null && baseEntity.isSuccess();
    }
}
