/*
 * Supplies a city's ad list by reading a cached copy first and falling back to the network, then
 * picks entries out of it and opens a tapped ad. getDbListObservable and getNetworkListObservable
 * are always joined with Observable.concat, so the cache is tried before the network. The network
 * path writes each usable response back under the same per-city key the cache path reads. getAll,
 * getShare2WeixinAd and getEasyRentAd stop at the first usable list, so the network is only asked
 * when the cache yields nothing, while getAllFromMain lets both sources emit. onClick prefers an
 * in-app target over a web URL.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.activity.main.ADWebViewActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.db.snappydb.dao.GuangGaoDao;
import com.zaltarix.zaltarix.model.BanKuai;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.utils.ArgUtils;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Singleton scope means every injection point shares one instance, created through the generated
 * GuangGaoService_.
 */
@EBean(scope = EBean.Scope.Singleton)
public class GuangGaoService extends BaseService {

    /**
     * Supplies both the per-city cache key and the store that the cache and network paths read and
     * write.
     */
    @Bean
    GuangGaoDao guangGaoDao;

    /**
     * Read only by getEasyRentAd, to find the city whose ads to load.
     */
    @Bean
    CityDao cityDao;

    /**
     * Used by both onClick overloads to launch the in-app target of an ad.
     */
    @Bean
    ArgUtils argUtils;


    /**
     * A missing or result-less cached entry is filtered out, so this completes without emitting
     * and concat moves on to the network source.
     */
    private Observable<GuangGao> getDbListObservable(final String cityId) {
        return Observable.fromCallable(() -> (GuangGao) getDataFromCache(guangGaoDao, guangGaoDao.keyAdAllByCity(cityId), GuangGao.class))
                .filter(guangGao -> guangGao != null && guangGao.getResult() != null)
                .compose(RxUtils.ioMainTransformer());
    }

    /**
     * Only successful responses with at least one entry pass, so a failed or empty reply neither
     * reaches the caller nor overwrites the cached list; the key matches getDbListObservable, so
     * the next call is served from cache.
     */
    private Observable<GuangGao> getNetworkListObservable(final String cityId) {
        return apiService
                .getAllGuangGao(cityId, null)
                .filter(guangGao -> isSuccess(guangGao) && guangGao.getResult() != null && guangGao.getResult().size() > 0)
                .doOnNext(guangGao -> saveToCache(guangGaoDao, guangGaoDao.keyAdAllByCity(cityId), guangGao))
                .compose(RxUtils.ioMainTransformer());
    }

    /**
     * No cache is involved here, and AutoDispose disposes the request when the lifecycle owner's
     * scope ends.
     */
    public void getWelcomeImage(LifecycleOwner lifecycleOwner, String cityId, BaseRx2Observer<GuangGao> rx2Observer) {
        apiService.getWelcomeImage(cityId)
                .compose(RxUtils.rx2IOMainTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(rx2Observer);
    }

    /**
     * takeFirst unsubscribes after the first list, so when the cache has one, concat never
     * subscribes to the network source; errors go to the shared handler.
     */
    public Subscription getAll(String cityId, Action1<GuangGao> nextAction) {
        return Observable.concat(getDbListObservable(cityId), getNetworkListObservable(cityId))
                .takeFirst(guangGao -> guangGao != null && guangGao.getResult() != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nextAction, getActionThrowable());
    }


    /**
     * 分享到微信的广告
     */
    public Observable<GuangGao.ResultEntity> getShare2WeixinAd(String cityId, String easy_zu_ad_slug) {
        // Returns the first ad whose slug equals easy_zu_ad_slug, or completes empty if none
        // matches; nothing runs until the caller subscribes. An entry with a null slug never
        // matches.
        return Observable.concat(getDbListObservable(cityId), getNetworkListObservable(cityId))
                .takeFirst(guangGao -> guangGao != null && guangGao.getResult() != null)
                .flatMap(new Func1<GuangGao, Observable<GuangGao.ResultEntity>>() {
                    @Override
                    public Observable<GuangGao.ResultEntity> call(GuangGao guangGao) {
                        return Observable.from(guangGao.getResult());
                    }
                })
                .takeFirst(new Func1<GuangGao.ResultEntity, Boolean>() {
                    @Override
                    public Boolean call(GuangGao.ResultEntity resultEntity) {
                        return resultEntity.getSlug() != null && resultEntity.getSlug().equals(easy_zu_ad_slug);
                    }
                });
    }

    /**
     * 大牌租车的广告
     */
    public Subscription getEasyRentAd(Action1<GuangGao.ResultEntity> nextAction) {

        // With no cached city, the empty string becomes the city id for both the cache key and the
        // request.
        City city = getDataFromCache(cityDao);
        String cityId = city != null ? city.getId() : "";
        return Observable.concat(getDbListObservable(cityId), getNetworkListObservable(cityId))
                .takeFirst(guangGao -> guangGao != null && guangGao.getResult() != null)
                .flatMap(new Func1<GuangGao, Observable<GuangGao.ResultEntity>>() {
                    @Override
                    public Observable<GuangGao.ResultEntity> call(GuangGao guangGao) {
                        return Observable.from(guangGao.getResult());
                    }
                })
                .takeFirst(new Func1<GuangGao.ResultEntity, Boolean>() {
                    @Override
                    public Boolean call(GuangGao.ResultEntity resultEntity) {
                        // The constant is on the left of each equals, so null fields just fail the
                        // match; e.g. page_type "propaganda" with group "easy_rent_promote" is
                        // picked.
                        return "propaganda".equals(resultEntity.getPage_type()) && "easy_rent_promote".equals(resultEntity.getGroup());
                    }
                })
                .compose(RxUtils.ioMainTransformer())
                .subscribe(nextAction, RxUtils.getAction1Throwable());
    }

    /**
     * There is no takeFirst, so the network is always queried and nextAction can run twice: once
     * with the cached list, then with the fresh one.
     */
    public Subscription getAllFromMain(String cityId, Action1<GuangGao> nextAction) {
        return Observable.concat(getDbListObservable(cityId), getNetworkListObservable(cityId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nextAction, getActionThrowable());
    }

    /**
     * 获取车型页面的广告
     */
    public Subscription filterCarTypeGuanggao(GuangGao guangGao, Action1<List<GuangGao.ResultEntity>> nextAction) {
        // Works on a list the caller already has, with no cache or network call; toList gathers
        // all matches into one list, which is empty if nothing matches.
        return Observable.just(guangGao)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<GuangGao, Observable<GuangGao.ResultEntity>>() {
                    @Override
                    public Observable<GuangGao.ResultEntity> call(GuangGao guangGaos) {
                        return Observable.from(guangGaos.getResult());
                    }
                })
                .filter(new Func1<GuangGao.ResultEntity, Boolean>() {
                    @Override
                    public Boolean call(GuangGao.ResultEntity resultEntity) {
                        return resultEntity != null
                                && "propaganda".equals(resultEntity.getPage_type())
                                && "车型页".equals(resultEntity.getGroup());
                    }
                }).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nextAction, getActionThrowable());
    }

    /**
     * An Android app extension wins over outer_url; with neither present, the tap does nothing.
     */
    public void onClick(final Context context, GuangGao.ResultEntity resultEntity) {
        if (resultEntity.getApp_extend() != null && resultEntity.getApp_extend().getAndroid() != null) {
            argUtils.startActivityForPush(context, resultEntity.getApp_extend().getAndroid());
        } else if (StringUtils.isNotBlank(resultEntity.getOuter_url())) {
            ADWebViewActivity.startActivity(context, resultEntity.getOuter_url());
        }
    }

    /**
     * Same routing as the GuangGao overload, applied to a BanKuai entry.
     */
    public void onClick(final Context context, BanKuai.ResultEntity resultEntity) {
        if (resultEntity.getApp_extend() != null && resultEntity.getApp_extend().getAndroid() != null) {
            argUtils.startActivityForPush(context, resultEntity.getApp_extend().getAndroid());
        } else if (StringUtils.isNotBlank(resultEntity.getOuter_url())) {
            ADWebViewActivity.startActivity(context, resultEntity.getOuter_url());
        }
    }

}
