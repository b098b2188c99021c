/*
 * Wraps two log-off API calls, one fetching log-off information and one performing the log-off, as
 * lifecycle-bound proxies. Neither method subscribes, so no request is sent until the caller
 * subscribes to the returned proxy.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.LogOffEntity;
import com.zaltarix.zaltarix.model.LogOffInfoEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class LogOffService extends BaseService {
    /**
     * Each call builds a new chain: apiService's observable goes through RxUtils.transformer()
     * first and is then bound to owner.
     */
    public ObservableSubscribeProxy<LogOffInfoEntity> getLogOffInfo(LifecycleOwner owner) {
        return apiService.getLogOffInfo()
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    public ObservableSubscribeProxy<LogOffEntity> logOff(LifecycleOwner owner) {
        return apiService.logOff()
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }
}
