/*
 * Lists, adds and transfers coupons through the backend, each returned bound to the caller's
 * lifecycle. goCouponRule differs: it reads shared base data to find a help-center entry id, then
 * opens that entry in a web view through CommonService.
 */
package com.zaltarix.zaltarix.service;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.CouponAdd;
import com.zaltarix.zaltarix.model.CouponEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CouponService extends BaseService {
    /**
     * Supplies the base data whose coupon_usage id leads to the rules page.
     */
    @Bean
    BaseDataService baseDataService;

    /**
     * page, limit and type are passed to the backend unchanged; this method does not check them.
     */
    public ObservableSubscribeProxy<CouponEntity> getCoupon(LifecycleOwner lifecycleOwner, int page, int limit, String type) {
        return apiService.getCoupon(page, limit, type)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    public ObservableSubscribeProxy<CouponAdd> addCoupon(LifecycleOwner lifecycleOwner, String code) {
        return apiService.addCoupon(code)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    public ObservableSubscribeProxy<BaseEntity> transferDiscount(LifecycleOwner lifecycleOwner, String id, String phone) {
        return apiService.transferDiscount(id, phone)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    /**
     * Chains two requests: base data first, then the help-center entry named by its coupon_usage
     * id. An empty id stops the chain, so the page gets no content. A null result or coupon_usage
     * throws inside filter and ends the chain with an error. The titled observable is handed to
     * CommonService.goWebView.
     */
    public void goCouponRule(LifecycleOwner lifecycleOwner) {
        CommonService.goWebView(lifecycleOwner,
                baseDataService
                        .getBaseDataObservableRx2()
                        .filter(baseData -> !TextUtils.isEmpty(baseData.getResult().getCoupon_usage().getId()))
                        .flatMap(baseData -> apiService.getHelpCenter(baseData.getResult().getCoupon_usage().getId())),
                "使用规则");
    }
}
