/*
 * Fetches points tasks and exchange goods, runs goods exchanges with their SMS check, and picks
 * the points-page banners out of an ad list. The exchange and check calls return AutoDispose
 * proxies tied to a lifecycle owner, and the caller subscribes to them. Goods and task lists go
 * through subscribe(), which drops unsuccessful answers and returns an Rx1 Subscription over the
 * Rx2 Disposable. receiveIntegralTask builds the same wrapper but without the success filter.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.CheckPhoneCaptchaEntity;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.IntegralExchange;
import com.zaltarix.zaltarix.model.IntegralExchangeGood;
import com.zaltarix.zaltarix.model.IntegralTask;
import com.zaltarix.zaltarix.model.NeedExchangeCaptchaEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

/**
 * Points: tasks, goods and their exchange, with its SMS check.
 */
@EBean(scope = EBean.Scope.Singleton)
public class IntegralService extends BaseService {
    /** The SMS code type of a goods exchange (see CaptchaActivity). */
    public static final String CAPTCHA_TYPE = "exchange_score_good";
    /** Banner ads of the points exchange page: page type and group. */
    public static final String BANNER_PAGE_TYPE = "propaganda";
    /**
     * Compared with equals against each ad's group, so it must match the server's text exactly.
     */
    public static final String BANNER_GROUP = "积分商城";

    /**
     * Applies RxUtils.transformer and then binds to the owner's lifecycle, so the subscription is
     * disposed when the owner's lifecycle ends. Nothing runs until the caller subscribes on the
     * returned proxy.
     */
    private <T> ObservableSubscribeProxy<T> bind(LifecycleOwner owner, Observable<T> observable) {
        return observable.compose(RxUtils.transformer()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /** Successful answers go to onNext, on the main thread. */
    private <T extends BaseEntity> Subscription subscribe(Observable<T> observable, Action1<T> onNext) {
        // Unsuccessful answers are dropped without any callback, and errors are only printed.
        // onNext::call adapts the Rx1 Action1 to an Rx2 consumer.
        Disposable d = observable.filter(this::isSuccess).compose(RxUtils.transformer()).subscribe(onNext::call, Throwable::printStackTrace);
        // Wrapping the Disposable lets Rx1 callers stop the request with unsubscribe().
        return Subscriptions.create(d::dispose);
    }

    public ObservableSubscribeProxy<NeedExchangeCaptchaEntity> checkNeedExchangeCaptcha(LifecycleOwner owner, String scoreGoodId) {
        // Emits the server's answer on whether this goods exchange needs an SMS code, and
        // checkPhoneCaptcha then checks that code.
        return bind(owner, apiService.checkNeedExchangeCaptcha(scoreGoodId));
    }

    public ObservableSubscribeProxy<IntegralExchange> exchange(LifecycleOwner owner, String saleId, int num, String receivingAddressId) {
        return bind(owner, apiService.integralExchange(saleId, false, num, receivingAddressId));
    }

    public ObservableSubscribeProxy<CheckPhoneCaptchaEntity> checkPhoneCaptcha(LifecycleOwner owner, String code) {
        // Always sends CAPTCHA_TYPE as the code type, so this check only applies to goods
        // exchanges.
        return bind(owner, apiService.checkExchangeCaptcha(CAPTCHA_TYPE, code));
    }

    /** The banner ads of the points exchange page, possibly none. */
    public void filterIntegralBanner(GuangGao guangGao, Action1<List<GuangGao.ResultEntity>> onNext) {
        // Runs synchronously and calls onNext exactly once, with an empty list when guangGao or
        // its result is null.
        List<GuangGao.ResultEntity> out = new ArrayList<>();
        if (guangGao != null && guangGao.getResult() != null) {
            for (GuangGao.ResultEntity entity : guangGao.getResult()) {
                // Keeps an entity only if both the page type and the group match. For example, a
                // "propaganda" ad from another group is skipped, and null entities are skipped
                // too.
                if (entity != null && BANNER_PAGE_TYPE.equals(entity.getPage_type()) && BANNER_GROUP.equals(entity.getGroup())) out.add(entity);
            }
        }
        onNext.call(out);
    }

    public Subscription getIntegralExchangeGoods(Action1<IntegralExchangeGood> onNext) {
        return subscribe(apiService.getIntegralClassifyGoods(false, true), onNext);
    }

    public Subscription getIntegralTask(Action1<IntegralTask> onNext) {
        return subscribe(apiService.getIntegralTask2(), onNext);
    }

    /** The answer reaches onNext whether the task was received or not. */
    public Subscription receiveIntegralTask(String scoreTaskId, Action1<BaseEntity> onNext) {
        // Unlike subscribe(), this has no isSuccess filter, so a failed receive also reaches
        // onNext.
        Disposable d = apiService.receiveIntegralTask(scoreTaskId).compose(RxUtils.rx2IOMainTransformer())
                .subscribe(onNext::call, Throwable::printStackTrace);
        return Subscriptions.create(d::dispose);
    }
}
