/*
 * Looks up stores near the location cached under PreferenceDao.LAT and LNG, either as a plain
 * nearby list or as recommendations tied to a given store. Both methods call the same endpoint and
 * return AutoDispose proxies scoped to owner, which the caller subscribes to.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.model.NearbyStoreEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class NearbyStoreService extends BaseService {

    public ObservableSubscribeProxy<NearbyStoreEntity> getNearbyStore(LifecycleOwner owner) {
        // Latitude and longitude are reread from the cache on each call, and whatever it returns
        // is cast to String before being sent.
        String lat = (String) cache.get(PreferenceDao.LAT);
        String lng = (String) cache.get(PreferenceDao.LNG);
        return apiService.getNearbyStore(lat, lng, 1, null, 0)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<NearbyStoreEntity> getRecommendStore(LifecycleOwner owner, String storId) {
        String lat = (String) cache.get(PreferenceDao.LAT);
        String lng = (String) cache.get(PreferenceDao.LNG);
        // Compared with getNearbyStore, the third and fifth arguments are swapped (0 and 1 instead
        // of 1 and 0), and storId is sent where that call passes null.
        return apiService.getNearbyStore(lat, lng, 0, storId, 1)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }
}
