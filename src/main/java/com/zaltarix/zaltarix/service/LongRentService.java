/*
 * Fetches long-rent content and car-type details and submits long-rent requests with RxJava 1.
 * Each method subscribes at once, using the caller's onNext and the shared error action from
 * getActionThrowable(). The returned Subscription is not tied to any lifecycle, so the caller must
 * unsubscribe it.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.model.LongRentCarType;
import com.zaltarix.zaltarix.model.LongRentContent;
import com.zaltarix.zaltarix.model.RequestLongRent;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 长租车
 */
@EBean(scope = EBean.Scope.Singleton)
public class LongRentService extends BaseService {

    /**
     * A null response, an unsuccessful one, or one without a result is dropped by the filter, so
     * onNext simply never runs for it.
     */
    public Subscription getLongRentContent(Action1<LongRentContent> onNext) {
        return apiService.getLongRentContent()
                .filter(longRentContent -> longRentContent != null && longRentContent.isSuccess() && longRentContent.getResult() != null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext,getActionThrowable());
    }

    /**
     * carTypeId is passed straight to the API; filtering works the same way as in
     * getLongRentContent.
     */
    public Subscription getLongRentCarType(String carTypeId,Action1<LongRentCarType> onNext) {
        return apiService.getLongRentCarType(carTypeId)
                .filter(longRentCarType -> longRentCarType != null && longRentCarType.isSuccess() && longRentCarType.getResult() != null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    /**
     * Only null or unsuccessful responses are filtered out here. A successful response reaches
     * onNext even when its result is null.
     */
    public Subscription postLongRent(String carId, String pickTime,  String returnTime,
                             String pickMethod, String pickNet, String contact, String memo, Action1<RequestLongRent> onNext) {
        return apiService.postLongRent(carId, pickTime, returnTime, pickMethod, pickNet, contact, memo)
                .filter(requestLongRent -> requestLongRent != null && requestLongRent.isSuccess())
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext,getActionThrowable());
    }
}
