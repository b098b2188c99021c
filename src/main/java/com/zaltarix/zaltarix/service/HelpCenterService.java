/*
 * Singleton service that loads help-center content. It takes the base data stream and uses the
 * result's easy_zu_xieyi_id to request the help-center page. Each reply is delivered to the
 * callback on the main thread.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.HelpCenter;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class HelpCenterService extends BaseService {

    @Bean
    BaseDataService baseDataService;

    public Subscription getHelpCenterContent(Action1<HelpCenter> _case) {

        return baseDataService.getBaseDataObservable().flatMap(new Func1<BaseData, Observable<HelpCenter>>() {
            @Override
            public Observable<HelpCenter> call(BaseData baseData) {

                // A base-data reply with a null result throws here, and the error then goes to
                // getActionThrowable() rather than _case.
                return apiService.getHelpCenter(baseData.getResult().getEasy_zu_xieyi_id());

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(_case, getActionThrowable());

    }
}
