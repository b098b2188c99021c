/*
 * Wraps the deposit and payment endpoints of the inherited apiService for screens. getDeposit, the
 * Alipay top-up and getLongRentDepositAlipay subscribe at once and hand back an rx1 Subscription.
 * The other methods return lifecycle-bound proxies that the caller subscribes to. The two WeChat
 * variants also build a unified-order query string from the payment fields of the reply before it
 * reaches the subscriber. No state is kept between calls.
 */
package com.zaltarix.zaltarix.service;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.BalanceOrUnionPayEntity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.Deposit;
import com.zaltarix.zaltarix.model.GRC_ABC_BOCPayEntity;
import com.zaltarix.zaltarix.model.JingDongPayEntity;
import com.zaltarix.zaltarix.model.Alipay;
import com.zaltarix.zaltarix.model.LongRentDepositAlipay;
import com.zaltarix.zaltarix.model.MortageWechatPayEntity;
import com.zaltarix.zaltarix.model.OrderWechatPayKeyEntity;
import com.zaltarix.zaltarix.model.ShareMortageInfoEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.page.IPage;
import com.zaltarix.zaltarix.utils.wechatpay.Util;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

@EBean(scope = EBean.Scope.Singleton)
public class ShareDepositService extends BaseService {

    public Subscription getDeposit(final int page, final int pageSize, final IPage.Callback callback, Action1<Deposit> onNext) {
        // Replies failing isSuccess are filtered out, so onNext fires only for successful pages.
        // Errors go to the throwable action built from the paging callback.
        return apiService.getDeposit(page, pageSize).filter(deposit -> isSuccess(deposit)).compose(RxUtils.ioMainTransformer()).subscribe(onNext,getActionThrowable(callback));
    }


    public ObservableSubscribeProxy<JingDongPayEntity> getTopupMortageJingDongInfo(LifecycleOwner lifecycleOwner, String store_id, String typelist, String voucher) {

        return apiService.getTopupMortageJingDongInfo(store_id, typelist, voucher)
                .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(lifecycleOwner));
    }



    public ObservableSubscribeProxy<MortageWechatPayEntity> getTopupMortageWechatPayInfo(LifecycleOwner lifecycleOwner, String store_id, String typelist, String voucher) {

        return apiService.getTopupMortageWechatPayInfo(store_id, typelist, voucher).doOnNext(mortageWechatPayEntity -> {
            // If any level of the nested result is missing, the step returns early, and the reply
            // still flows on to the subscriber unchanged.
            if (mortageWechatPayEntity == null || mortageWechatPayEntity.getResult() == null || mortageWechatPayEntity.getResult().getResult() == null) {
                return;
            }
            apiService.payByWechat("https://api.mch.weixin.qq.com/pay/unifiedorder?" + Util.genParams(mortageWechatPayEntity.getResult().getResult()))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
        }).compose(RxUtils.transformer()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));

    }


    /** Alipay top-up of the easy-rent deposit (members/pay.json), for screens that collect rx Subscriptions. */
    public Subscription getTopupMortageAlipayPayInfo(String amount, String incomeType, String recommandUser, Action1<Alipay> action) {
        // Bridges an rx2 stream to the rx1 Subscription this method returns: the disposable is
        // wrapped at the return, so unsubscribing disposes the request. On error the stack trace
        // is printed and action receives null, so callers must treat null as failure.
        io.reactivex.disposables.Disposable disposable = apiService.getAliPayInfo(amount, incomeType, recommandUser)
                .compose(RxUtils.<Alipay>rx2IOMainTransformer()).subscribe(action::call, e -> {
                    e.printStackTrace();
                    action.call(null);
                });
        return Subscriptions.create(disposable::dispose);
    }

    public Subscription getLongRentDepositAlipay(String storeId, Action1<LongRentDepositAlipay> action1) {
        // Same pattern as getDeposit but without a success filter, so action1 receives every reply
        // the endpoint emits.
        return apiService.getLongRentDepositAlipay(storeId).compose(RxUtils.ioMainTransformer()).subscribe(action1, getActionThrowable());
    }

    /**
     * 获取微信支付信息
     */
    public ObservableSubscribeProxy<OrderWechatPayKeyEntity> getOrderWechatPayInfo(FragmentActivity activity, String deposit) {
        // Reads pay_info from getResult(), where the top-up variant above reads the nested
        // getResult().getResult().
        return apiService.getOrderWechatPayInfo(deposit).doOnNext(orderWechatPayEntity -> apiService.payByWechat("https://api.mch.weixin.qq.com/pay/unifiedorder?" +  Util.genParams(orderWechatPayEntity.getResult().getPay_info()))
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))).compose(RxUtils.transformer()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)));

    }

    public ObservableSubscribeProxy<GRC_ABC_BOCPayEntity> getABC_BOCMortgagePayInfo(LifecycleOwner lifecycleOwner, String store_id, String alipay, String typelist, String pay_type) {
        return apiService.getABC_BOCMortgagePayInfo(store_id, alipay, typelist, pay_type)
                .compose(RxUtils.transformer()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }



    public ObservableSubscribeProxy<BalanceOrUnionPayEntity> getBankCardMortgagePayInfo(LifecycleOwner lifecycleOwner, String store_id, String alipay, String typelist, String voucher, String pay_type) {
        // Differs from getABC_BOCMortgagePayInfo only by the extra voucher argument passed to the
        // endpoint.
        return apiService.getBankCardMortgagePayInfo(store_id, alipay, typelist, voucher, pay_type)
                .compose(RxUtils.transformer()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    public ObservableSubscribeProxy<ShareMortageInfoEntity> getShareMortgageInfo(LifecycleOwner lifecycleOwner){
        // Bound with RxUtils.bindLifecycleOnDestory instead of bindLifecycle, so its disposal
        // follows whatever point that helper picks.
        return apiService.getShareMortgageInfo().compose(RxUtils.transformer()).to(RxUtils.bindLifecycleOnDestory(lifecycleOwner));

    }

    public ObservableSubscribeProxy<BaseEntity> refundShareMortgage(LifecycleOwner lifecycleOwner, String id , String type, String pay_type , String alipay_account , String alipay_real_name){
        // The Alipay account and real name are passed through unchanged along with id, type and
        // pay_type.
        return apiService.refundShareMortgage(id,type,pay_type,alipay_account,alipay_real_name)
            .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(lifecycleOwner));

    }





}
