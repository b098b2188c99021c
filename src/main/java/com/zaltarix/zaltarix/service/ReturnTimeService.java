/*
 * Passes return-time requests straight through to ComputeReturnTimeService, which delivers the
 * result to onResult and returns the Subscription.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.model.ComputeReturnTime;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The lease of a store's rental period, as the server computes it.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ReturnTimeService {
    /**
     * Set by ReturnTimeService_.init_ and null before that, so computeReturnTime cannot be used on
     * an instance that was not wired.
     */
    @Bean
    ComputeReturnTimeService computeReturnTimeService;

    public Subscription computeReturnTime(String storeId, String takeAt, String returnAt, Action1<ComputeReturnTime> onResult) {
        return computeReturnTimeService.computeReturnTime(storeId, takeAt, returnAt, onResult);
    }
}
