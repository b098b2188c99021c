/*
 * Handles store-related requests and persists the current store. Most methods return
 * lifecycle-bound proxies that the caller subscribes to, while a few subscribe immediately with
 * rx1 actions. getStoreDetail(String) publishes its result on the event bus, and getStoreComments
 * returns the bare observable. saveCur writes the chosen store both to the shared cache and to
 * storeDao.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.model.AddFavoriteStore;
import com.zaltarix.zaltarix.model.CarDetail;
import com.zaltarix.zaltarix.model.FavoriteStoreAddEntity;
import com.zaltarix.zaltarix.model.FavoriteStoreDeleteEntity;
import com.zaltarix.zaltarix.model.FavoriteStoreEntity;
import com.zaltarix.zaltarix.model.JumpInfoEntity;
import com.zaltarix.zaltarix.model.NightServiceFeeAndDiffStoreFeeEntity;
import com.zaltarix.zaltarix.model.ReturnArea;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.model.StoreDetail;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class StoreService extends BaseService {

    @Bean
    protected StoreDao storeDao;

    /**
     * Runs on the "CACHE" serial background queue, so the caller returns before the write and the
     * write is ordered after other CACHE work.
     */
    @Background(serial = "CACHE")
    public void saveCur(Store store) {
        // A null store is ignored, leaving the previous current store in place in both the cache
        // and the DAO.
        if (store != null) {
            // The cache entry is written first and the DAO copy second, so both hold the same
            // store once this finishes.
            cache.put(storeDao.CUR_KEY, store);
            storeDao.saveCur(store);
        }
    }

    /**
     * 添加喜欢门店
     */
    public ObservableSubscribeProxy<FavoriteStoreAddEntity> addFavoriteStore(LifecycleOwner lifecycleOwner, String storeId) {
        // Uses the addFavoriteStore endpoint; the overload below calls markStore instead and
        // returns a different reply type.
        return apiService.addFavoriteStore(storeId).compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    /**
     * 添加喜欢门店; onNext gets every reply (error_code "1" means added)
     */
    public Subscription addFavoriteStore(String storeId, Action1<AddFavoriteStore> onNext) {
        return apiService.markStore(storeId).compose(RxUtils.ioMainTransformer()).subscribe(onNext, getActionThrowable());
    }

    /**
     * 获取喜欢的门店
     */
    public ObservableSubscribeProxy<FavoriteStoreEntity> getFavoriteStore(LifecycleOwner lifecycleOwner) {
        return apiService.getFavoriteStore().compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    /**
     * 取消喜欢的门店
     */
    public ObservableSubscribeProxy<FavoriteStoreDeleteEntity> deleteFavoriteStore(LifecycleOwner lifecycleOwner, String storeId) {
        return apiService.deleteFavoriteStore(storeId).compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(lifecycleOwner));

    }

    /**
     * 根据ID查询门店
     */
    public ObservableSubscribeProxy<StoreDetail> getStoreDetail(LifecycleOwner lifecycleOwner, String storeId) {
        // Passes true as the second argument, whereas getStoreDetail(String) passes null for it
        // and for the paging fields.
        return apiService.getStoreDetail(storeId, true).compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    /**
     * 根据ID查询门店, posting the StoreDetail on the EventBus
     */
    public void getStoreDetail(String storeId) {
        // Only successful replies are posted, and nothing is returned, so the request cannot be
        // cancelled and listeners must be registered on BUS to receive it.
        apiService.getStoreById(storeId, null, null, null).filter(this::isSuccess)
                .compose(RxUtils.ioMainTransformer()).subscribe(BUS::post, getActionThrowable());
    }

    /**
     * 根据ID查询门店评级
     */
    public Observable<StoreDetail> getStoreComments(String storeId, int storeDetailType, int page) {
        // Returned unsubscribed, so the caller owns the subscription. It passes storeDetailType
        // and page to the same endpoint that getStoreDetail(String) uses.
        return apiService.getStoreById(storeId, true, storeDetailType, page).compose(RxUtils.ioMainTransformer());
    }

    /**
     * 查询车辆详情
     */
    public ObservableSubscribeProxy<CarDetail> getCarDetail(LifecycleOwner lifecycleOwner, String car_type, String is_newly_pickup, String store_id) {
        return apiService.getCarDetail(car_type, is_newly_pickup, store_id).compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    /**
     * 查询还车点
     */
    public Subscription getReturnArea(String rentStoreId, String pickupDate, String rentDate, String beforeChangePrice, Action1<ReturnArea> onNext) {
        // onNext fires only for successful replies that carry a result with a non-null city list.
        return apiService.getReturnArea(rentStoreId, pickupDate, rentDate, beforeChangePrice).filter(returnArea -> isSuccess(returnArea) && returnArea.getResult() != null && returnArea.getResult().getCities() != null)
                .compose(RxUtils.ioMainTransformer()).subscribe(onNext,  getActionThrowable());
    }

    /**
     * 查询门店实时费用，深夜服务费
     */
    public ObservableSubscribeProxy<NightServiceFeeAndDiffStoreFeeEntity> getNightServiceFeeAndDiffStoreFee(LifecycleOwner lifecycleOwner, String store_id, String pick_up, String return_date, String is_newly_pickup) {
        return apiService.getNightServiceFeeAndDiffStoreFee(store_id, pick_up, return_date, is_newly_pickup)
                .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(lifecycleOwner));

    }

    /**
     * 查询门店跳转状态
     */
    public ObservableSubscribeProxy<JumpInfoEntity> getJumpInfo(LifecycleOwner lifecycleOwner, String store_id) {
        return apiService.getJumpInfo(store_id)
                .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(lifecycleOwner));

    }



}
