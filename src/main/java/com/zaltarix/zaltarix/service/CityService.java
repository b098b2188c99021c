package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.CityListEntity;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

/**
 * City lists and the current city (cached through CityDao).
 */
@EBean(scope = EBean.Scope.Singleton)
public class CityService extends BaseService {
    @Bean
    CityDao cityDao;

    public ObservableSubscribeProxy<CityListEntity> getCityList(LifecycleOwner owner) {
        return apiService.getCityList().doOnNext(this::saveByName).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /** The cities a car taken at the store at that time can be returned in. */
    public Subscription getReturnCityList(String takeCarStoreId, String expectedTakeAt, Action1<CityListEntity> onNext) {
        return apiService.getReturnCity(takeCarStoreId, expectedTakeAt)
                .filter(this::isSuccess)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    /**
     * The current city: the cached one, else the first city of the list, which is then cached.
     */
    private Observable<City> curCity() {
        return Observable.concat(Observable.fromCallable(() -> {
                    City city = getDataFromCache(cityDao);
                    return city == null ? new ArrayList<City>() : java.util.Collections.singletonList(city);
                }).flatMapIterable(list -> list),
                apiService.getCityList()
                        .filter(list -> isSuccess(list) && ListUtils.isNotEmpty(list.getResult()))
                        .doOnNext(this::saveByName)
                        .map(list -> list.getResult().get(0))
                        .doOnNext(city -> saveToCache(cityDao, city)))
                .take(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Caches each city under its name, where the located city is looked up. */
    private void saveByName(CityListEntity list) {
        if (isSuccess(list) && list.getResult() != null) for (City city : list.getResult()) cityDao.saveByName(city);
    }

    private Subscription subscribe(Observable<City> observable, Action1<City> onNext) {
        Disposable d = observable.subscribe(onNext::call, Throwable::printStackTrace);
        return Subscriptions.create(d::dispose);
    }

    public ObservableSubscribeProxy<City> getFirstCity(LifecycleOwner owner) {
        return curCity()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public Subscription getCityForRenting(Action1<City> onNext) {
        return subscribe(curCity(), onNext);
    }

    public Subscription getCurCityForSearchStore(Action1<City> onNext) {
        return subscribe(curCity(), onNext);
    }

    /** Cities whose name or pinyin contains the keyword, ignoring case; a blank keyword keeps all. */
    public void fuzzyQuery(List<City> cities, String keyword, Action1<List<City>> onNext) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<City> out = new ArrayList<>();
        if (cities != null) {
            for (City city : cities) {
                if (key.isEmpty() || contains(city.getArea(), key) || contains(city.getCity_py(), key) || contains(city.getCity_pinyin(), key)) {
                    out.add(city);
                }
            }
        }
        onNext.call(out);
    }

    private static boolean contains(String s, String key) {
        return s != null && s.toLowerCase(Locale.ROOT).contains(key);
    }

    /** The side bar labels: each city's label once, in list order. */
    public void getSideBarList(List<City> cities, Func1<City, String> labelOf, Action1<List<String>> onNext) {
        List<String> out = new ArrayList<>();
        if (cities != null) {
            for (City city : cities) {
                String label = labelOf.call(city);
                if (label != null && !out.contains(label)) out.add(label);
            }
        }
        onNext.call(out);
    }

    /**
     * The popular cities, filed under popularLetter. The city list from the server carries no
     * popularity mark, so there are none.
     */
    public void getPopularCity(List<City> cities, String popularLetter, Action1<List<City>> onNext) {
        onNext.call(new ArrayList<>());
    }
}
