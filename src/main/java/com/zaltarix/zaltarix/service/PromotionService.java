/*
 * Fetches the promotions recommended for a store over a take and return time, and passes each
 * successful answer to the caller's callback on the main thread.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.model.HuoDong;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The promotions recommended for a store and rental period.
 */
@EBean(scope = EBean.Scope.Singleton)
public class PromotionService extends BaseService {

    public Subscription queryPromotions(String storeId, String takeAt, String returnAt, Action1<HuoDong> onResult) {
        // Unsuccessful answers are dropped without any callback, and errors go to
        // getActionThrowable.
        return apiService.getRecommendPromotions(storeId, takeAt, returnAt)
                .filter(this::isSuccess)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onResult, getActionThrowable());
    }
}
