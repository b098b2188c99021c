/*
 * Fetches update and about info from the API. The background getUpdate blocks on the first
 * response and posts it to BUS. The other getUpdate hands results to a callback and sends errors
 * to getActionThrowable. Both drop any response unless it has a success flag, a non-null result
 * and a non-blank version.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.db.snappydb.dao.UpdateDao;
import com.zaltarix.zaltarix.model.About;
import com.zaltarix.zaltarix.model.UpdateInfo;
import com.zaltarix.zaltarix.utils.LogUtils;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class UpdateService extends BaseService {
    @Bean
    UpdateDao dao;

    /**
     * 后台异步的，用于检测本地安装的版本据服务器的版本是否落后
     *
     * @param forceUpdate 是否强制更新
     */
    @Background(serial = "KERNEL_NETWORK_TWO")
    public void getUpdate(boolean forceUpdate) {
        // Stays null if the request throws, and the exception is only logged, so a network failure
        // never reaches BUS.
        UpdateInfo updateInfo = null;
        try {
            updateInfo = apiService.getUpdateInfo().toBlocking().first();
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        // Treats a response as usable only when every field the check reads is present and the
        // version holds text.
        if (updateInfo != null && updateInfo.getResult() != null && updateInfo.isSuccess() && StringUtils.isNotBlank(updateInfo.getResult().getVersion())) {
            // With forceUpdate true, only an update the server flags as forced is posted; with
            // false, any valid update is posted.
            if (forceUpdate) {
                if (updateInfo.getResult().isForce_update()) {
                    BUS.post(updateInfo);
                }
            } else {
                BUS.post(updateInfo);
            }
        }
    }

    /**
     * Non-blocking variant that returns the Subscription so the caller can unsubscribe; invalid
     * responses are filtered out rather than reported.
     */
    public Subscription getUpdate(Action1<UpdateInfo> onNextAction) {
        return apiService.getUpdateInfo()
                .filter(updateInfo -> updateInfo != null && updateInfo.getResult() != null && updateInfo.isSuccess() && StringUtils.isNotBlank(updateInfo.getResult().getVersion()))
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNextAction, getActionThrowable());
    }

    public Observable<About> getAbout() {
        return apiService.getAbout()
                .compose(RxUtils.ioMainTransformer());
    }
}
