/*
 * Drives the lease-renewal (relet) screens: submitting a renewal, pricing it, loading its coupons,
 * and combining the four requests that fill the renewal detail page. Each public request method
 * returns an AutoDispose proxy bound to the caller's lifecycle, so the caller only subscribes. The
 * compare methods send the ids of the selected coupons to the server, then mark which of the
 * caller's coupons stay selectable, changing and returning the caller's own entity. The static
 * helpers turn the selected coupons into a comma-joined id or code string, or into a count.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.InsuranceRecommandEntity;
import com.zaltarix.zaltarix.model.OrderDiscountEntity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.Relet;
import com.zaltarix.zaltarix.model.ReletDetailZipRequestEntity;
import com.zaltarix.zaltarix.model.ReletPrice;
import com.zaltarix.zaltarix.model.StoreAdditionServicesEntity;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ReletService extends BaseService {

    /**
     * Provides the insurance-recommendation observable that zipRequest combines with the other
     * detail requests.
     */
    @Bean
    OrderService orderService;

    /**
     * 申请续租
     */
    public ObservableSubscribeProxy<Relet> relet(LifecycleOwner lifecycleOwner, String user_order_id, String addition_store_id,
                                                 String coupons_ids, String zaltarix_reletfee_json) {

        // Coupon ids and the fee JSON both pass through StringUtils.trimToEmpty first. The fee
        // JSON is then sent as a UTF-8 JSON request body instead of a plain parameter.
        return apiService.relet(user_order_id, addition_store_id, StringUtils.trimToEmpty(coupons_ids),
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), StringUtils
                        .trimToEmpty(zaltarix_reletfee_json)))
                .compose(RxUtils.<Relet>transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 获取续租优惠券列表
     */
    public ObservableSubscribeProxy<OrderDiscountEntity> getReletDiscount(LifecycleOwner lifecycleOwner, String user_order_id,
                                                                          String addition_store_id, String coupons_ids) {
        return getReletDiscount(user_order_id, addition_store_id, coupons_ids)
                .compose(RxUtils.<OrderDiscountEntity>transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * Sends null as the last argument. zipRequest uses this form, and compareReletDiscount calls
     * the same endpoint with an end date in that position.
     */
    private Observable<OrderDiscountEntity> getReletDiscount(String user_order_id, String addition_store_id, String coupons_ids) {
        return apiService.getReletDiscount(user_order_id, addition_store_id, coupons_ids, null);
    }

    /**
     * 获取续租价格详情
     */
    public ObservableSubscribeProxy<ReletPrice> getReletPrice(LifecycleOwner lifecycleOwner, String user_order_id, String
            store_addition_service_ids,
                                                              String coupons_ids, String zaltarix_reletfee_json) {
        return apiService.getReletPrice(user_order_id, store_addition_service_ids, coupons_ids, zaltarix_reletfee_json)
                .compose(RxUtils.<ReletPrice>transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    public ObservableSubscribeProxy<OrderDiscountEntity> compareReletDiscount(LifecycleOwner lifecycleOwner, OrderDiscountEntity
            discountEntity,
                                                                              String orderId, String startDate, String
                                                                                      endDate) {
        // The ids come from getPromotionIds on discountEntity. The server reply is used only to
        // update discountEntity's selectable flags, and discountEntity, not the reply, is what
        // subscribers receive.
        return apiService.getReletDiscount(orderId, startDate, getPromotionIds(discountEntity), endDate)
                .compose(RxUtils.<OrderDiscountEntity>transformer())
                .map(new Function<OrderDiscountEntity, OrderDiscountEntity>() {
                    @Override
                    public OrderDiscountEntity apply(OrderDiscountEntity selectedDiscountEntity) throws Exception {
                        return transformerDiscountEntity(selectedDiscountEntity, discountEntity);
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 获取能与选择的券同时使用的券
     */
    public ObservableSubscribeProxy<OrderDiscountEntity> compareOrderDiscount(LifecycleOwner lifecycleOwner, OrderDiscountEntity
            discountEntity, String objectId, String startDate, String endDate,
                                                                              String payType, String renterType, String
                                                                                      refer_key) {


        // Sends the fixed scene value "confirm_order". Apart from the endpoint, it updates and
        // returns discountEntity the same way compareReletDiscount does.
        return apiService.getOrderConfirmDiscount(objectId, startDate, endDate, payType, getPromotionIds(discountEntity), renterType, refer_key,
                "confirm_order")
                .compose(RxUtils.<OrderDiscountEntity>transformer())
                .map(new Function<OrderDiscountEntity, OrderDiscountEntity>() {
                    @Override
                    public OrderDiscountEntity apply(OrderDiscountEntity selectedDiscountEntity) throws Exception {
                        return transformerDiscountEntity(selectedDiscountEntity, discountEntity);
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 转换券列表
     *
     * @param selectedDiscountEntity 服务器返回的可用券列表
     * @param orderDiscountEntity    传入的券列表
     */
    private OrderDiscountEntity transformerDiscountEntity(OrderDiscountEntity selectedDiscountEntity, OrderDiscountEntity
            orderDiscountEntity) {
        // An empty server list leaves every coupon's selectable flag as it was, instead of marking
        // them all unselectable.
        if (ListUtils.isEmpty(selectedDiscountEntity.getResult())) {
            return orderDiscountEntity;
        }
        // Each local coupon is first marked unselectable and then re-enabled only if its id
        // appears in the server list. For example, local ids 1, 2, 3 against server ids 2, 3 leave
        // only coupon 1 unselectable. The nested scan costs the product of the two list sizes.
        for (OrderDiscountEntity.ResultEntity resultEntity : orderDiscountEntity.getResult()) {
            resultEntity.setSelectable(false);
            for (OrderDiscountEntity.ResultEntity selectedResultEntity : selectedDiscountEntity.getResult()) {
                // The comparison calls equals on the local coupon's id, so every local coupon
                // needs a non-null id.
                if (resultEntity.getId().equals(selectedResultEntity.getId())) {
                    resultEntity.setSelectable(true);
                    break;
                }
            }
        }
        return orderDiscountEntity;
    }

    /**
     * 获取续租详情相关的4个http请求
     */
    public ObservableSubscribeProxy<ReletDetailZipRequestEntity> zipRequest(LifecycleOwner lifecycleOwner, String orderId,
                                                                            String store_addtion, String insurance, String
                                                                                    promotion_codes) {
        // The four requests are combined with zip, so nothing is emitted until all four have
        // answered, and an error in any one of them fails the combined stream.
        Observable<PersonalCenter> personalCenterObservable = apiService.getPersonalInfoRx2();

        Observable<InsuranceRecommandEntity> recommandEntityObservable = orderService.getRecommedInsuranceObservable
                (orderId, store_addtion, insurance, "relet");

        Observable<StoreAdditionServicesEntity> storeAdditionServicesEntity = apiService.getStoreAdditionServices(promotion_codes,
                store_addtion,

                insurance);
        // zip pairs the sources by position and passes their first items to the Function4 in this
        // order: insurance recommendation, relet discount, store additions, personal center.
        return Observable.zip(recommandEntityObservable, getReletDiscount(orderId, insurance, null),
                storeAdditionServicesEntity, personalCenterObservable,
                new Function4<InsuranceRecommandEntity, OrderDiscountEntity,
                        StoreAdditionServicesEntity, PersonalCenter, ReletDetailZipRequestEntity>() {
                    @Override
                    public ReletDetailZipRequestEntity apply(InsuranceRecommandEntity insuranceRecommandEntity,
                                                             OrderDiscountEntity discountEntity,
                                                             StoreAdditionServicesEntity servicesEntity,
                                                             PersonalCenter personal) {
                        return new ReletDetailZipRequestEntity()
                                .setInsuranceEntity(insuranceRecommandEntity)
                                .setReletDiscountEntity(discountEntity)
                                .setStoreAdditionEntity(servicesEntity)
                                .setPersonalCenter(personal);
                    }
                }).compose(RxUtils.<ReletDetailZipRequestEntity>transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 获取已选优惠券code
     */
    public static String getPromotionCodes(OrderDiscountEntity orderDiscountEntity) {
        // Null or empty input gives null. A list with no selected coupons gives an empty string,
        // because substringBeforeLast returns an empty input unchanged.
        if (orderDiscountEntity == null || ListUtils.isEmpty(orderDiscountEntity.getResult())) {
            return null;
        }
        StringBuilder promotionCodeIdsSb = new StringBuilder();
        for (OrderDiscountEntity.ResultEntity discountEntity : orderDiscountEntity.getResult()) {
            if (discountEntity.isSelected()) {
                promotionCodeIdsSb.append(discountEntity.getCode()).append(",");
            }
        }
        // Each selected code is followed by a comma, and substringBeforeLast removes the final
        // one. For example, selected codes A and B build "A,B," and return "A,B".
        String promotionCodeIds = org.apache.commons.lang.StringUtils.substringBeforeLast(promotionCodeIdsSb.toString(), ",");
        return promotionCodeIds;
    }

    /**
     * 获取已选优惠券数量
     */
    public static int getPromotionCodeSize(OrderDiscountEntity orderDiscountEntity) {
        // Counts the coupons flagged as selected; null or empty input counts as zero.
        if (orderDiscountEntity == null || ListUtils.isEmpty(orderDiscountEntity.getResult())) {
            return 0;
        }
        int size = 0;
        for (OrderDiscountEntity.ResultEntity discountEntity : orderDiscountEntity.getResult()) {
            if (discountEntity.isSelected()) {
                size++;
            }
        }
        return size;
    }


    /**
     * 获取已选优惠券ids
     */
    public static String getPromotionIds(OrderDiscountEntity orderDiscountEntity) {
        // Joins selected coupons the same way as getPromotionCodes but uses ids, e.g. selected ids
        // 7 and 9 give "7,9". This is the string the compare methods send to the server.
        if (orderDiscountEntity == null || ListUtils.isEmpty(orderDiscountEntity.getResult())) {
            return null;
        }
        StringBuilder promotionCodeIdsSb = new StringBuilder();
        for (OrderDiscountEntity.ResultEntity discountEntity : orderDiscountEntity.getResult()) {
            if (discountEntity.isSelected()) {
                promotionCodeIdsSb.append(discountEntity.getId()).append(",");
            }
        }
        String promotionCodeIds = org.apache.commons.lang.StringUtils.substringBeforeLast(promotionCodeIdsSb.toString(), ",");
        return promotionCodeIds;
    }
}
