/*
 * Singleton service that looks up stores by location. getLocStore keeps only the first shop of a
 * non-empty reply and caches it twice: as the current city under cityDao.MY_CUR_KEY, and as a
 * Store under storeDao.LOC_STORE_KEY. It delivers nothing to the caller. getRecommendStore asks by
 * city id instead and hands back only the first recommended store.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.LocStoreList;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;

/**
 * 根据GPS信息查询当前可预定的门店
 */
@EBean(scope = EBean.Scope.Singleton)
public class LocStoreService extends BaseService {

    @Bean
    BaseService baseService;

    @Bean
    CityDao cityDao;

    @Bean
    StoreDao storeDao;

    /**
     * Passes null for the city id and 0 as the last argument. Results land only in the cache, so
     * the returned Subscription is the caller's only handle.
     */
    public Subscription getLocStore(double lat,
                                    double lng, int distance) {
        return apiService.getStoreByLoc(lat, lng, distance, null, 0)
                .filter(list -> list != null
                        && list.getResult() != null
                        && list.getResult().getShop_list() != null
                        && list.getResult().getShop_list().size() > 0)
                .doOnNext(list -> {
                    // get(0) cannot fail here because the filter above let through only non-empty
                    // lists, and any further shops are ignored.
                    LocStoreList.ResultEntity.Shop shop = list.getResult().getShop_list().get(0);

                    // 缓存定位城市
                    City city = new City();
                    city.setId(shop.getCity_id());
                    // The city name is stored in the City's area field.
                    city.setArea(shop.getCity_name());
                    // The save goes through the injected baseService bean, not through this
                    // service's own saveToCache.
                    baseService.saveToCache(cityDao, cityDao.MY_CUR_KEY, city);

                    // 缓存定位门店数据
                    Store store = new Store();
                    store.setId(shop.getId());
                    store.setName(shop.getName());
                    store.setTel(shop.getTel());
                    store.setCoordinate(shop.getCoordinate());
                    store.setAddress(shop.getAddress());
                    store.setCity_id(shop.getCity_id());
                    store.setCity(shop.getCity_name());
                    store.setLng(shop.getLng());
                    store.setLat(shop.getLat());
                    store.setOpen_time(shop.getOpen_time());
                    store.setClose_time(shop.getClose_time());
                    store.setBooking_end_time(shop.getBooking_end_time());
                    store.setBooking_start_time(shop.getBooking_start_time());
                    store.setParent_id(shop.getParent_id());
                    store.setStore_type(shop.getStore_type());
                    // 缓存附近门店
                    baseService.saveToCache(storeDao, storeDao.LOC_STORE_KEY, store);
                }).compose(RxUtils.ioMainTransformer())
                .subscribe(Actions.empty(), getActionThrowable());
    }

    public Subscription getRecommendStore(String cityId,
                                          Action1<LocStoreList.ResultEntity.Recommend> _case) {
        // Passes null coordinates, distance 0 and 1 as the last argument. A reply without a
        // recommended store emits nothing, so _case is not called.
        return apiService.getStoreByLoc(null, null, 0, cityId, 1)
                .filter(list -> list != null
                        && list.getResult() != null
                        && list.getResult().getRecommend_store() != null
                        && list.getResult().getRecommend_store().size() > 0)
                .map(list -> list.getResult().getRecommend_store().get(0))
                .compose(RxUtils.ioMainTransformer())
                .subscribe(_case, getActionThrowable());
    }
}
