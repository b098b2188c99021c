/*
 * Loads the city's BanKuai data, cached copy first and then from the network, and refreshes the
 * cache with the network copy.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.db.snappydb.dao.BanKuaiDao;
import com.zaltarix.zaltarix.model.BanKuai;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class DownloadFileService extends BaseService {
    /**
     * Supplies the per-city cache key used for both the read and the write.
     */
    @Bean
    BanKuaiDao banKuaiDao;

    /**
     * concat emits the cached copy, if it has a non-empty result, before subscribing to the
     * network call. The action can therefore run twice, once for cached data and once for fresh
     * data, or never if both are empty. A non-empty network result is saved under the same city
     * key. An error in either source goes to getActionThrowable and ends the sequence.
     */
    public Subscription getAll(String city_id, Action1<BanKuai> action) {
        return Observable.concat(Observable
                .fromCallable(() -> (BanKuai) getDataFromCache(banKuaiDao, banKuaiDao.getKeyByCity(city_id), BanKuai.class))
                .filter(cache -> (cache != null && cache.getResult() != null && cache.getResult().size() > 0))
                .compose(RxUtils.ioMainTransformer()), apiService.getBanKuai(city_id)
                .filter(banKuai -> (banKuai != null && banKuai.getResult() != null && banKuai.getResult().size() > 0))
                .doOnNext(result -> saveToCache(banKuaiDao, banKuaiDao.getKeyByCity(city_id), result))
                .compose(RxUtils.ioMainTransformer()))
                .compose(RxUtils.ioMainTransformer())
                .subscribe(action, getActionThrowable());
    }

}
