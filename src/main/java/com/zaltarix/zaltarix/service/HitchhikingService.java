/*
 * Thin wrappers over the API for hitchhiking trips and followed cities, each switching work to IO
 * and results to the main thread with ioMainTransformer. getHitchhikingList returns an observable
 * for the caller to subscribe to. The other three subscribe at once, send the response to the
 * given action and errors to the shared handler, and return the Subscription for the caller to
 * cancel.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.model.HitchhikingAddFollowCityEntity;
import com.zaltarix.zaltarix.model.HitchhikingDetail;
import com.zaltarix.zaltarix.model.HitchhikingFollowListEntity;
import com.zaltarix.zaltarix.model.HitchhikingList;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class HitchhikingService extends BaseService {

    /**
     * Paging, route and date values are forwarded unchanged, and no request is sent until the
     * result is subscribed.
     */
    public Observable<HitchhikingList> getHitchhikingList(int page, int page_size, String origin, String destination, String date) {
        return apiService.getHitchhikingList(page, page_size, origin, destination, date)
                .compose(RxUtils.ioMainTransformer());
    }

    public Subscription getHitchhikingDetail(String tripId, Action1<HitchhikingDetail> nextAction) {
        return apiService.getHitchhikingDetail(tripId)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(nextAction, getActionThrowable());
    }

    public Subscription getHitchhikingFollowList(Action1<HitchhikingFollowListEntity> nextAction) {
        return apiService.getHitchhikingFollowList()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(nextAction, getActionThrowable());
    }

    /**
     * The caller keeps the returned Subscription to cancel the request, for example when its
     * screen closes.
     */
    public Subscription addHitchhikingFollowCity(String cityId, Action1<HitchhikingAddFollowCityEntity> nextAction) {
        return apiService.addHitchhikingFollowCity(cityId)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(nextAction, getActionThrowable());
    }

}
