/*
 * Wraps the easy-rent and monthly-card network calls that screens use. Most methods return an
 * AutoDispose proxy over an RxJava 2 request passed through the shared RxUtils transformer. The
 * caller subscribes to that proxy, and the subscription is disposed with the given activity,
 * fragment or owner's lifecycle. getEasyRentWxShareInfo and refundEasyRent instead use RxJava 1
 * and subscribe at once with the given action and the base error handler. Several flows first read
 * base data for an ad slug or an agreement id, and the share flows also read the cached city
 * through cityDao.
 */
package com.zaltarix.zaltarix.service;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.CommonResponseEntity;
import com.zaltarix.zaltarix.model.DepositChangeEasyrent;
import com.zaltarix.zaltarix.model.EasyRentApplyDataEntity;
import com.zaltarix.zaltarix.model.EasyRentContinueInfoEntity;
import com.zaltarix.zaltarix.model.EasyRentDiscountDetailEntity;
import com.zaltarix.zaltarix.model.EasyRentPayContent;
import com.zaltarix.zaltarix.model.EasyRentRefundApplyEntity;
import com.zaltarix.zaltarix.model.EasyRentRefundEntity;
import com.zaltarix.zaltarix.model.EasyRentShareAccountListEntity;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.IntegralGoodsEntity;
import com.zaltarix.zaltarix.model.MemberShipsDetailEntity;
import com.zaltarix.zaltarix.model.MonthlyTopUpPageContentEntity;
import com.zaltarix.zaltarix.model.ShareDepositToEasyRentEntity;
import com.zaltarix.zaltarix.model.UpgradeNewEasyRentEntity;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

@EBean(scope = EBean.Scope.Singleton)
public class EasyRentService extends BaseService {
    /**
     * Injected singletons. Base data supplies the ad slug and the agreement ids, guangGaoService
     * fetches the share ad, and cityDao is read through getDataFromCache to get the current city.
     */
    @Bean
    BaseDataService baseDataService;
    @Bean
    GuangGaoService guangGaoService;
    @Bean
    CityDao cityDao;

    /**
     * Subscribes as soon as it is called (RxJava 1) and returns the Subscription, which is the
     * caller's only handle to cancel it; failures go to getActionThrowable. The ad slug from base
     * data is paired with the cached city's id to request the share ad.
     */
    public Subscription getEasyRentWxShareInfo(Action1<GuangGao.ResultEntity> action) {
        return baseDataService.getBaseDataObservable()
                .map(new Func1<BaseData, String>() {
                    @Override
                    public String call(BaseData baseData) {
                        return baseData.getResult().getEasy_zu_ad_slug();
                    }
                })
                .flatMap(new Func1<String, Observable<GuangGao.ResultEntity>>() {
                    @Override
                    public Observable<GuangGao.ResultEntity> call(String slug) {
                        // The city is read when the slug arrives, not when the method is called.
                        // With no cached city, the request goes out with an empty id instead of
                        // failing.
                        City city = getDataFromCache(cityDao);
                        String cityId = city != null ? city.getId() : "";
                        return guangGaoService.getShare2WeixinAd(cityId, slug);
                    }
                })
                .compose(RxUtils.ioMainTransformer())
                .subscribe(action, getActionThrowable());
    }

    /**
     * 获取轻松租支付页相关内容
     */
    public ObservableSubscribeProxy<EasyRentPayContent> getEasyRentPayContent(FragmentActivity activity) {
        // Like the other proxy-returning methods, this one disposes a subscription at the
        // lifecycle event that matches the one it was subscribed in; for example, a subscription
        // made in onStart ends at onStop.
        return apiService.getEasyRentPayContent()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)));
    }

    /**
     * 获取包月充值页相关内容
     */
    public ObservableSubscribeProxy<MonthlyTopUpPageContentEntity> getMonthlyRentTopUpPageContent(FragmentActivity activity) {
        return apiService.getMonthlyRentTopUpPageContent()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)));
    }

    /**
     * 获取包月信息
     */
    public ObservableSubscribeProxy<MemberShipsDetailEntity> getMembershipsDetail(FragmentActivity activity) {
        return apiService.getMembershipsDetail()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)));
    }

    /**
     * Runs on call and is not tied to any lifecycle, so the returned Subscription is the only way
     * to stop it; errors go to getActionThrowable.
     */
    public Subscription refundEasyRent(Action1<EasyRentRefundEntity> action) {
        return apiService.refundEasyRent()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(action, getActionThrowable());
    }

    public ObservableSubscribeProxy<EasyRentShareAccountListEntity> getEasyRentShareAccount(BaseActivity activity) {
        return apiService.getEasyRentShareAccount()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)));
    }

    public ObservableSubscribeProxy<CommonResponseEntity> removeEasyRentShareAccount(FragmentActivity activity, String memberId) {
        return apiService.removeEasyRentShareAccount(memberId)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)));
    }

    public ObservableSubscribeProxy<CommonResponseEntity> getAddEasyRentShareAccountSmsCode(LifecycleOwner owner, String phoneNumber) {
        return apiService.getAddEasyRentShareAccountSmsCode(phoneNumber)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * Emits the field's text only after it has stayed unchanged for 400 ms and is exactly six
     * characters long. For example, typing 12345 and then 6 quickly yields a single "123456" 400
     * ms after the last key, while a seventh character yields nothing. RxTextView also emits the
     * current text on subscribe, so a prefilled six-character field fires as well. Unlike the
     * other methods, the scope ends explicitly at ON_DESTROY.
     */
    public ObservableSubscribeProxy<CharSequence> textChanges(LifecycleOwner owner, TextView editText) {
        return RxTextView.textChanges(editText)
                .debounce(400, TimeUnit.MILLISECONDS)
                .filter(charSequence -> charSequence.length() == 6)
                .compose(RxUtils.rx2IOMainTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
    }

    /**
     * Sends the phone number together with the SMS code requested through
     * getAddEasyRentShareAccountSmsCode.
     */
    public ObservableSubscribeProxy<CommonResponseEntity> addEasyRentShareAccount(LifecycleOwner owner, String phoneNumber, String smsCode) {
        return apiService.addEasyRentShareAccount(phoneNumber, smsCode)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<EasyRentContinueInfoEntity> getEasyRentShareContinueInfo(FragmentActivity activity) {
        return apiService.getEasyRentContinueInfo()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)));
    }

    public ObservableSubscribeProxy<CommonResponseEntity> continueEasyRent(FragmentActivity activity, String memberId, String name) {
        return apiService.continueEasyRent(memberId, name)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)));
    }

    /**
     * Scoped to a Fragment rather than an activity; orderId, status and easyOrderId are passed to
     * the API unchanged.
     */
    public ObservableSubscribeProxy<DepositChangeEasyrent> depositChangeEasyrent(Fragment fragment, String orderId, String status, String easyOrderId) {
        return apiService.orderDepositChangeEasyrent(orderId, status, easyOrderId)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)));
    }


    /**
     * members is forwarded as a single string, so how several members are encoded is set by the
     * caller.
     */
    public ObservableSubscribeProxy<ShareDepositToEasyRentEntity> shareDepositToEasyrent(Fragment fragment, String orderId, String members) {
        return apiService.shareDepositToEasyrent(orderId, members)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)));
    }

    /**
     * 获取轻松租优惠详情
     */
    public ObservableSubscribeProxy<EasyRentDiscountDetailEntity> getEasyRentDiscountDetail(BaseActivity activity, String orderId) {
        return apiService.getEasyRentDiscountDetail(orderId)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)));
    }


    public ObservableSubscribeProxy<EasyRentRefundApplyEntity> easyRentRefundApply(LifecycleOwner owner, String orderId, String bankCardFrontPicId, String bankCardBackPicId) {
        return apiService.easyRentRefundApply(orderId, bankCardFrontPicId, bankCardBackPicId)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<UpgradeNewEasyRentEntity> upgradeNewEasyRent(LifecycleOwner owner) {
        return apiService.upgradeNewEasyRent()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * 获取轻松租协议
     */
    public void goEasyRentAgreement(LifecycleOwner owner) {
        // The filter drops base data whose agreement id is empty, so no help-center request is
        // made and the stream handed to goWebView emits nothing in that case.
        CommonService.goWebView(owner, baseDataService.getBaseDataObservableRx2()
                .filter(baseData -> !TextUtils.isEmpty(baseData.getResult().getEasy_zu_xieyi_id()))
                .flatMap(baseData -> apiService.getHelpCenter(baseData.getResult().getEasy_zu_xieyi_id())),
                "轻松租使用协议");
    }

    /**
     * 获取轻松租协议
     */
    public void goEasyRentAgreementNew(LifecycleOwner owner) {
        // Same flow as goEasyRentAgreement, but it reads the newer agreement id field.
        CommonService.goWebView(owner, baseDataService.getBaseDataObservableRx2()
                .filter(baseData -> !TextUtils.isEmpty(baseData.getResult().getEasy_zu_xieyi_id_new()))
                .flatMap(baseData -> apiService.getHelpCenter(baseData.getResult().getEasy_zu_xieyi_id_new())),
                "轻松租使用协议");
    }

    /**
     * 获取包月协议
     */
    public void goMonthlyRentAgreement(LifecycleOwner owner) {
        // Same flow again, using the monthly card agreement id and its own page title.
        CommonService.goWebView(owner, baseDataService.getBaseDataObservableRx2()
                .filter(baseData -> !TextUtils.isEmpty(baseData.getResult().getMonth_card_agreement_id()))
                .flatMap(baseData -> apiService.getHelpCenter(baseData.getResult().getMonth_card_agreement_id())),
                "畅行卡使用协议");
    }

    /**
     * 获取轻松租申请页面所需信息
     */
    public ObservableSubscribeProxy<EasyRentApplyDataEntity> getEasyRentApplyData(FragmentActivity activity) {
        // zip combines the first item of each of the four sources into one
        // EasyRentApplyDataEntity. The result appears only after all four have emitted, and an
        // error from any one of them fails the whole request.
        return io.reactivex.Observable.zip(BaseDataService_.getInstance_(activity).getBaseDataObservableRx2(),
                apiService.getIntegralGoods("3", null, "v4", false),
                apiService.getEasyRentPayContent(),
                apiService.getMonthlyRentTopUpPageContent(),
                new Function4<BaseData, IntegralGoodsEntity, EasyRentPayContent, MonthlyTopUpPageContentEntity, EasyRentApplyDataEntity>() {
                    @Override
                    public EasyRentApplyDataEntity apply(BaseData baseData, IntegralGoodsEntity integralGoodsEntity, EasyRentPayContent easyRentPayContent, MonthlyTopUpPageContentEntity monthlyTopUpPageContentEntity) throws Exception {
                        return new EasyRentApplyDataEntity(baseData, integralGoodsEntity, easyRentPayContent, monthlyTopUpPageContentEntity);
                    }
                })
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)));
    }

    /**
     * 获取轻松租分享的标题
     */
    public void getEasyRentShareTitle(LifecycleOwner owner, BaseRx2Observer<GuangGao.ResultEntity> observer) {
        // Returns without touching the observer when no city is cached or its id is empty, so the
        // observer gets no callback at all. The city read here is captured for the later request.
        City city = getDataFromCache(cityDao);
        if (city == null || TextUtils.isEmpty(city.getId())) {
            return;
        }
        // RxJava 2 map must not return null, so a missing slug in base data reaches the observer
        // as an error.
        baseDataService.getBaseDataObservableRx2()
                .map(baseData -> baseData.getResult().getEasy_zu_ad_slug())
                .flatMap(new Function<String, ObservableSource<GuangGao.ResultEntity>>() {
                    @Override
                    public ObservableSource<GuangGao.ResultEntity> apply(String slug) throws Exception {
                        // takeUntil passes entries through up to and including the first one whose
                        // slug matches and whose intro is not blank. The observer may therefore
                        // get several items, and the match, if any, is last. If nothing matches,
                        // every entry is emitted. An entry with a null slug does not match.
                        return apiService.getEasyRentShareTitle(city.getId())
                                .flatMap(resultEntityList -> io.reactivex.Observable.fromIterable(resultEntityList.getResult()))
                                .takeUntil(new Predicate<GuangGao.ResultEntity>() {
                                    @Override
                                    public boolean test(GuangGao.ResultEntity resultEntity) throws Exception {
                                        return resultEntity.getSlug() != null && resultEntity.getSlug().equals(slug) && StringUtils.isNotBlank(resultEntity.getIntro());
                                    }
                                });
                    }
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                .subscribe(observer);
    }
}
