/*
 * Lists, binds and unbinds bank cards through the backend. Every call passes through
 * RxUtils.transformer and is bound to the caller's lifecycle with AutoDispose.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.BindCardResult;
import com.zaltarix.zaltarix.model.CreditCardListResult;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CreditCardService extends BaseService {
    /**
     * Sent as the gateway argument on every bind request; callers cannot choose it.
     */
    private static final String GATEWAY = "unionpay_token";

    /**
     * The list response goes to the subscriber unchanged and is not cached.
     */
    public ObservableSubscribeProxy<CreditCardListResult> getBankCardList(LifecycleOwner lifecycleOwner) {
        return apiService.getBankCardList()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * Only the English account name comes from the caller; the gateway is always GATEWAY.
     */
    public ObservableSubscribeProxy<BindCardResult> bindBankCard(LifecycleOwner lifecycleOwner, String acct_name_en) {
        return apiService.bindBankCard(acct_name_en, GATEWAY)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * The id is forwarded unchanged; it is not checked for null or empty.
     */
    public ObservableSubscribeProxy<BaseEntity> unbindBankCard(LifecycleOwner lifecycleOwner, String id) {
        return apiService.unbindBankCard(id)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }
}
