/*
 * Wraps the order and payment endpoints of apiService for UI callers, and keeps a few order values
 * (the relet order, the selected order id and the WeChat pay type) in the shared cache under keys
 * taken from the injected OrderDao. Most calls return an RxJava 2 chain passed through
 * RxUtils.transformer() and bound to a LifecycleOwner with AutoDispose or RxUtils.bindLifecycle,
 * so the request is disposed when that lifecycle ends, and the caller still has to subscribe. A
 * few calls use RxJava 1 instead: they either return an rx.Observable for the caller to subscribe
 * to, or subscribe at once with a caller callback plus the base error action and hand back the
 * Subscription. Two methods also expose the bare RxJava 2 request so it can be combined elsewhere
 * before any threading or lifecycle binding is added.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.db.snappydb.dao.OrderDao;
import com.zaltarix.zaltarix.model.Alipay;
import com.zaltarix.zaltarix.model.ApprochingOrder;
import com.zaltarix.zaltarix.model.BalanceOrUnionPayEntity;
import com.zaltarix.zaltarix.model.CancelOrder;
import com.zaltarix.zaltarix.model.CarYearCheckAndInsurancePolicyImageEntity;
import com.zaltarix.zaltarix.model.ChangeStore;
import com.zaltarix.zaltarix.model.GRC_ABC_BOCPayEntity;
import com.zaltarix.zaltarix.model.InsurancePurchaseEntity;
import com.zaltarix.zaltarix.model.InsuranceRecommandEntity;
import com.zaltarix.zaltarix.model.JingDongPayEntity;
import com.zaltarix.zaltarix.model.LastOrderNoEntity;
import com.zaltarix.zaltarix.model.LatestOrderTipsEntity;
import com.zaltarix.zaltarix.model.Order;
import com.zaltarix.zaltarix.model.OrderAdditionServicesPurchaseEntity;
import com.zaltarix.zaltarix.model.OrderCancelNoticeEntity;
import com.zaltarix.zaltarix.model.OrderCanpay;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.model.Relet;
import com.zaltarix.zaltarix.model.StoreAdditionServicesGroupEntity;
import com.zaltarix.zaltarix.model.StoreBookingTime;
import com.zaltarix.zaltarix.model.UnremindApprochingOrder;
import com.zaltarix.zaltarix.model.VehicleExaminationDetailEntity;
import com.zaltarix.zaltarix.model.WechatPay;
import com.zaltarix.zaltarix.utils.FileUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.wechatpay.Util;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class OrderService extends BaseService {

    /**
     * Used here only for its cache key constants; it is assigned during the singleton's init,
     * before any of the methods below can run.
     */
    @Bean
    OrderDao dao;

    /**
     * Replaces any order saved earlier under RELET_KEY; getReletOrder reads it back.
     */
    public void saveReletOrder(Order.ResultEntity.OrdersEntity order) {
        cache.put(dao.RELET_KEY, order);
    }

    /**
     * Returns null when nothing was saved under RELET_KEY; the cast throws ClassCastException if
     * some other type was stored under that key.
     */
    public Order.ResultEntity.OrdersEntity getReletOrder() {
        return (Order.ResultEntity.OrdersEntity) cache.get(dao.RELET_KEY);
    }

    public void saveSelectOrderId(String orderId) {
        cache.put(dao.SELECT_ORDER_ID, orderId);
    }

    /**
     * Returns null if no order id has been saved yet.
     */
    public String getSelectOrderId() {
        return (String) cache.get(dao.SELECT_ORDER_ID);
    }

    public void saveWechatPayType(int type) {
        cache.put(dao.WECHAT_PAY_TYPE, type);
    }

    /**
     * The cached value is unboxed to int, so calling this before saveWechatPayType has stored a
     * type unboxes null and throws NullPointerException.
     */
    public int getWechatPayType() {
        return (int) cache.get(dao.WECHAT_PAY_TYPE);
    }


    /**
     * As with the other AutoDispose methods here, the request only starts when the caller
     * subscribes on the proxy, and AutoDispose disposes it at the event matching the owner's state
     * at subscribe time, for example ON_STOP when subscribed in onStart.
     */
    public ObservableSubscribeProxy<OrderCanpay> isOrderCanpay(LifecycleOwner owner, String token) {
        return apiService.isOrderCanPay(token)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<Alipay> getAlipayInfo(LifecycleOwner owner, String orderId, String coupon, String token){
        return apiService.getOrderAlipay(orderId, coupon, token)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<JingDongPayEntity> getJingDongPayInfo(LifecycleOwner owner, String orderId, String coupon, String token){
        return apiService.getJingDongPayInfo(orderId, coupon, token)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * Returns an unbound RxJava 1 Observable, so the caller owns the subscription. The map edits
     * the entity in place and emits that same object.
     */
    public Observable<VehicleExaminationDetailEntity> getVehicleExaminationDetail(String orderId) {
        return apiService.getVehicleExaminationDetail(orderId)
                .map(vehicleExaminationDetail -> {
                    // the first not_normal_count items of each examination are flagged as differing
                    for (VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity vehicleExaminationsEntity : vehicleExaminationDetail.getResult().getVehicle_examinations()) {
                        for (int i = 0; i < vehicleExaminationsEntity.getItems().size(); i++) {
                            // With 5 items and a not_normal_count of 2, items 0 and 1 are flagged
                            // and items 2 to 4 keep whatever status the response gave them. A
                            // count of 0 flags none, and a count above the list size flags all of
                            // them.
                            if (i < vehicleExaminationsEntity.getNot_normal_count()) {
                                vehicleExaminationsEntity.getItems().get(i).setDifference_status(true);
                            }
                        }
                    }
                    return vehicleExaminationDetail;
                }).compose(RxUtils.ioMainTransformer());
    }

    /**
     * For each payment entity, builds a query string from getResult().getResult() with
     * Util.genParams, appends it to the WeChat Pay unified-order address and passes that to
     * apiService.payByWechat, then emits the entity unchanged. If getResult() is null, the
     * exception thrown inside doOnNext reaches the subscriber as an error.
     */
    public ObservableSubscribeProxy<WechatPay> getWechatPayInfo(LifecycleOwner owner, String orderId, String coupon, String token){
        return apiService.getWechatPayInfo(orderId, coupon, token)
                .compose(RxUtils.transformer())
                .doOnNext(wechatPay -> apiService.payByWechat("https://api.mch.weixin.qq.com/pay/unifiedorder?" + Util.genParams(wechatPay.getResult().getResult())))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * The GRC, ABC and BOC calls share the response type GRC_ABC_BOCPayEntity and differ only in
     * the apiService endpoint.
     */
    public ObservableSubscribeProxy<GRC_ABC_BOCPayEntity> getGRCPayInfo(LifecycleOwner owner, String orderId, String coupon, String token){
        return apiService.payByGRC(orderId, coupon, token)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<GRC_ABC_BOCPayEntity> getABCPayInfo(LifecycleOwner owner, String orderId, String coupon, String token){
        return apiService.getABCPayInfo(orderId, coupon, token)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<GRC_ABC_BOCPayEntity> getBOCPayInfo(LifecycleOwner owner, String orderId, String coupon, String token){
        return apiService.getBOCPayInfo(orderId, coupon, token)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * The chosen card id is sent together with the order id, coupon and token.
     */
    public ObservableSubscribeProxy<BalanceOrUnionPayEntity> payByBandCard(LifecycleOwner owner, String orderId, String cardId, String coupon, String token){
        return apiService.payByBankCard(orderId, cardId, coupon, token)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<OrderCancelNoticeEntity> getOrderCancelNotice(LifecycleOwner owner, String orderId) {
        return apiService.getOrderCancelNotice(orderId)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<CancelOrder> cancelOrder(LifecycleOwner owner, String orderId, String cancelReason, String token) {
        return apiService.cancelOrder(orderId, cancelReason, token)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * page and pageSize are forwarded unchanged, with no checks here.
     */
    public ObservableSubscribeProxy<Order> getOrder(LifecycleOwner owner, final String token, int page, int pageSize) {
        return apiService.getOrder(token, page, pageSize)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * Unlike the other AutoDispose calls, this one fixes the end event at ON_DESTROY, so it stays
     * subscribed through stop and pause.
     */
    public ObservableSubscribeProxy<OrderDetail> getOrderDetail(LifecycleOwner owner, String token) {
        return apiService.getOrderDetail(token)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
    }

    /**
     * Subscribes immediately and returns the RxJava 1 Subscription. It is not tied to any
     * lifecycle, so the caller must unsubscribe it, and errors go to getActionThrowable() from
     * BaseService rather than to the caller.
     */
    public Subscription getChangeRentDate(String orderId, Action1<StoreBookingTime> actionResult) {
        return apiService.getChangeRentDate(orderId)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(actionResult, getActionThrowable());
    }

    /**
     * Follows the same pattern as getChangeRentDate; toke is the token and is passed on as the
     * fourth argument.
     */
    public Subscription changeRentDate(String orderId, String pickupTime, String returnTime, String toke, Action1<Relet> actionResult) {
        return apiService.changeRentDate(orderId, pickupTime, returnTime, toke)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(actionResult, getActionThrowable());
    }

    /**
     * Binds through RxUtils.bindLifecycle with to(), rather than through AutoDispose with as().
     */
    public ObservableSubscribeProxy<Relet> changeOrderDate(LifecycleOwner owner, String orderId, String pickupTime, String returnTime, String token) {
        return apiService.changeOrderDate(orderId, pickupTime, returnTime, token)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    /** Moves the order's take and return to the one store. */
    public Observable<ChangeStore> changeOrderStore(String orderId, String storeId) {
        // Returns an unbound RxJava 1 Observable, so the caller subscribes and unsubscribes.
        return apiService.changeStore(orderId, storeId, storeId).compose(RxUtils.ioMainTransformer());
    }

    /**
     * This overload calls a different endpoint, changeOrderStore, with a single store id plus a
     * token, and binds the result to the owner's lifecycle.
     */
    public ObservableSubscribeProxy<ChangeStore> changeOrderStore(LifecycleOwner owner, String orderId, String storeId, String token) {
        return apiService.changeOrderStore(orderId, storeId, token)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    /********************************************************************************
     * 获取临近订单
     *******************************************************************************/
    public Subscription getApprochingOrder(Action1<ApprochingOrder> actionResult) {
        // The literal "remind" is sent as the request argument. The filter lets a response through
        // only when it and its result are non-null and at least one of the return-car or take-car
        // order lists is non-empty. A result with an empty return list and one take order passes;
        // two empty or null lists emit nothing, so actionResult is never called and no error is
        // raised.
        return apiService.getApprochingOrder("remind")
                .filter(approchingOrderBasic -> approchingOrderBasic != null
                        && approchingOrderBasic.getResult() != null
                        && (approchingOrderBasic.getResult().getReturn_car_orders() != null && approchingOrderBasic.getResult().getReturn_car_orders().size() > 0
                        || (approchingOrderBasic.getResult().getTake_car_orders() != null && approchingOrderBasic.getResult().getTake_car_orders().size() > 0)))
                .compose(RxUtils.ioMainTransformer())
                .subscribe(actionResult, getActionThrowable());
    }

    /********************************************************************************
     * 用户不再提醒
     *******************************************************************************/
    public Subscription unremindApprochingOrder(String orderId, Action1<UnremindApprochingOrder> actionResult) {
        // Sends the literal "unremind" with the order id and subscribes at once, like
        // getApprochingOrder, so the caller must unsubscribe the returned Subscription.
        return apiService.unremindApprochingOrder("unremind", orderId)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(actionResult, getActionThrowable());
    }

    /********************************************************************************
     * 订单附加服务列表
     *******************************************************************************/
    public io.reactivex.Observable<StoreAdditionServicesGroupEntity> getStoreAdditionServicesGroup(String orderId, String pickupTime, String returnTime, boolean withAdditions, String token, String channel, String city, String storeId) {
        // Returns the raw RxJava 2 request with no transformer or lifecycle binding, so it can be
        // combined with other streams first. The fully qualified type avoids a clash with the
        // imported RxJava 1 Observable.
        return apiService.getStoreAdditionServicesGroup(orderId, pickupTime, returnTime, withAdditions, token, channel, city, storeId);
    }

    public ObservableSubscribeProxy<StoreAdditionServicesGroupEntity> getStoreAdditionServicesGroup(LifecycleOwner owner, String orderId, String pickupTime, String returnTime, String token, String channel, String city, String storeId){
        // Always asks with withAdditions set to true.
        return getStoreAdditionServicesGroup(orderId, pickupTime, returnTime, true, token, channel, city, storeId)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /********************************************************************************
     * 购买订单附加服务
     *******************************************************************************/
    public ObservableSubscribeProxy<OrderAdditionServicesPurchaseEntity> purchaseOrderAdditionSerivces(LifecycleOwner owner, String orderId, String[] items) {
        // The items array is forwarded as given; an empty array is not rejected here.
        return apiService.purchaseOrderAdditionServices(orderId, items)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /********************************************************************************
     * 推荐保险
     *******************************************************************************/
    public ObservableSubscribeProxy<InsuranceRecommandEntity> getRecommedInsurance(LifecycleOwner owner, String orderId, String pickupTime, String returnTime, String token) {
        // Delegates to getRecommedInsuranceObservable, so the raw stream and this bound one make
        // the same request.
        return getRecommedInsuranceObservable( orderId, pickupTime, returnTime, token)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public io.reactivex.Observable<InsuranceRecommandEntity> getRecommedInsuranceObservable(String orderId, String pickupTime, String returnTime, String token) {
        return apiService.getRecommedInsurance(orderId, pickupTime, returnTime, token);
    }

    /*************************************************************************************
     * 购买保险
     *************************************************************************************/
    public ObservableSubscribeProxy<InsurancePurchaseEntity> purchaseInsurance(LifecycleOwner owner, String orderId, String insuranceId, int buyAmount) {
        // buyAmount is passed on unchanged, with no range check.
        return apiService.purchaseInsurance(orderId, insuranceId, buyAmount)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<String> downloadOrderPdf(LifecycleOwner owner, String orderId) {
        // FileUtils.pdfDownloadTransformer takes the place of RxUtils.transformer() and turns the
        // download into the String that this proxy emits.
        return apiService.downloadOrderPfd(orderId)
                .compose(FileUtils.pdfDownloadTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * Works like downloadOrderPdf, with examinationLog sent ahead of orderId.
     */
    public ObservableSubscribeProxy<String> downloadExaminationPdf (LifecycleOwner owner, String examinationLog, String orderId) {
        return apiService.downloadExaminationPdf(examinationLog, orderId)
                .compose(FileUtils.pdfDownloadTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<LatestOrderTipsEntity> getLatestOrderTips (LifecycleOwner owner) {
        // Takes no token or order id. This call and the two after it bind through
        // RxUtils.bindLifecycle.
        return apiService.getLatestOrderTips()
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    public ObservableSubscribeProxy<CarYearCheckAndInsurancePolicyImageEntity> getCarYearCheckAndInsurancePolicyImage (LifecycleOwner owner, String orderId) {
        return apiService.getCarYearCheckAndInsurancePolicyImage(orderId)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    public ObservableSubscribeProxy<LastOrderNoEntity> getLastOrderToCustomService (LifecycleOwner owner){
        return apiService.getLastOrderToCustomService()
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }
}
