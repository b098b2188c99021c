/*
 * Requests covering the user's credit authorizations: listing them, unbinding one, freezing,
 * checking and fetching an authorization URL. Each request passes through RxUtils.transformer and
 * is bound to the caller's lifecycle with AutoDispose. Only freezeAlipayFundAuth post-processes
 * its response, with a toast and a filter before delivery.
 */
package com.zaltarix.zaltarix.service;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.AlipayAuthEntity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.CreditAuthListEntity;
import com.zaltarix.zaltarix.model.CreditAuthUrlXbxyEntity;
import com.zaltarix.zaltarix.model.JdCreditAuthUnbindEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CreditAuthService extends BaseService {
    /**
     * Passes the list response through unchanged; nothing is cached.
     */
    public ObservableSubscribeProxy<CreditAuthListEntity> getCreditAuthList(LifecycleOwner lifecycleOwner) {
        return apiService.getCreditAuthList()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * Takes no arguments; which binding is removed is left to the backend.
     */
    public ObservableSubscribeProxy<JdCreditAuthUnbindEntity> unbindJdCreditAuth(LifecycleOwner lifecycleOwner) {
        return apiService.unbindJdCreditAuth()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * The first filter always passes but shows a toast when the result says no authorization is
     * needed. The second filter then drops any response with an empty src, so the subscriber hears
     * nothing in that case. Both filters run after RxUtils.transformer, on whatever thread it
     * delivers to, and a null result throws and ends the stream with an error.
     */
    public ObservableSubscribeProxy<AlipayAuthEntity> freezeAlipayFundAuth(LifecycleOwner lifecycleOwner, String order_amount, String order_no, String operation_type, String product_code) {
        return apiService.freezeAlipayFundAuth(order_amount, order_no, operation_type, product_code)
                .compose(RxUtils.transformer())
                .filter(alipayAuthEntity -> {
                    if (alipayAuthEntity.getResult().isNot_necessary()) {
                        ToastUtils.showShort("暂没有必要授权");
                    }
                    return true;
                })
                .filter(alipayAuthEntity -> !TextUtils.isEmpty(alipayAuthEntity.getResult().getSrc()))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * Order number in, status out; each response that passes the transformer reaches the
     * subscriber.
     */
    public ObservableSubscribeProxy<BaseEntity> checkAlipayFundAuth(LifecycleOwner lifecycleOwner, String orderNo) {
        return apiService.checkAlipayFundAuth(orderNo)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * Returns the URL response as is; nothing here checks it for emptiness.
     */
    public ObservableSubscribeProxy<CreditAuthUrlXbxyEntity> getCreditAuthUrlXbxy(LifecycleOwner lifecycleOwner) {
        return apiService.getCreditAuthUrlXbxy()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

}
