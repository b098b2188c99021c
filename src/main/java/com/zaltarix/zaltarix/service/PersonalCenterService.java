/*
 * Loads the member's personal-center profile as RxJava 1 Subscriptions or lifecycle-bound RxJava 2
 * streams, and wraps several smaller account requests the same way. The RxJava 1 profile paths
 * drop unsuccessful or result-less responses and write the rest to personalCenterDao.
 * getPersonalCenter reads that cache first, so a cached profile is served without a network call.
 * updatePersonalInfoToUser also copies identity fields into the cached User. Local helpers filter
 * member-center banners and check whether the licence and emergency-contact parts of a profile are
 * filled in.
 */
package com.zaltarix.zaltarix.service;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.PersonalCenterDao;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.DoctorEasyRentStatusEntity;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.ImInfoEntity;
import com.zaltarix.zaltarix.model.MyEvaluationEntity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.network.ApiService;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class PersonalCenterService extends BaseService {

    /**
     * The injected DAOs are passed to the inherited cache helpers to choose which record is read
     * or written.
     */
    @Bean
    PersonalCenterDao personalCenterDao;
    @Bean
    UserDao userDao;
    @Bean
    LoginService loginService;
    @Bean
    BaseDataService baseDataService;

    /**
     * Responses that fail isSuccess or carry no result are dropped, so subscriber is not called
     * for them. Passing responses are cached in doOnNext, ahead of the transformer.
     */
    public Subscription getPersonalInfo(Action1<PersonalCenter> subscriber) {

        return apiService
                .getPersonalInfo()
                .filter(personalCenter -> isSuccess(personalCenter) && personalCenter.getResult() != null)
                .doOnNext(personalCenter -> saveToCache(personalCenterDao, personalCenter))
                .compose(RxUtils.ioMainTransformer())
                .subscribe(subscriber, getActionThrowable());
    }

    /**
     * Returns an unsubscribed stream; the request and the cache write happen once per
     * subscription.
     */
    public rx.Observable<PersonalCenter> getPersonalInfo() {
        return apiService
                .getPersonalInfo()
                .filter(personalCenter -> isSuccess(personalCenter) && personalCenter.getResult() != null)
                .doOnNext(personalCenter -> saveToCache(personalCenterDao, personalCenter))
                .compose(RxUtils.ioMainTransformer());
    }

    /**
     * delay postpones the request itself: getPersonalInfoRx2 is called only after delaySeconds.
     * Unlike the RxJava 1 forms, this path neither filters by isSuccess nor writes the cache.
     */
    public ObservableSubscribeProxy<PersonalCenter> getPersonalInfo(LifecycleOwner owner, int delaySeconds) {
        return io.reactivex.Observable.just(apiService)
                .delay(delaySeconds, TimeUnit.SECONDS)
                .flatMap(new Function<ApiService, io.reactivex.Observable<PersonalCenter>>() {
                    @Override
                    public io.reactivex.Observable<PersonalCenter> apply(ApiService apiService) throws Exception {
                        return apiService.getPersonalInfoRx2();
                    }
                })
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<PersonalCenter> getPersonalInfo(LifecycleOwner owner) {
        return getPersonalInfo(owner, 0);
    }

    /**
     * Emits at most one id. The profile must have a result, has_long_term_mortgage must be true
     * and the channel list must be non-empty; the first channel with code "easy_rent" then
     * supplies the id. If any condition fails, the stream completes with no item. The transformer
     * is applied before these filters.
     */
    public ObservableSubscribeProxy<String> getEasyRentOrderChannelId(LifecycleOwner owner) {//获取快租 orderChannelId
        return apiService
                .getPersonalInfoRx2()
                .compose(RxUtils.transformer())
                .filter(personalCenter -> personalCenter.getResult() != null)
                .filter(personalCenter ->
                        personalCenter.getResult().isHas_long_term_mortgage()
                                && ListUtils.isNotEmpty(personalCenter.getResult().getOrder_channels())
                )
                .flatMap(personalCenter ->
                        io.reactivex.Observable.fromIterable(personalCenter.getResult().getOrder_channels())
                )
                .filter(easyRentOrderChannel -> "easy_rent".equals(easyRentOrderChannel.getOrder_channel_code()))
                .take(1)
                .map(PersonalCenter.ResultEntity.OrderChannelsEntity::getOrder_channel_id)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }


    public Subscription getPersonalCenter(Action1<PersonalCenter> onNext) {
        return getPersonalCenter(onNext, getActionThrowable());
    }

    /**
     * Cache first: concat subscribes to the network source only after the cache source completes,
     * and takeFirst unsubscribes after the first profile with a result. A valid cached profile is
     * returned with no request and no refresh; otherwise the network profile is cached and
     * delivered. If neither yields one, onNext is never called.
     */
    public Subscription getPersonalCenter(Action1<PersonalCenter> onNext, Action1<Throwable> onError) {
        return Observable
                .concat(
                        Observable.fromCallable(() -> (PersonalCenter) getDataFromCache(personalCenterDao)).filter(personalCenter -> personalCenter != null && personalCenter.getResult() != null),
                        apiService
                                .getPersonalInfo()
                                .filter(personalCenter -> personalCenter != null && personalCenter.getResult() != null)
                                .doOnNext(personalCenter -> saveToCache(personalCenterDao, personalCenter))
                )
                .takeFirst(personalCenter -> personalCenter != null && personalCenter.getResult() != null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, onError);
    }

    /**
     * After caching the profile, reads the cached User, copies the id number and member name into
     * it and saves it back. A cached User with a result must exist; otherwise the exception ends
     * the stream with an error.
     */
    public ObservableSubscribeProxy<PersonalCenter> updatePersonalInfoToUser(LifecycleOwner owner) {
        return apiService
                .getPersonalInfoRx2()
                .filter(personalCenter -> isSuccess(personalCenter) && personalCenter.getResult() != null)
                .doOnNext(personalCenter -> {
                    saveToCache(personalCenterDao, personalCenter);
                    User user = (User) getDataFromCache(userDao);
                    user.getResult().setId_number(personalCenter.getResult().getId_number());
                    user.getResult().setMember_name(personalCenter.getResult().getMember_name());
                    saveToCache(userDao, user);
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /** The RxJava 1 form of the above. */
    public Subscription updatePersonalInfoToUser(Action1<PersonalCenter> onNext) {
        // Same merge as the RxJava 2 form, but errors go to getActionThrowable instead of the
        // caller.
        return apiService
                .getPersonalInfo()
                .filter(personalCenter -> isSuccess(personalCenter) && personalCenter.getResult() != null)
                .doOnNext(personalCenter -> {
                    saveToCache(personalCenterDao, personalCenter);
                    User user = (User) getDataFromCache(userDao);
                    user.getResult().setId_number(personalCenter.getResult().getId_number());
                    user.getResult().setMember_name(personalCenter.getResult().getMember_name());
                    saveToCache(userDao, user);
                })
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    public ObservableSubscribeProxy<MyEvaluationEntity> getMyEvaluation(BaseActivity baseActivity) {
        return apiService.getMyEvaluation()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    public ObservableSubscribeProxy<BaseEntity> unBindWechat(BaseActivity baseActivity) {
        return apiService.unbindWechat("app")
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    public ObservableSubscribeProxy<BaseEntity> bindWechat(BaseActivity baseActivity, String code) {
        return apiService.bindWechat("app", code)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }


    public ObservableSubscribeProxy<ImInfoEntity> getIMInfo(LifecycleOwner owner) {
        return apiService.getIMInfo()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));

    }

    public ObservableSubscribeProxy<DoctorEasyRentStatusEntity> getDoctorEasyRentStatus(BaseActivity baseActivity) {
        return apiService.getDoctorEasyRentStatus()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    public ObservableSubscribeProxy<BaseEntity> syncWechatAvatar(BaseActivity baseActivity, String photoStr) {
        return apiService.syncWechatAvatar(photoStr)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    /**
     * Keeps only non-null entries with page_type "propaganda" and group "member_center", in their
     * original order. They are delivered once as a list on the main thread; the list is empty when
     * none match.
     */
    public Subscription filterMemberCenterBanner(GuangGao guangGao, Action1<List<GuangGao.ResultEntity>> action1) {
        return Observable
                .just(guangGao)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<GuangGao, Observable<GuangGao.ResultEntity>>() {
                    @Override
                    public Observable<GuangGao.ResultEntity> call(GuangGao guangGao) {
                        return Observable.from(guangGao.getResult());
                    }
                })
                .filter(new Func1<GuangGao.ResultEntity, Boolean>() {
                    @Override
                    public Boolean call(GuangGao.ResultEntity contentEntity) {
                        return contentEntity != null && "propaganda".equals(contentEntity.getPage_type()) && "member_center".equals(contentEntity.getGroup());
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, getActionThrowable());
    }

    /**
     * True only when all four licence fields are non-blank, with whitespace-only counting as
     * blank. A null profile or result gives false.
     */
    public boolean isFinishDrivingLicence(PersonalCenter personalCenter) {
        if (personalCenter == null || personalCenter.getResult() == null) {
            return false;
        }
        PersonalCenter.ResultEntity result = personalCenter.getResult();

        if (!StringUtils.isBlank(result.getDriver_lience())
                && !StringUtils.isBlank(result.getDriving_license_first_get_at())
                && !StringUtils.isBlank(result.getDriving_license_start_at())
                && !StringUtils.isBlank(result.getDriver_license_end_at())
        ) {
            return true;
        }
        return false;
    }

    /**
     * Both the emergency contact and the emergency mobile must be non-blank.
     */
    public boolean isFinishLinkman(PersonalCenter personalCenter) {
        if (personalCenter == null || personalCenter.getResult() == null) {
            return false;
        }
        PersonalCenter.ResultEntity result = personalCenter.getResult();
        if (!StringUtils.isBlank(result.getEmergency_contacts()) && !StringUtils.isBlank(result.getEmergency_mobile())) {
            return true;
        }
        return false;
    }

    /**
     * The stream handed to goWebView emits only when base data carries a non-empty privacy
     * statement id. That id is then used to fetch the help-center page; an empty id yields no
     * item.
     */
    public void goPrivacyProtectionStatement(LifecycleOwner owner) {
        CommonService.goWebView(owner, baseDataService.getBaseDataObservableRx2().filter(
                baseData -> !TextUtils.isEmpty(baseData.getResult().getPrivacy_protection_statement_xieyi_id())
                ).flatMap(baseData ->
                        apiService.getHelpCenter(baseData.getResult().getPrivacy_protection_statement_xieyi_id()))
                , "隐私保护声明");
    }

    public ObservableSubscribeProxy<BaseEntity> startUpDetails(BaseActivity baseActivity, String phone, String area_code, String price) {
        return apiService.startUpDetails(phone, area_code, price)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    /**
     * Bound through RxUtils.bindLifecycleOnDestory with to(...), rather than the
     * as(AutoDispose...) call used elsewhere.
     */
    public ObservableSubscribeProxy<BaseEntity> memberMigrate(LifecycleOwner owner) {
        return apiService.memberMigrate()
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycleOnDestory(owner));
    }


}
