/*
 * Loads the app's base configuration (BaseData) for the fixed key list in PAR, using a local cache
 * and the network. Once injection is done, initData builds three reusable streams: a cache read,
 * and an RxJava 1 and an RxJava 2 network call. Both network calls keep only successful replies
 * that carry a result, and they write those replies to the cache as they pass.
 * getBaseDataObservable and getBaseDataObservableRx2 read the cache first and fall back to the
 * network. The other methods call the network directly, bound either to a lifecycle or to a
 * returned Subscription. initData must run before any method that uses the stored streams, because
 * until then those fields are null.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.db.snappydb.dao.BaseDataDao;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.BaseValueByMemberEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class BaseDataService extends BaseService {
    private static BaseData baseData;
    @Bean
    BaseDataDao baseDataDao;

    /**
     * Set in initData. Because it uses fromCallable, the cache read happens again on each
     * subscription and not when the stream is built.
     */
    Observable<BaseData> dbObservable;
    Observable<BaseData> networkObservable;

    io.reactivex.Observable<BaseData> networkObservableRx2;

    /**
     * The keys are joined with commas into one string, and every base-data request sends that
     * string as its single argument. A new key must be added with a comma between it and its
     * neighbours, and the last entry has no trailing comma.
     */
    private static final String PAR = "RentDayBook," +
            "FeedbackType," +
            "androidShouQiDowload," +
            "RentPeriod," +
            "long_lease_description," +
            "app_help_link," +
            "deposit_amount_list," +
            "share_deposit," +
            "shared_deposit_note," +
            "easy_zu_ad_url_new," +
            "easy_zu_xieyi_id," +
            "recommend_prize," +
            "recommendPlaceHolder," +
            "car_category_vehicle_type," +
            "orderCommitSuccessText1," +
            "orderCommitSuccessText2," +
            "zhima_credit_ad," +
            "zhima_note," +
            "xiaobai_note," +
            "xiaobai_credit_image_url," +
            "order_cancel_reason," +
            "easy_zu_ad_slug," +
            "free_ride_payment_tips," +
            "gps_city_config," +
            "AppOperationLogSwitchConfig," +
            "easy_add_oil," +
            "store_value_amount_list," +
            "AppStoreValueSwitch," +
            "scoreDescription," +
            "invoice_issue_rule," +
            "termination," +
            "accident," +
            "AlipayRealNameScopeConfig," +
            "easy_rent_is_authentication," +
            "xiaobai_tips," +
            "bind_credit_card_guide," +
            "binding_card_instructions," +
            "driving_license_appointment_tips," +
            "upload_violation_pic_examples," +
            "licence_appointment_success_tips," +
            "peccancy_instructions," +
            "coupon_usage," +
            "insurance_instruction," +
            "order_rules," +
            "MyService_v2," +
            "order_unpaid_tips," +
            "take_car_add_time," +
            "privacy_protection_statement_xieyi_id," +
            "is_show_store_type_when_jmd," +
            "is_app_show_order_confirm_h5," +
            "is_android_open_hotfix," +
            "orderPriceDetailDesc," +
            "JiguangVerifySwitch," +
            "idCardOrc," +
            "new_easy_rent_member_function," +
            "bind_credit_card_in_sfz_only," +
            "month_card_agreement_id," +
            "easy_rent_apply_entrance_type," +
            "order_confirm_rule_checked," +
            "protocol_protection_instructions," +
            "go_login_tips," +
            "is_app_show_old_order_time_select," +
            "order_deposit_note," +
            "monthly_rent_enable," +
            "draw_tickets_enable," +
            "main_center_tab_config," +
            "easy_zu_xieyi_id_new," +
            "respect_doctor_easy_rent_context," +
            "select_car_category_remind_tabs," +
            "apply_new_easy_rent_pic," +
            "upgrade_easy_rent_success_tips," +
            "new_easy_rent_dialogs," +
            "app_enable_fangche," +
            "coupon_transfer_rules," +
            "fe_easy_rent_display_config," +
            "android_disable_service_in_baidu_channel," +
            "respect_easy_rent_display_config," +
            "change_phone_tips," +
            "face_ocr_config," +
            "recharge_btn_display_config," +
            "IMAppConfig," +
            "MemberTransferShowWindows," +
            "MemberTransferTips," +
            "is_jump_switch";

    @AfterInject
    void initData() {
        // In RxJava 1 this stream may emit null when both cache layers miss. getBaseDataObservable
        // skips that null with takeFirst and then moves on to the network.
        dbObservable = Observable.fromCallable(() -> getDataFromCache(baseDataDao)).subscribeOn(Schedulers.io());
        // The filter drops failed replies and replies with a null result, so those are neither
        // cached nor emitted. doOnNext stores each kept reply through saveToCache before
        // subscribers receive it.
        networkObservable = apiService.getBaseData(PAR).subscribeOn(Schedulers.io())
                .filter(baseData -> isSuccess(baseData) && baseData.getResult() != null)
                .doOnNext(baseData -> saveToCache(baseDataDao, baseData));
        networkObservableRx2 = apiService.getBaseDataRx2(PAR).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(baseData -> isSuccess(baseData) && baseData.getResult() != null)
                .doOnNext(baseData -> saveToCache(baseDataDao, baseData));
    }

    public Subscription getBaseDataFromNetwork() {
        // Refreshes the cache with no callback. Errors go to getActionThrowable(), which ignores
        // them.
        return getBaseDataFromNetwork(Actions.empty());
    }

    public Subscription getBaseDataFromNetwork(Action1<BaseData> onNext) {
        // Builds a new pipeline instead of reusing networkObservable, with the same filter and
        // cache write.
        return apiService.getBaseData(PAR).subscribeOn(Schedulers.io()).filter(baseData -> isSuccess(baseData) && baseData.getResult() != null)
                .doOnNext(baseData -> saveToCache(baseDataDao, baseData))
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    public Subscription getBaseData(Action1<BaseData> onNext) {
        return getBaseDataObservable().compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    public ObservableSubscribeProxy<BaseData> getBaseData(LifecycleOwner owner) {
        // Goes straight to the network, with no success filter and no cache write. AutoDispose
        // disposes the stream on the owner's lifecycle event that matches the one it was
        // subscribed in.
        return apiService.getBaseDataRx2(PAR).compose(RxUtils.transformer()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public Observable<BaseData> getBaseDataObservable() {
        // concat subscribes to the network only after the cache read completes. takeFirst stops at
        // the first item with a non-null result, so a cache hit means no request is sent. On a
        // miss, the cache emits null, which is skipped, and the first filtered network reply is
        // emitted. If neither source yields a result, the stream completes empty.
        return Observable.concat(dbObservable, networkObservable).takeFirst(baseData1 -> baseData1 != null && baseData1.getResult() != null)
                .filter(baseData -> baseData != null && baseData.getResult() != null);
    }

    private io.reactivex.Observable<BaseData> getDbObservableRx2() {
        // Reads the cache right away on the calling thread, not at subscription. RxJava 2 forbids
        // null items, so a miss becomes an empty Observable.
        BaseData baseData = getDataFromCache(baseDataDao);
        if (baseData == null) {
            return io.reactivex.Observable.empty();
        } else {
            return io.reactivex.Observable.just(baseData);
        }
    }

    public io.reactivex.Observable<BaseData> getBaseDataObservableRx2() {
        // takeUntil passes each item through, including the one that matches, and then completes.
        // A cached entry with a result ends the stream before any request is sent. A cached entry
        // with a null result is still emitted, and the network reply follows it.
        return io.reactivex.Observable.concat(getDbObservableRx2(), networkObservableRx2)
                .takeUntil(baseData -> baseData != null && baseData.getResult() != null);
    }

    public ObservableSubscribeProxy<BaseData> getNetworkObservableRx2(LifecycleOwner owner) {
        return networkObservableRx2.observeOn(AndroidSchedulers.mainThread()).to(RxUtils.bindLifecycleOnDestory(owner));
    }

    public ObservableSubscribeProxy<BaseData> getBaseDataObservableRx2(LifecycleOwner owner) {
        // The same cache-then-network stream, with disposal tied to the owner's lifecycle.
        return getBaseDataObservableRx2().compose(RxUtils.rx2IOMainTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public BaseData getBaseDataFromCache() {
        return getDataFromCache(baseDataDao);
    }

    public ObservableSubscribeProxy<BaseValueByMemberEntity> getBaseValueByMember(LifecycleOwner owner) {
        return apiService.getBaseValueByMember().compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }
}
