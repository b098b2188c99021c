/*
 * Fetches the car categories for a store and rental period in three forms: a lifecycle-bound
 * RxJava 2 proxy, a callback form and an RxJava 1 form. It keeps the chosen car type in the
 * in-memory cache and its DAO. The sorting and filtering helpers work on lists locally, without
 * network calls.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.CarTypeListEntity;
import com.zaltarix.zaltarix.model.OtherStoreList;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

/**
 * Car types of a store for a rental period, their price order and category filter, and the
 * current car type.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CarTypeService extends BaseService {
    /**
     * Category value that keeps every vehicle name. filterCarByCategory matches it with equals, so
     * it must be passed exactly as this string.
     */
    public static final String ALL = "全部";

    @Bean
    protected CarTypeDao carTypeDao;
    @Bean
    protected StoreDao storeDao;
    @Bean
    protected PreferenceDao preferenceDao;

    /**
     * Runs later on the CACHE serial queue and ignores a null model. Otherwise the model is put in
     * the cache under CUR_KEY and then written through the DAO.
     */
    @Background(serial = CACHE)
    public void saveCur(CarTypeEntity model) {
        if (model != null) {
            cache.put(carTypeDao.CUR_KEY, model);
            carTypeDao.saveCur(model);
        }
    }

    public ObservableSubscribeProxy<CarTypeListEntity> getCarCategories(LifecycleOwner owner, String takeAt, String returnAt, String cityId,
                                                                        String orderChannelId, String takeStoreId, String returnStoreId, boolean isShowEasyRentPrice) {
        // takeStoreId fills both the leading store slot and the take-store slot of the request.
        return apiService.getCarCategories(takeStoreId, takeAt, returnAt, cityId, orderChannelId, takeStoreId, returnStoreId, isShowEasyRentPrice)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * Only a successful answer with car categories reaches onNext. promotionCode, vehicleName and
     * memberId have no request parameter and are not sent.
     */
    public Subscription getSmallCarTypeByStoreFromNet(String storeId, String takeAt, String returnAt, String promotionCode, String cityId,
                                                      String vehicleName, String orderChannelId, String memberId, String takeStoreId,
                                                      String returnStoreId, boolean isShowEasyRentPrice, Action1<CarTypeListEntity> onNext) {
        // The filter drops failed replies and replies without car categories, so onNext is not
        // called and nothing reports the drop; errors are only printed.
        Disposable d = apiService.getCarCategories(storeId, takeAt, returnAt, cityId, orderChannelId, takeStoreId, returnStoreId, isShowEasyRentPrice)
                .filter(list -> isSuccess(list) && list.getResult() != null && list.getResult().getCar_categories() != null)
                .compose(RxUtils.transformer())
                .subscribe(onNext::call, Throwable::printStackTrace);
        // Wraps the RxJava 2 Disposable in an RxJava 1 Subscription so the caller can cancel the
        // request by unsubscribing.
        return Subscriptions.create(d::dispose);
    }

    /** The stores near the given one that have the car type for the same times. */
    public Observable<OtherStoreList> getOtherStoreFromNet(Store store, String takeTime, String returnTime, CarTypeEntity carType) {
        return Observable.<OtherStoreList>create(subscriber -> {
            // Inside an RxJava 1 Observable, the RxJava 2 request is subscribed on the io
            // scheduler and its results are delivered on the main thread. Unsubscribing disposes
            // the request through the Subscription added just after.
            Disposable d = apiService.getStoresByCarCategoryAndTime(store.getId(), carType.getId(), takeTime, returnTime, null, null)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(subscriber::onNext, subscriber::onError, subscriber::onCompleted);
            subscriber.add(Subscriptions.create(d::dispose));
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /** Sorts in place by average price; types without a price go last. */
    public void orderByPrice(List<CarTypeEntity> list, boolean lowToHigh) {
        if (list == null) return;
        // Collections.sort is stable, so types with equal prices keep their order. For example,
        // with prices "120", null and "80", low to high gives 80, 120, null and high to low gives
        // 120, 80, null.
        Collections.sort(list, (a, b) -> {
            double pa = price(a), pb = price(b);
            // Unpriced types compare after priced ones in both directions, and two unpriced types
            // compare as equal.
            if (Double.isNaN(pa) || Double.isNaN(pb)) return Double.isNaN(pa) ? (Double.isNaN(pb) ? 0 : 1) : -1;
            return lowToHigh ? Double.compare(pa, pb) : Double.compare(pb, pa);
        });
    }

    private static double price(CarTypeEntity entity) {
        try {
            // Double.parseDouble throws on null or on text that is not a number, and the catch
            // turns that into NaN; the text "NaN" also parses to NaN.
            return Double.parseDouble(entity.getAverage_price());
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    /** "全部" (or no category) keeps every car type; otherwise those whose vehicle name is the category. */
    public static List<CarTypeEntity> filterCarByCategory(List<CarTypeEntity> list, String category) {
        // Always returns a new list and leaves the input untouched; a null list gives an empty
        // result.
        List<CarTypeEntity> out = new ArrayList<>();
        if (list == null) return out;
        for (CarTypeEntity entity : list) {
            if (category == null || ALL.equals(category) || category.equals(entity.getVehicle_name())) out.add(entity);
        }
        return out;
    }
}
