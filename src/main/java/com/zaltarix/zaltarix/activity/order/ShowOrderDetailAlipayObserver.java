/*
 * Handles the response of a fund-authorization request for the order detail screen. It passes the
 * returned src to AliPayUtils.pay and reloads the order detail through the given callback. When
 * pay reports code 10003, it instead asks the credit auth service to check the authorization, and
 * reloads only after that check emits a value.
 */
package com.zaltarix.zaltarix.activity.order;

import android.content.Context;

import com.zaltarix.zaltarix.model.AlipayAuthEntity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.service.CreditAuthService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.alipay.AliPayUtils;

class ShowOrderDetailAlipayObserver extends BaseRx2Observer<AlipayAuthEntity> {
    /**
     * Screen that starts the payment and whose order detail gets reloaded.
     */
    final ShowOrderDetailActivity activity;
    ShowOrderDetailAlipayObserver(ShowOrderDetailActivity showOrderDetailActivity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = showOrderDetailActivity;
    }

    @Override
    public void onNext(AlipayAuthEntity alipayAuthEntity) {
        // The result is captured so the 10003 callback, which runs later, can still read its
        // transaction number.
        AlipayAuthEntity.ResultEntity1 result = alipayAuthEntity.getResult();
        AliPayUtils aliPayUtils = new AliPayUtils();
        final ShowOrderDetailActivity activity1 = activity;
        // The lambda reloads the order detail whenever AliPayUtils invokes it, and the listener
        // covers the separate 10003 case.
        aliPayUtils.pay(activity, result.getSrc(), () -> activity1.getOrderDetail(),
                new AliPayUtils.OnAliPayCode10003Listener() {
            @Override
            public void onAliPayCode10003() {
                // Check the fund authorization by its transaction number, then reload the order
                CreditAuthService_.getInstance_(activity)
                        .checkAlipayFundAuth(activity, result.getTransaction_number())
                        .subscribe(new BaseRx2Observer<BaseEntity>(activity, true) {
                            @Override
                            public void onNext(BaseEntity o) {
                                // The reload happens only in onNext. If the check ends in an error
                                // instead, onNext is not called and no reload is triggered here.
                                activity1.getOrderDetail();
                            }
                        });
            }
        });
    }
}
