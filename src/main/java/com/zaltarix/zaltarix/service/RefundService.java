/*
 * Loads paged refund orders and single refund details from the API. Each result is bound to the
 * caller's lifecycle and disposed at ON_DESTROY. getInstance creates the object on its first call
 * and returns that same object afterwards.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.RefundDetailEntity;
import com.zaltarix.zaltarix.model.RefundEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RefundService extends BaseService {

    private static RefundService instance;

    private RefundService() {}

    public static RefundService getInstance() {
        if (instance == null) {
            instance = new RefundService();
        }
        return instance;
    }

    public ObservableSubscribeProxy<RefundEntity> getOrders(LifecycleOwner owner, int page, int size) {
        // page and size go to the server unchanged. Because disposal is tied to ON_DESTROY,
        // stopping the screen does not cancel the request.
        return apiService.getRefundOrders(page, size)
                         .compose(RxUtils.<RefundEntity>transformer())
                         .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
    }

    public ObservableSubscribeProxy<RefundDetailEntity> getDetail(LifecycleOwner owner, String orderId) {
        // orderId is sent as given, with the same ON_DESTROY binding as getOrders.
        return apiService.getRefundDetail(orderId)
                         .compose(RxUtils.<RefundDetailEntity>transformer())
                         .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
    }
}
