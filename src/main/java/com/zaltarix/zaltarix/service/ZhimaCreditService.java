/*
 * Fetches the user's Zhima credit info and submits an auth code with a business number. Each
 * result is delivered to a callback on the main thread, and errors go to the shared handler.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.model.ZhimaAuth;
import com.zaltarix.zaltarix.model.ZhimaUserInfo;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class ZhimaCreditService extends BaseService {

    public Subscription getZhimaUserInfo(Action1<ZhimaUserInfo> action) {
        // Responses failing isSuccess or lacking a result are filtered out, so the action is just
        // not called; getZhimaAuth below passes every response through unchecked.
        return apiService.getZhimaUserInfo()
                .filter(resultBaseEntity -> isSuccess(resultBaseEntity) && resultBaseEntity.getResult() != null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(action, getActionThrowable());
    }

    public Subscription getZhimaAuth(String authCode, String bizNo, Action1<ZhimaAuth> action) {
        return apiService.getZhimaAuth(authCode, bizNo)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(action, getActionThrowable());
    }

}
