/*
 * Tells the server the user is quitting, sending the JPush registration id together with the
 * latitude and longitude last cached under PreferenceDao.LAT and LNG, for example by
 * PreferenceService.saveCoordinate. The response is delivered through RxUtils.ioMainTransformer.
 */
package com.zaltarix.zaltarix.service;

import cn.jpush.android.api.JPushInterface;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean(scope = EBean.Scope.Singleton)
public class QuitService extends BaseService {

    public Observable<BaseEntity> quit() {
        String latitude = (String) cache.get(PreferenceDao.LAT);
        String longitude = (String) cache.get(PreferenceDao.LNG);
        return apiService.quit(JPushInterface.getRegistrationID(ApplicationZaltarix_.getInstance()), latitude, longitude)
                         .compose(RxUtils.<BaseEntity>ioMainTransformer());
    }
}
