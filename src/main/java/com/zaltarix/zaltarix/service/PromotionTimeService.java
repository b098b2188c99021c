package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.model.PromotionAvailableTime;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The rental period a promotion code applies to at a store, near the one asked for.
 */
@EBean(scope = EBean.Scope.Singleton)
public class PromotionTimeService extends BaseService {

    public Subscription queryAvailableTime(String storeId, String takeAt, String returnAt, String code, Action1<PromotionAvailableTime> onResult) {
        return apiService.getPromotionCodeAvailableTime(storeId, takeAt, returnAt, code)
                .filter(time -> isSuccess(time) && time.getResult() != null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onResult, getActionThrowable());
    }
}
