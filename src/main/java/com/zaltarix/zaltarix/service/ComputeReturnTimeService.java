/*
 * Sends return-time and lease queries for a car and pick-up/return window to the backend. The
 * first returns an RxJava 1 Subscription that feeds a callback; the second returns a proxy bound
 * to a lifecycle owner.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.ComputeReturnTime;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 计算还车时间
 */
@EBean(scope = EBean.Scope.Singleton)
public class ComputeReturnTimeService extends BaseService {
    /**
     * Responses that are null, not successful, or have no result are dropped without any callback,
     * so the action runs only for usable results. Errors go to the handler from
     * getActionThrowable.
     */
    public Subscription computeReturnTime(String car_sn, String pick_up_time, String return_time, Action1<ComputeReturnTime> action) {
        return apiService.computeReturnTime(car_sn, pick_up_time, return_time)
                .filter(computeReturnTime -> (computeReturnTime != null && computeReturnTime.isSuccess() && computeReturnTime.getResult() != null))
                .compose(RxUtils.ioMainTransformer())
                .subscribe(action, getActionThrowable());
    }

    /**
     * No filtering here: every response that passes RxUtils.transformer reaches the subscriber,
     * and the subscription ends with the owner's lifecycle.
     */
    public ObservableSubscribeProxy<ComputeReturnTime> computeLease(LifecycleOwner lifecycleOwner, String car_sn, String pick_up_time, String return_time) {
        return apiService.computeLease(car_sn, pick_up_time, return_time)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(lifecycleOwner));
    }
}
