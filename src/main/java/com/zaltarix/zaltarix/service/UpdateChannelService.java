/*
 * Registers the device's push registration ID with the server, together with the cached latitude
 * and longitude, on the "KERNEL_NETWORK" serial background queue. The request is tied through
 * addSubscription to the activity found from context, and its reply is ignored.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.utils.ActivityUtils;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.functions.Actions;

@EBean(scope = EBean.Scope.Singleton)
public class UpdateChannelService extends BaseService {

    @Bean
    PreferenceDao preferenceDao;

    @Background(serial = "KERNEL_NETWORK")
    public void updateChannel(Context context) {
        // Any exception in this block, such as a cached coordinate that is not a String failing
        // the cast, is swallowed without logging.
        try {
            String lat = (String) cache.get(PreferenceDao.LAT);
            String lng = (String) cache.get(PreferenceDao.LNG);
            String rid = JPushInterface.getRegistrationID(ApplicationZaltarix_.getInstance());
            // A blank registration ID means no request is sent.
            if (StringUtils.isNotBlank(rid)) {
                ActivityUtils.getBaseActivity(context)
                        .addSubscription(apiService.updateChannel(rid, lat, lng)
                                .compose(RxUtils.ioMainTransformer())
                                .subscribe(Actions.empty(), getActionThrowable()));
            }
        } catch (Exception e) {

        }
    }
}
