/*
 * Singleton service for a city's area list and a store's circle. Area lists are read from the area
 * cache under a per-city key and refreshed from the API, and a valid fresh reply is written back
 * under that key. Results reach callers in one of two ways: as events posted on BUS with an event
 * number, or through an RxJava subscription that prefers the cached copy.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.db.snappydb.dao.AreaDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.model.AreaList;
import com.zaltarix.zaltarix.model.Circle;
import com.zaltarix.zaltarix.utils.LogUtils;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class AreaService extends BaseService {

    @Bean
    protected AreaDao areaDao;

    @Bean
    PreferenceService preferenceService;

    @Bean
    StoreDao storeDao;

    public Observable<Circle> getStoreCircle(String store_id){
        return apiService.getStoreCircle(store_id)
                .compose(RxUtils.ioMainTransformer());
    }

    private AreaList getAreaByCityFromCache(String city_id) {
        return getDataFromCache(areaDao, areaDao.getKeyOfAreaAllByCity(city_id), AreaList.class);
    }

    private void saveAreaByCityId(String city_id, AreaList result) {
        saveToCache(areaDao, areaDao.getKeyOfAreaAllByCity(city_id), result);
    }

    /**
     * Runs on the CACHE serial queue. It posts any cached list tagged with eventNumber, then
     * always requests the network copy, so a listener may receive the same event number twice:
     * first cached, then fresh.
     */
    @Background(serial = "CACHE")
    public void getAreaByCity(String city_id, int eventNumber) {

        AreaList list = getAreaByCityFromCache(city_id);
        if (list != null) {
            list.setEventNumber(eventNumber);
            BUS.post(list);
        }

        getAreaByCityFromNet(city_id, eventNumber);

    }

    @Background(serial = "KERNEL_NETWORK")
    public void getAreaByCityFromNet(String city_id, int eventNumber) {

        // Any failure, including an empty stream from toBlocking().first(), is logged at info
        // level and posts nothing, so the cache is left as it was.
        try {

            AreaList result = apiService.getAllArea(city_id, preferenceService.getCoordinate())
                    .toBlocking().first();

            // Only a reply with error code "0" and a non-null areas list is cached and posted.
            if (result != null && "0".equals(result.getError_code())
                    && result.getResult() != null && result.getResult().getAreas() != null) {

                result.setEventNumber(eventNumber);
                saveAreaByCityId(city_id, result);

                BUS.post(result);

            }

        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }

    }

    /**
     * Runs the cache read on the io scheduler when subscribed, and may emit null on a miss.
     */
    Observable<AreaList> getDbObservable(String city_id) {
        return Observable.fromCallable(() ->
                getAreaByCityFromCache(city_id))
                .subscribeOn(Schedulers.io());
    }

    Observable<AreaList> getNetworkObservable(String city_id) {
        return apiService.getAllArea(city_id, preferenceService.getCoordinate())
                .subscribeOn(Schedulers.io())
                .filter(list -> isSuccess(list)
                        && list.getResult() != null
                        && list.getResult().getAreas() != null)
                .doOnNext(list -> saveAreaByCityId(city_id, list));
    }

    public Subscription getAreaList(String city_id, Action1<AreaList> onNext) {

        // concat subscribes to the network source only after the cache source completes, and
        // takeFirst unsubscribes at the first list with non-null areas. A usable cached list
        // therefore ends the stream, while a null from the cache falls through to the network. If
        // neither source yields a usable list, onNext is never called.
        return Observable.concat(
                getDbObservable(city_id),
                getNetworkObservable(city_id))
                .takeFirst(list -> list != null
                        && list.getResult() != null
                        && list.getResult().getAreas() != null)
                .filter(list -> list != null
                        && list.getResult() != null
                        && list.getResult().getAreas() != null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }
}
