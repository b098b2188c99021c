/*
 * Requests the times when a promotion is available for a car type, in two forms. One is an RxJava
 * 2 stream bound to a lifecycle. The other is an RxJava 1 Subscription that drops replies with no
 * result.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.CarTypePromotionAvailableTimeEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class CarTypePromotionAvailableTimeService extends BaseService {

    public ObservableSubscribeProxy<CarTypePromotionAvailableTimeEntity> getPromotionAvailableTime(LifecycleOwner lifecycleOwner, final String promotionTarget, final String cityNumber, final String carTypeId, final String rentStartTime, String timeZoneId, String couponItem) {
        // No result filter is applied, so callers also receive replies whose result is null. The
        // stream is disposed with the lifecycle owner.
        return apiService.getCarTypePromotionAvailableTime(promotionTarget, cityNumber, carTypeId, rentStartTime, timeZoneId, couponItem)
                .compose(RxUtils.transformer())
                //绑定生命周期
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /** The same call for RxJava 1 callers; only replies with a result reach onResult. */
    public Subscription getPromotionAvailableTime(String storeId, String takeAt, String returnAt, String promotionId, String carTypeId, String channelId,
                                                  Action1<CarTypePromotionAvailableTimeEntity> onResult) {
        // Calls a six-argument overload of the API method, which is not the overload used above.
        // Errors reach getActionThrowable(), which ignores them.
        return subscribeRx1(apiService.getCarTypePromotionAvailableTime(storeId, takeAt, returnAt, promotionId, carTypeId, channelId)
                .compose(RxUtils.transformer()).filter(time -> time.getResult() != null), onResult);
    }
}
