/*
 * Wraps three balance calls so that each reaches the caller as an AutoDispose proxy tied to a
 * lifecycle owner. No request goes out until the caller subscribes. The subscription is disposed
 * when the owner reaches the lifecycle event that matches the one it was subscribed in.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.BalanceCheckIdNumberEntity;
import com.zaltarix.zaltarix.model.ChangePassword;
import com.zaltarix.zaltarix.model.NewPayResponseEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

/**
 * Balance pay password and identity checks. Passwords arrive already RSA-encrypted (RSAUtils).
 */
@EBean(scope = EBean.Scope.Singleton)
public class BalanceService extends BaseService {

    /** Pays the order described by jsonString with the balance password. */
    public ObservableSubscribeProxy<NewPayResponseEntity> checkBalancePassword(LifecycleOwner owner, String jsonString, String rsaPassword, String payType) {
        // jsonString, rsaPassword and payType go to payResponse unchanged; the password is neither
        // encrypted nor checked here.
        return apiService.payResponse(jsonString, rsaPassword, payType).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<ChangePassword> checkBalancePayPassword(LifecycleOwner owner, String rsaPassword) {
        return apiService.checkBalancePayPassword(rsaPassword).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * idNumber is passed through as given, with no format check before the request.
     */
    public ObservableSubscribeProxy<BalanceCheckIdNumberEntity> checkIdNumber(LifecycleOwner owner, String idNumber) {
        return apiService.checkIdNumber(idNumber).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }
}
