/*
 * Issues payment-screen requests: Alipay info and the list of pay gateways, each bound to a
 * LifecycleOwner, plus one call that fires three requests together and packs their results into a
 * PayZipRequestEntity.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.Alipay;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.model.PayTypeEntity;
import com.zaltarix.zaltarix.model.PayZipRequestEntity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class PayService extends BaseService {

    /**
     * Supplies the base-data request used by zipAllRequest.
     */
    @Bean
    BaseDataService baseDataService;

    public ObservableSubscribeProxy<Alipay> getAlipayInfo(LifecycleOwner owner, String orderId, String couponValue, String token){
        return apiService.getAliPayInfo(orderId, couponValue, token)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    /**
     * is_include_balance is forwarded unchanged along with the token.
     */
    public ObservableSubscribeProxy<PayTypeEntity> getPayGateway(LifecycleOwner owner, String token, boolean is_include_balance) {
        return apiService.getPayGateways(token, is_include_balance)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    public ObservableSubscribeProxy<PayZipRequestEntity> zipAllRequest(LifecycleOwner owner, String token) {
        // zip emits once it has one item from each source. Each source falls back to an empty
        // default object on error, so one failed request still produces a combined entity, with
        // that empty object in its place, instead of failing the whole call. A source that
        // completes without emitting yields no result.
        return Observable.zip(
                baseDataService.getBaseDataObservableRx2().onErrorReturnItem(new BaseData()),
                apiService.getPersonalInfoRx2().onErrorReturnItem(new PersonalCenter()),
                apiService.getOrderDetail(token).onErrorReturnItem(new OrderDetail()),
                new Function3<BaseData, PersonalCenter, OrderDetail, PayZipRequestEntity>() {
                    @Override
                    public PayZipRequestEntity apply(BaseData baseData, PersonalCenter personalCenter, OrderDetail orderDetail) {
                        // Each setter returns the entity itself, which lets the calls chain.
                        return new PayZipRequestEntity()
                                .setBaseData(baseData)
                                .setPersonalCenter(personalCenter)
                                .setOrderDetail(orderDetail);
                    }
                }).compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(owner));
    }
}
