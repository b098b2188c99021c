/*
 * Supports the store search screen with three features: a landmark lookup through the API, a
 * debounced stream of search-box text, and local filtering of already loaded areas by store
 * address. textChanges and onSearchKeywordChanged bind their work to the caller's lifecycle with
 * AutoDispose. getLandMark instead uses RxJava 1 and returns a Subscription the caller holds.
 * Local filtering makes no network call and builds new Area objects that hold only the matching
 * stores.
 */
package com.zaltarix.zaltarix.service;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.model.Area;
import com.zaltarix.zaltarix.model.Landmark;
import com.zaltarix.zaltarix.model.NearbyStoreEntity;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class SearchStoreService extends BaseService {

    @Bean
    BaseService baseService;
    @Bean
    CityDao cityDao;

    private ObservableSource<NearbyStoreEntity> getStoreByKeyword(String keyword, String cityId) {
        return apiService.getStoreByKeyword(keyword, cityId)
                         .compose(RxUtils.<NearbyStoreEntity>transformer());
    }

    /**
     * 地标搜索: the stores near the landmarks matching keyword in the city
     */
    public Subscription getLandMark(String keyword, String cityName, Action1<Landmark> onResult) {
        // Results and errors arrive through ioMainTransformer, and errors go to the shared
        // getActionThrowable handler.
        return apiService.getLandMark(keyword, cityName).compose(RxUtils.ioMainTransformer()).subscribe(onResult, getActionThrowable());
    }

    /**
     * 关键字搜索
     */
    public ObservableSubscribeProxy<CharSequence> textChanges(LifecycleOwner lifecycleOwner, final TextView editText, final Button
            operation) {
        // Non-empty text always passes. Empty text passes only while the button shows one fixed
        // label, so clearing the box is reported only in that mode. The debounce then emits only
        // the last value after 400 ms without typing, e.g. typing "abc" quickly yields one "abc".
        return RxTextView.textChanges(editText).filter(new Predicate<CharSequence>() {
            @Override
            public boolean test(CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence)) {
                    return "\u5730\u56fe".equals(operation.getText().toString());
                }
                return true;
            }
        }).debounce(400, TimeUnit.MILLISECONDS)
                         .compose(RxUtils.<CharSequence>transformer())
                         .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 关键词搜索网点
     */
    public void onSearchKeywordChanged(LifecycleOwner lifecycleOwner, List<Area> areaList, final String keyword, Consumer<List<Area>>
            consumer) {
        // A null list returns without calling consumer, while an empty list still delivers an
        // empty result list.
        if (areaList == null) {
            return;
        }
        // Each area is replaced by a copy that keeps only stores whose address contains keyword,
        // and areas left with no stores are dropped. For example, keyword "Rd" keeps an area only
        // if one of its store addresses includes "Rd". The filtering runs on io and consumer runs
        // on the main thread.
        Observable.fromIterable(areaList)
                  .map(new Function<Area, Area>() {
                      @Override
                      public Area apply(Area area) {
                          return contains(area, keyword);
                      }
                  })
                  .filter(area -> ListUtils.isNotEmpty(area.getStores()))
                  .toList()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                  .subscribe(consumer, Throwable::printStackTrace);
    }

    private Area contains(Area area, String keyword) {
        List<Store> containts = containts(area.getStores(), keyword);
        // Only the area name and the filtered stores are copied into the new Area; the passed-in
        // area is left unchanged.
        return new Area().setArea_name(area.getArea_name()).setStores(containts);
    }

    private List<Store> containts(List<Store> storeList, String keyword) {
        List<Store> result = new ArrayList<>();
        for (Store store : storeList) {
            // Matching is a case-sensitive substring test, so an empty keyword keeps every store.
            if (store.getAddress().contains(keyword)) {
                result.add(store);
            }
        }
        return result;
    }
}
