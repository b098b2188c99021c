/*
 * Declares the HTTP endpoints of the app's backend as one Retrofit service interface. Each
 * abstract method pairs a relative JSON path and an HTTP verb with parameters bound as query
 * values, form fields, path segments, multipart parts or a raw body, and Retrofit turns the reply
 * into the declared model type. Calling a method sends nothing; the request goes out when the
 * returned Observable, Completable or rx.Observable is subscribed, and each new subscription sends
 * it again. Return types mix RxJava 2 and RxJava 1, so the Retrofit instance that builds this
 * interface needs a call adapter for both. Several paths are declared more than once, differing
 * only in fixed query text, parameters, reply model or RxJava version.
 */
package com.zaltarix.zaltarix.network;

import com.zaltarix.zaltarix.model.About;
import com.zaltarix.zaltarix.model.AddFavoriteStore;
import com.zaltarix.zaltarix.model.HotelCanOrderEntity;
import com.zaltarix.zaltarix.model.HasCityHotels;
import com.zaltarix.zaltarix.model.HotelOptimumListEntity;
import com.zaltarix.zaltarix.model.HotelDetailEntity;
import com.zaltarix.zaltarix.model.HotelListEntity;
import com.zaltarix.zaltarix.model.HuoDong;
import com.zaltarix.zaltarix.model.InvoiceAdd;
import com.zaltarix.zaltarix.model.InvoiceDelete;
import com.zaltarix.zaltarix.model.InvoiceEdit;
import com.zaltarix.zaltarix.model.InvoicesList;
import com.zaltarix.zaltarix.model.Landmark;
import com.zaltarix.zaltarix.model.PromotionAvailableTime;
import com.zaltarix.zaltarix.model.SmallCarTypeList;
import com.zaltarix.zaltarix.model.ZhimaAuth;
import com.zaltarix.zaltarix.model.ZhimaUserInfo;
import com.zaltarix.zaltarix.model.OtherReserveTimeList;
import com.zaltarix.zaltarix.model.LocStoreList;
import com.zaltarix.zaltarix.model.Circle;
import com.zaltarix.zaltarix.model.AreaList;
import com.zaltarix.zaltarix.model.AccidentDetailEntity;
import com.zaltarix.zaltarix.model.AccidentFileEntity;
import com.zaltarix.zaltarix.model.AccidentInsuranceDetailEntity;
import com.zaltarix.zaltarix.model.AccidentInsuranceListEntity;
import com.zaltarix.zaltarix.model.AccidentListEntity;
import com.zaltarix.zaltarix.model.AddAddressResultEntity;
import com.zaltarix.zaltarix.model.Alipay;
import com.zaltarix.zaltarix.model.AlipayAuthEntity;
import com.zaltarix.zaltarix.model.AppAuthUrlBean;
import com.zaltarix.zaltarix.model.AppendInsurantsInfoEntity;
import com.zaltarix.zaltarix.model.ApprochingOrder;
import com.zaltarix.zaltarix.model.AreaStoreEntity;
import com.zaltarix.zaltarix.model.Avatar;
import com.zaltarix.zaltarix.model.BalanceCheckIdNumberEntity;
import com.zaltarix.zaltarix.model.BalanceOrUnionPayEntity;
import com.zaltarix.zaltarix.model.BalanceTransactionsEntity;
import com.zaltarix.zaltarix.model.BanKuai;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.BaseValueByMemberEntity;
import com.zaltarix.zaltarix.model.BindCardResult;
import com.zaltarix.zaltarix.model.CanExchangeNumEntity;
import com.zaltarix.zaltarix.model.CancelOrder;
import com.zaltarix.zaltarix.model.CarCategoryPricesEntity;
import com.zaltarix.zaltarix.model.CarDetail;
import com.zaltarix.zaltarix.model.CarTypeListEntity;
import com.zaltarix.zaltarix.model.CarTypePromotionAvailableTimeEntity;
import com.zaltarix.zaltarix.model.CarYearCheckAndInsurancePolicyImageEntity;
import com.zaltarix.zaltarix.model.ChangeMobileWaysEntity;
import com.zaltarix.zaltarix.model.ChangePassword;
import com.zaltarix.zaltarix.model.ChangeStore;
import com.zaltarix.zaltarix.model.CheckCertificatesEntity;
import com.zaltarix.zaltarix.model.CheckPhoneCaptchaEntity;
import com.zaltarix.zaltarix.model.CityAreaEntity;
import com.zaltarix.zaltarix.model.CityListEntity;
import com.zaltarix.zaltarix.model.CommonResponseEntity;
import com.zaltarix.zaltarix.model.ComputePrice;
import com.zaltarix.zaltarix.model.ComputeReturnTime;
import com.zaltarix.zaltarix.model.CouponAdd;
import com.zaltarix.zaltarix.model.CouponEntity;
import com.zaltarix.zaltarix.model.CreditAuthListEntity;
import com.zaltarix.zaltarix.model.CreditAuthUrlXbxyEntity;
import com.zaltarix.zaltarix.model.CreditCardListResult;
import com.zaltarix.zaltarix.model.CreditcardDynamicNumber;
import com.zaltarix.zaltarix.model.CreditcardInfo;
import com.zaltarix.zaltarix.model.CreditcardList;
import com.zaltarix.zaltarix.model.CreditcardResponse;
import com.zaltarix.zaltarix.model.CustomerServiceEntity;
import com.zaltarix.zaltarix.model.DefaultInfo;
import com.zaltarix.zaltarix.model.Deposit;
import com.zaltarix.zaltarix.model.DepositChangeEasyrent;
import com.zaltarix.zaltarix.model.DoctorEasyRentStatusEntity;
import com.zaltarix.zaltarix.model.DownloadCertificationEntity;
import com.zaltarix.zaltarix.model.DrawTicketEntity;
import com.zaltarix.zaltarix.model.EasyRentContinueInfoEntity;
import com.zaltarix.zaltarix.model.EasyRentDiscountDetailEntity;
import com.zaltarix.zaltarix.model.EasyRentPayContent;
import com.zaltarix.zaltarix.model.EasyRentRefundApplyEntity;
import com.zaltarix.zaltarix.model.EasyRentRefundEntity;
import com.zaltarix.zaltarix.model.EasyRentShareAccountListEntity;
import com.zaltarix.zaltarix.model.EditProfile;
import com.zaltarix.zaltarix.model.FavoriteStoreAddEntity;
import com.zaltarix.zaltarix.model.FavoriteStoreDeleteEntity;
import com.zaltarix.zaltarix.model.FavoriteStoreEntity;
import com.zaltarix.zaltarix.model.Feedback;
import com.zaltarix.zaltarix.model.GRC_ABC_BOCPayEntity;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.HelpCenter;
import com.zaltarix.zaltarix.model.HitchhikingAddFollowCityEntity;
import com.zaltarix.zaltarix.model.HitchhikingDetail;
import com.zaltarix.zaltarix.model.HitchhikingFollowListEntity;
import com.zaltarix.zaltarix.model.HitchhikingList;
import com.zaltarix.zaltarix.model.IdCardCheckBean;
import com.zaltarix.zaltarix.model.ImInfoEntity;
import com.zaltarix.zaltarix.model.Info;
import com.zaltarix.zaltarix.model.InfoValidationStatus;
import com.zaltarix.zaltarix.model.InsurancePurchaseEntity;
import com.zaltarix.zaltarix.model.InsuranceRecommandEntity;
import com.zaltarix.zaltarix.model.IntegralDetail;
import com.zaltarix.zaltarix.model.IntegralExchange;
import com.zaltarix.zaltarix.model.IntegralExchangeGood;
import com.zaltarix.zaltarix.model.IntegralGoodDetailEntity;
import com.zaltarix.zaltarix.model.IntegralGoodsEntity;
import com.zaltarix.zaltarix.model.IntegralOrderDetailEntity;
import com.zaltarix.zaltarix.model.IntegralOrderEntity;
import com.zaltarix.zaltarix.model.IntegralTask;
import com.zaltarix.zaltarix.model.InvitationHomeEntity;
import com.zaltarix.zaltarix.model.InvitationShareContentEntity;
import com.zaltarix.zaltarix.model.InvoiceCheckOrderCombineEntity;
import com.zaltarix.zaltarix.model.InvoiceDetailEntity;
import com.zaltarix.zaltarix.model.InvoiceHistoryEntity;
import com.zaltarix.zaltarix.model.InvoiceIssueEntity;
import com.zaltarix.zaltarix.model.InvoiceOrderListEntity;
import com.zaltarix.zaltarix.model.InvoiceTaxCodeEntity;
import com.zaltarix.zaltarix.model.JdCreditAuthUnbindEntity;
import com.zaltarix.zaltarix.model.JingDongPayEntity;
import com.zaltarix.zaltarix.model.JumpInfoEntity;
import com.zaltarix.zaltarix.model.LastOrderNoEntity;
import com.zaltarix.zaltarix.model.LatestOrderTipsEntity;
import com.zaltarix.zaltarix.model.LeaseGoodsEntity;
import com.zaltarix.zaltarix.model.LicenceAppointmentsTimeEntity;
import com.zaltarix.zaltarix.model.LicenseAuthBean;
import com.zaltarix.zaltarix.model.LogOffEntity;
import com.zaltarix.zaltarix.model.LogOffInfoEntity;
import com.zaltarix.zaltarix.model.LongRentCarType;
import com.zaltarix.zaltarix.model.LongRentContent;
import com.zaltarix.zaltarix.model.LongRentDepositAlipay;
import com.zaltarix.zaltarix.model.MemberShipsDetailEntity;
import com.zaltarix.zaltarix.model.MonthlyTopUpPageContentEntity;
import com.zaltarix.zaltarix.model.MortageWechatPayEntity;
import com.zaltarix.zaltarix.model.MyEvaluationEntity;
import com.zaltarix.zaltarix.model.NearbyStoreEntity;
import com.zaltarix.zaltarix.model.NeedExchangeCaptchaEntity;
import com.zaltarix.zaltarix.model.NewPayResponseEntity;
import com.zaltarix.zaltarix.model.NightServiceFeeAndDiffStoreFeeEntity;
import com.zaltarix.zaltarix.model.OpeationUploadEntity;
import com.zaltarix.zaltarix.model.Order;
import com.zaltarix.zaltarix.model.OrderAdditionServicesPurchaseEntity;
import com.zaltarix.zaltarix.model.OrderCancelNoticeEntity;
import com.zaltarix.zaltarix.model.OrderCanpay;
import com.zaltarix.zaltarix.model.OrderConfirmRentMembersEntity;
import com.zaltarix.zaltarix.model.OrderCreateEntity;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.model.OrderDiscountEntity;
import com.zaltarix.zaltarix.model.OrderTipsEntity;
import com.zaltarix.zaltarix.model.OrderWechatPayKeyEntity;
import com.zaltarix.zaltarix.model.OtaInsurancesRecommandEntity;
import com.zaltarix.zaltarix.model.PayTypeEntity;
import com.zaltarix.zaltarix.model.Peccancy;
import com.zaltarix.zaltarix.model.PeccancyDetail;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.ReceiverAddressListEntity;
import com.zaltarix.zaltarix.model.RecommendRecord;
import com.zaltarix.zaltarix.model.RefundDetailEntity;
import com.zaltarix.zaltarix.model.RefundEntity;
import com.zaltarix.zaltarix.model.Relet;
import com.zaltarix.zaltarix.model.ReletPrice;
import com.zaltarix.zaltarix.model.RequestLongRent;
import com.zaltarix.zaltarix.model.ReturnArea;
import com.zaltarix.zaltarix.model.SMSCodeEntity;
import com.zaltarix.zaltarix.model.ShareDepositToEasyRentEntity;
import com.zaltarix.zaltarix.model.ShareMortageInfoEntity;
import com.zaltarix.zaltarix.model.StoreAdditionServicesEntity;
import com.zaltarix.zaltarix.model.StoreAdditionServicesGroupEntity;
import com.zaltarix.zaltarix.model.StoreBookingTime;
import com.zaltarix.zaltarix.model.StoreBookingTimeInteger;
import com.zaltarix.zaltarix.model.StoreChangeListEntity;
import com.zaltarix.zaltarix.model.StoreDetail;
import com.zaltarix.zaltarix.model.TrafficRestrictionEntity;
import com.zaltarix.zaltarix.model.UnremindApprochingOrder;
import com.zaltarix.zaltarix.model.UpdateInfo;
import com.zaltarix.zaltarix.model.UpgradeNewEasyRentEntity;
import com.zaltarix.zaltarix.model.UploadPeccancy;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.model.VehicleExaminationDetailEntity;
import com.zaltarix.zaltarix.model.WechatPay;
import com.zaltarix.zaltarix.model.ZhimaIdentityResult;

import io.reactivex.Completable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit implements this interface through a dynamic proxy. Unless eager validation is switched
 * on where the instance is built, it parses each method's annotations on that method's first call,
 * so a malformed annotation fails then rather than at startup. All paths are relative with no
 * leading slash, so they resolve against the base URL, which Retrofit requires to end in "/". For
 * example, a base ending in "/v1/" turns "cities.json" into ".../v1/cities.json".
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public, static and final, and this one is a compile-time
     * constant, which is what lets it be concatenated into annotation values:
     * "members/register.json?" + SOURCE becomes "members/register.json?source=android". Only
     * loginFast, loginByWechatId and register use it. getPayGateways, getIntegralTask2, feedback,
     * loginByJiguang and getOrder spell the same query text inline, so editing this constant
     * changes only the first three.
     */
    String SOURCE = "source=android";

    /**
     * 添加租车人
     *
     * @param contact 姓名
     * @param mobile 手机号
     * @param idNum 证件号
     * @param idType 证件类型
     * @return BaseEntity
     */
    @FormUrlEncoded
    @POST("member_renters.json")
    Observable<BaseEntity> addMemberRenters(
            @Field("name") String contact,
            @Field("mobile") String mobile,
            @Field("id_number")String idNum,
            @Field("id_type")int idType
            );

    /**
     * 编辑租车人
     *
     * @param id 租车人 id
     * @param mobile 手机号
     * @param idNum 证件号
     * @return BaseEntity
     */
    @PUT("member_renters/{id}.json")
    Observable<BaseEntity> editMemberRenter(@Path("id") String id,
                                             @Query("name") String contact,
                                             @Query("mobile") String mobile,
                                             @Query("id_number")String idNum,
                                             @Query("id_type")int idType);

    /** 租车人列表 */
    @GET("member_renters.json")
    Observable<OrderConfirmRentMembersEntity> getMemberRents();

    /**
     * 取消意外险订单
     *
     * @param id 保险订单id
     * @return BaseEntity
     */
    @PATCH("insurance_orders/{id}/cancel.json")
    Observable<BaseEntity> cancelAccidentInsurance(@Path("id") String id);

    /**
     * 取消驾照预约订单
     *
     * @param id 驾照预约订单号
     * @return BaseEntity
     */
    @POST("licence_appointments/{id}/cancel.json")
    Observable<BaseEntity> cancelLicenceAppointments(@Path("id") String id);

    /**
     * 更改订单服务门店
     *
     * @param orderId 订单号
     * @param takeId 取车门店
     * @param returnId 还车门店
     * @return ChangeStore
     */
    @GET("stores/change_store.json")
    Observable<ChangeStore> changeOrderStore(@Query("order_id") String orderId, @Query("store_id") String takeId, @Query("return_car_store_id") String returnId);

    /**
     * 预约时间列表接口
     *
     * @param carId      车辆编号
     * @return LicenceAppointmentsTimeEntity
     */
    @GET("licence_appointments/new.json")
    Observable<LicenceAppointmentsTimeEntity> getLicenceAppointmentsTime(@Query("car_id") String carId);

    /**
     * 提交预约接口
     *
     * @param carId          车辆编号
     * @param takeCarStoreId 取车门店id
     * @param date         预约开始时间
     * @param timeItem     预约结束时间
     *
     * @return BaseEntity
     */
    @POST("licence_appointments.json")
    Observable<BaseEntity> submitLicenceAppointments(@Query("car_id") String carId,
                                                     @Query("store_id") String takeCarStoreId,
                                                     @Query("expected_take_at") String date,
                                                     @Query("expected_take_at_end") String timeItem);

    /** 预约签名PDF下载 */
    @GET("licence_appointments/{id}/sign_pdf.json")
    @Streaming
    Observable<Response<ResponseBody>> downloadSignPdf(@Path("id") String id);

    /**
     * 地图搜索门店
     *
     * @param address 地址
     * @param cityName 城市名
     * @return NearbyStoreEntity
     */
    @GET("stores/nearby.json")
    Observable<NearbyStoreEntity> getStoreByKeyword(
            @Query("address") String address, @Query("city_name") String cityName);

    /** 附近门店 */
    @GET("stores/nearby.json?distance=10&limit_count=1")
    Observable<NearbyStoreEntity> getNearbyStore(@Query("latitude") String latitude,
                                                 @Query("longitude") String longitude,
                                                 @Query("reject_convenient") int rejectConvenient,
                                                 @Query("city_id") String cityId,
                                                 @Query("only_recommend") int onlyRecommend);

    /**
     * Takes no parameters and maps cities.json into CityListEntity for RxJava 2 callers.
     * getAllCity below requests the same path but parses the reply into a different model, so a
     * change in the reply's shape reaches both models.
     */
    @GET("cities.json")
    Observable<CityListEntity> getCityList();

    /**
     * RxJava 1 twin of getCityList. Both rx.Observable and the CityList model are written with
     * their full package names because io.reactivex.Observable is already imported and CityList is
     * not. Dropping the "rx." prefix would turn this into an RxJava 2 method and change which call
     * adapter Retrofit uses for it.
     */
    @GET("cities.json")
    rx.Observable<com.zaltarix.zaltarix.model.CityList> getAllCity();

    /** 地区信息 */
    @GET("base_services/area.json")
    Observable<CityAreaEntity> getArea();

    /** 长租帮车状态 */
    @GET("members/doctor_easy_rent_status.json")
    Observable<DoctorEasyRentStatusEntity> getDoctorEasyRentStatus();

    /**
     * 事故详情
     * @param id
     * @return
     */
    @GET("accidents/{id}.json")
    Observable<AccidentDetailEntity> getAccidentDetail(@Path("id") String id);

    /**
     * 事故附件上传
     * @param accidentId
     * @param document
     * @param name
     * @param files
     * @return
     */
    @Multipart
    @POST("documents.json?relation_type=PgAccident")
    Observable<AccidentFileEntity> uploadAccidentFile(
            @Query("relation_id") String accidentId, @Query("name") String name, @Query("document_type") String document, @Part MultipartBody.Part[] files);

    /**
     * 删除事故附件
     * @param filesId
     * @param accidentId
     * @return
     */
    @DELETE("documents/{id}.json?relation_type=PgAccident")
    Observable<AccidentFileEntity> deleteAccidentFile(@Path("id") String filesId, @Query("relation_id") String accidentId);

    /**
     * 更新事故快递运单号
     * @param referss
     * @param expressNo
     * @param selfDeliver
     * @return
     */
    @PATCH("accidents/{id}.json")
    Observable<AccidentDetailEntity> updateAccidentExpressInfo(@Path("id") String referss,
                                                               @Query("tracking_no") String expressNo,
                                                               @Query("self_deliver") boolean selfDeliver);

    /**
     * 新版获取优惠券列表
     * @param page
     * @param per_page
     * @param param
     * @return
     */
    @GET("members/discounts.json")
    Observable<CouponEntity> getCoupon(
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("status") String param
    );

    /**
     * 获取月租充值页面信息
     *
     */
    @GET("memberships/top_up_page_content.json")
    Observable<MonthlyTopUpPageContentEntity> getMonthlyRentTopUpPageContent();

    /** 会员详情 */
    @GET("memberships/detail.json")
    Observable<MemberShipsDetailEntity> getMembershipsDetail();

    /** 长租帮车充值页面内容 */
    @GET("members/easy_rent_top_up_page_content.json")
    Observable<EasyRentPayContent> getEasyRentPayContent();

    /**
     * 充值
     *
     * @param amount 充值金额
     * @param incomeType 入账方式
     * @param capatch 推荐人
     */
    @POST("members/pay.json?pay_type=wechat_app")
    Observable<MortageWechatPayEntity> getTopupMortageWechatPayInfo(@Query("amount") String amount,
                                                                    @Query("income_type") String incomeType,
                                                                    @Query("recommand_user") String capatch);
    @POST("members/pay.json?pay_type=jdpay")
    Observable<JingDongPayEntity> getTopupMortageJingDongInfo(@Query("amount") String amount,
                                                              @Query("income_type") String incomeType,
                                                              @Query("recommand_user") String capatch);
    /**
     * Posts to the same members/pay.json as the other top-ups, but here the caller supplies
     * pay_type while need_url=true is fixed in the path. It is the only top-up variant that adds
     * card_id. A null cardId or capatch is left out of the query, so one method serves requests
     * with and without a chosen card. Its reply model BalanceOrUnionPayEntity is also what
     * payByBalance and payByBankCard return for order payments.
     */
    @POST("members/pay.json?need_url=true")
    Observable<BalanceOrUnionPayEntity> getBankCardMortgagePayInfo(@Query("pay_type") String payType,
                                                                   @Query("amount") String amount,
                                                                   @Query("income_type") String incomeType,
                                                                   @Query("card_id") String cardId,
                                                                   @Query("recommand_user") String capatch);
    @POST("members/pay.json?pay_type=alipay_app")
    Observable<Alipay> getAliPayInfo(@Query("amount") String amount,
                                     @Query("income_type") String incomeType,
                                     @Query("recommand_user") String capatch);

    /**
     * Shares the path, the verb and the fixed need_url=true with getBankCardMortgagePayInfo, and
     * also takes pay_type from the caller. It has no card_id and parses into GRC_ABC_BOCPayEntity
     * instead. For a given pay_type the two methods can send the same URL, so the reply model
     * depends only on which method the caller picks, and the caller has to pair pay_type with the
     * method whose model fits the reply.
     */
    @POST("members/pay.json?need_url=true")
    Observable<GRC_ABC_BOCPayEntity> getABC_BOCMortgagePayInfo(@Query("pay_type") String payType,
                                                               @Query("amount") String amount,
                                                               @Query("income_type") String incomeType,
                                                               @Query("recommand_user") String capatch);

    /**
     * The value named userAccountId is sent as "id" on orders/pay.json, the key that payByGRC's
     * own comment describes as the order id. The value named capatch is sent as promotion_id.
     * pay_type=zaltarix_pay is fixed. The reply shares the BalanceOrUnionPayEntity type with
     * payByBankCard.
     */
    @GET("orders/pay.json?pay_type=zaltarix_pay")
    Observable<BalanceOrUnionPayEntity> payByBalance(@Query("id") String userAccountId, @Query("promotion_id") String capatch);

    /**
     * Pays an order from a stored card. pay_type=unionpay_token is fixed, and the caller adds the
     * value named userAccountId as id, plus promotion_id, prior_gateway and card_id. Any of the
     * four left null is omitted. For example, only id "42" and card "7" give
     * orders/pay.json?pay_type=unionpay_token&id=42&card_id=7. Unlike payByGRC, it does not put
     * need_url=true in the path.
     */
    @GET("orders/pay.json?pay_type=unionpay_token")
    Observable<BalanceOrUnionPayEntity> payByBankCard(@Query("id") String userAccountId, @Query("promotion_id") String capatch,
                                                      @Query("prior_gateway") String priorGateway, @Query("card_id") String cardId);

    /**
     * id-----订单id    promotion_id-----优惠id    prior_gateway-----优先支付网关
     */
    @GET("orders/pay.json?pay_type=grcbank_app&need_url=true")
    Observable<GRC_ABC_BOCPayEntity> payByGRC(@Query("id") String userAccountId, @Query("promotion_id") String capatch,
                                              @Query("prior_gateway") String priorGateway);

    @POST
    Completable payByWechat(@Url String url);

    /**
     * 身份验证提交
     *
     * @return BaseEntity
     */
    @Multipart
    @POST("face_match/match.json")
    Observable<BaseEntity> faceMatch(@Query("type") String type,
                                     @Part MultipartBody.Part[] files);

    /**
     * 支付结果
     * @param result
     * @param pay_pwd
     * @return
     */
    @PATCH("payments/new_pay_response.json")
    Observable<NewPayResponseEntity> payResponse(@Query("result") String result, @Query("pay_pwd") String pay_pwd,
                                                 @Query("gateway") String gateway);

    /** 支付宝资金授权检查 */
    @POST("payments/alipay_fund_auth_check")
    Observable<BaseEntity> checkAlipayFundAuth(@Query("transaction_number") String transactionNumber);

    /** 支付宝资金授权冻结 */
    @GET("payments/alipay_fund_auth_freeze.json")
    Observable<AlipayAuthEntity> freezeAlipayFundAuth(@Query("order_id") String orderId,
                                                      @Query("auth_type") String authType,
                                                      @Query("amount") String amount,
                                                      @Query("app_id") String appId);

    /** 支付方式列表 */
    @GET("payments/pay_gateways.json?source=android")
    Observable<PayTypeEntity> getPayGateways(@Query("order_id") String orderId,
                                             @Query("is_easy_rent_able") boolean isEasyRentAble);

    /**
     * 积分商城分类商品列表
     */
    @GET("members/mall_goods.json?show_more=true")
    Observable<IntegralExchangeGood> getIntegralClassifyGoods(@Query("need_classify") boolean needClassify, @Query("show_all") boolean showAll);

    /**
     * 页面板块
     *
     * @param cityId  城市id
     * @return BanKuai
     */
    @GET("pages/sections.json")
    rx.Observable<BanKuai> getBanKuai(@Query("city_id") String cityId);



    /**
     * 获得所有要展示的广告
     * 城市
     */
    @GET("pages.json")
    rx.Observable<GuangGao> getAllGuangGao(@Query("city_id") String cityId, @Query("page_type") String page_type);

    /** 欢迎页广告图 */
    @GET("pages.json?page_type=shantu")
    Observable<GuangGao> getWelcomeImage(@Query("city_id") String cityId);

    /** 长租出行-分享标题 */
    @GET("pages.json?page_type=propaganda")
    Observable<GuangGao> getEasyRentShareTitle(@Query("city_id") String cityId);

    /** 长租出行-车型列表 */
    @GET("car_categories.json?need_classify=true")
    rx.Observable<LongRentCarType> getLongRentCarType(@Query("city_id") String cityId);

    /** 长租配置 */
    @GET("long_rent_applies/content_config.json")
    rx.Observable<LongRentContent> getLongRentContent();

    /** 申请长租接口 */
    @POST("long_rent_applies.json?car_quantity=1")
    rx.Observable<RequestLongRent> postLongRent(@Query("city_id") String cityId, @Query("fetch_car_date") String fetchCarDate,
                                                @Query("rental_period") String rentalPeriod, @Query("car_category_id") String carCategoryId,
                                                @Query("user_name") String userName, @Query("user_company") String userCompany,
                                                @Query("user_mobilephone") String userMobilephone);

    /** 长租押金支付宝支付 */
    @GET("orders/pay_deposit.json?pay_type=alipay_app")
    rx.Observable<LongRentDepositAlipay> getLongRentDepositAlipay(@Query("id") String id);

    /** 顺风车列表 */
    @GET("free_rides/list.json")
    rx.Observable<HitchhikingList> getHitchhikingList(@Query("page") int page,
                                                      @Query("per_page") int perPage,
                                                      @Query("take_car_city_ids") String takeCarCityIds,
                                                      @Query("return_car_city_ids") String returnCarCityIds,
                                                      @Query("take_car_at") String takeCarAt);

    /** 顺风车详情 */
    @GET("free_rides/{id}/detail.json")
    rx.Observable<HitchhikingDetail> getHitchhikingDetail(@Path("id") String id);

    /** 顺风车关注城市列表 */
    @GET("free_rides/attention_infos.json")
    rx.Observable<HitchhikingFollowListEntity> getHitchhikingFollowList();

    /** 顺风车添加关注城市 */
    @GET("free_rides/add_attention_info.json")
    rx.Observable<HitchhikingAddFollowCityEntity> addHitchhikingFollowCity(@Query("city_ids") String cityIds);

    /**
     * Fetches the smart customer-service entry with no arguments, so the path alone selects the
     * data. As with every method here that returns a bare model type, a non-2xx reply is not
     * parsed into CustomerServiceEntity. It reaches onError as an HttpException instead.
     */
    @GET("help_centers/smart_customer_service.json")
    Observable<CustomerServiceEntity> getCustomerService();

    /** 客服IM信息 */
    @POST("members/im_info.json")
    Observable<ImInfoEntity> getIMInfo();

    @GET("help_centers.json")
    Observable<HelpCenter> getHelpCenter(@Query("id") String id);

    /**
     * 退款申请
     *
     */
    @POST("member_accounts/apply_easy_rent_refund.json")
    Observable<EasyRentRefundApplyEntity> easyRentRefundApply(@Query("code") String smsCode, @Query("payee_bank_city") String yhck, @Query("payee_account") String bankCardNum);

    /**
     * 查询身份证是否被使用
     */
    @GET("member_accounts/check_id_number.json")
    Observable<BalanceCheckIdNumberEntity> checkIdNumber(@Query("id_number") String idNumber);

    /** 会员收货地址列表 */
    @GET("members/get_receiving_address.json")
    Observable<ReceiverAddressListEntity> getReceiverAddressList();

    /** 删除会员收货地址 */
    @DELETE("members/delete_receiving_address.json")
    Observable<BaseEntity> deleteReceiverAddress(@Query("receiving_address_id") String addressId);

    /**
     * 添加或编辑会员收货地址
     *
     * @param name
     * @param mobile
     * @param addr
     * @param address_id
     * @return
     */
    @FormUrlEncoded
    @POST("members/add_edit_receiving_address.json")
    Observable<AddAddressResultEntity> editReceiverAddress(@Field("name") String name,
                                                           @Field("mobile") String mobile,
                                                           @Field("address") String addr,
                                                           @Field("receiving_address_id") String address_id);

    /** 编辑个人信息 */
    @POST("members/personal_setting.json")
    rx.Observable<EditProfile> edit(@Query("name") String name, @Query("email") String email, @Query("id_number") String idNumber,
                                    @Query("type") String type, @Query("driver_license") String driverLicense, @Query("driving_license_first_get_at") String drivingLicenseFirstGetAt,
                                    @Query("driving_license_start_at") String drivingLicenseStartAt, @Query("driver_license_end_at") String driverLicenseEndAt,
                                    @Query("emergency_contacts") String emergencyContacts, @Query("emergency_mobile") String emergencyMobile);

    /** 编辑认证联系人信息 */
    @POST("members/personal_setting.json")
    Observable<EditProfile> editAuthContact(@Query("emergency_contacts") String emergencyContacts, @Query("emergency_mobile") String emergencyMobile);

    /** 编辑联系人信息 */
    @POST("members/personal_setting.json")
    Observable<EditProfile> editContact(@Query("email") String email, @Query("emergency_contacts") String emergencyContacts,
                                        @Query("emergency_mobile") String emergencyMobile);

    /** 编辑个人信息（含证件有效期） */
    @POST("members/personal_setting.json")
    Observable<EditProfile> editPersonalSetting(@Query("name") String name, @Query("email") String email, @Query("id_number") String idNumber,
                                                @Query("type") String type, @Query("driver_license") String driverLicense, @Query("driving_license_first_get_at") String drivingLicenseFirstGetAt,
                                                @Query("driving_license_start_at") String drivingLicenseStartAt, @Query("driver_license_end_at") String driverLicenseEndAt,
                                                @Query("emergency_contacts") String emergencyContacts, @Query("emergency_mobile") String emergencyMobile,
                                                @Query("id_begin_at") String identityCardValidFrom, @Query("id_end_at") String identityCardValidTill);

    /**
     * 更新个人信息中的驾照信息接口
     *
     * @param type 验证类型
     */
    @POST("members/personal_setting.json")
    Observable<EditProfile> editLicense(
            @Query("validate_type") String type,
            @Query("driver_license") String driver_license,
            @Query("driver_license_level") String driver_license_level,
            @Query("archives_number") String archives_number,
            @Query("driving_license_first_get_at") String driving_license_first_get_at,
            @Query("driving_license_start_at") String driving_license_start_at,
            @Query("driver_license_end_at") String driver_license_end_at);

    /**
     * 获取资质校验信息
     *
     * @return InfoValidationStatus
     */
    @GET("members/info_validation_status.json")
    Observable<InfoValidationStatus> getInfoValidationStatus(@Query("validate_category") String category,@Query("validate_type") String type);

    /** 长租帮车-添加分享账户 */
    @FormUrlEncoded
    @POST("share_easy_rents/add.json")
    Observable<CommonResponseEntity> addEasyRentShareAccount(@Field("operated_phone_no") String phoneNum,
                                                             @Field("captcha") String captcha);

    /** 移除一个分享用户 */
    @DELETE("share_easy_rents/remove.json")
    Observable<CommonResponseEntity> removeEasyRentShareAccount(@Query("operated_member_id") String memberId);

    /** 长租帮车-续费 */
    @PATCH("member_accounts/continue_easy_rent.json")
    Observable<CommonResponseEntity> continueEasyRent(@Query("continue_duration") String duration, @Query("recommand_user") String recommand_user);

    /** 长租帮车-发送添加账户的验证码 */
    @GET("share_easy_rents/send_binding_sub_member_captcha.json")
    Observable<CommonResponseEntity> getAddEasyRentShareAccountSmsCode(@Query("operated_phone_no") String phoneNum);

    /** 长租帮车-分享账户列表 */
    @GET("share_easy_rents/list.json")
    Observable<EasyRentShareAccountListEntity> getEasyRentShareAccount();

    /** 长租帮车-续费的时候文案 */
    @GET("member_accounts/continue_easy_rent_info.json")
    Observable<EasyRentContinueInfoEntity> getEasyRentContinueInfo();

    // 导航栏个人中心
    @GET("members/account.json")
    rx.Observable<PersonalCenter> getPersonalInfo();

    /**
     * 获取个人中心的信息
     *
     * @return PersonalCenter
     */
    @GET("members/account.json")
    Observable<PersonalCenter> getPersonalInfoRx2();

    // 首页获取所有的滚动条
    @GET("message_center.json")
    rx.Observable<Info> getInfo(@Query("status") String status, @Query("number") String number,
                                @Query("created_at") String created_at);

    // 版本更新检查
    @GET("base_services/check_new_version.json")
    rx.Observable<UpdateInfo> getUpdateInfo();

    /**
     * 基础配置
     */
    @GET("base_services/get_base_value.json")
    rx.Observable<BaseData> getBaseData(@Query("keys") String source);

    /**
     * RxJava 2 twin of getBaseData, with the same path and the same single keys value, parsed into
     * BaseData. The Java parameter is named source but goes out under the key keys. A null
     * argument drops the parameter and requests get_base_value.json with no keys at all.
     */
    @GET("base_services/get_base_value.json")
    Observable<BaseData> getBaseDataRx2(@Query("keys") String source);

    /**
     * Member-specific form of the base-value lookup. The keys value is fixed to
     * credit_card_binding_notice in the path and the method takes no arguments, so the key cannot
     * be chosen at the call site the way it can with getBaseDataRx2.
     */
    @GET("base_services/base_value_by_member.json?keys=credit_card_binding_notice")
    Observable<BaseValueByMemberEntity> getBaseValueByMember();

    // 强信用-获取APP授权页网页url
    @GET("zhima/app_auth_url.json")
    Observable<AppAuthUrlBean> getAppAuthUrl(@Query("scopes[]") String[] scopes);

    // 强信用-拿到auth_code调用zhima/identify
    @POST("zhima/identify.json")
    Observable<ZhimaIdentityResult> zhimaIdentity(@Query("app_id") String app_id,
                                                  @Query("auth_code") String auth_code,
                                                  @Query("mode") String mode);

    /** 信用授权列表 */
    @GET("credit_auth/stats.json")
    Observable<CreditAuthListEntity> getCreditAuthList();

    /** 信用授权url */
    @GET("xbxy/auth_url.json")
    Observable<CreditAuthUrlXbxyEntity> getCreditAuthUrlXbxy();

    /** 解除信用授权 */
    @DELETE("xbxy/unbind.json")
    Observable<JdCreditAuthUnbindEntity> unbindJdCreditAuth();

    // 导航栏个人中心上传头像
    @Multipart
    @POST("members/upload_avatar.json")
    rx.Observable<Avatar> getOrUpdateAvatar(@Part MultipartBody.Part file);

    // 获取验证码
    @POST("base_services/send_phone_captcha.json")
    Observable<SMSCodeEntity> getSMSCode(@Query("phone") String mobile, @Query("type") String type, @Query("ticket") String ticket, @Query("randstr") String randstr);

    /** 检查验证码是否正确接口 */
    @FormUrlEncoded
    @POST("base_services/check_phone_captcha.json")
    Observable<CheckPhoneCaptchaEntity> checkPhoneCaptcha(@Field("type") String type, @Field("code") String code);

    // 用户通过验证码登陆
    @FormUrlEncoded
    @POST("members/login_or_register_by_captcha.json?" + SOURCE)
    Observable<User> loginFast(@Field("account") String username,
                               @Field("referrer_mobile") String promo,
                               @Field("code") String code,
                               @Field("channel_id") String channel_id,
                               @Field("seo_channel_id") String seo_channel_id,
                               @Field("latitude") String lat,
                               @Field("longitude") String log,
                               @Field("device_id_type") String device_id_type,
                               @Field("device_id") String device_id);

    // 微信授权登陆
    @FormUrlEncoded
    @POST("wechats/login_or_regist.json?" + SOURCE)
    Observable<User> loginByWechatId(@Field("access_token") String accessToken,
                                     @Field("openid") String openId,
                                     @Field("unionid") String unionid,
                                     @Field("mobile") String mobile, @Field("code") String code,
                                     @Field("referrer_mobile") String referrer_mobile,
                                     @Field("channel_id") String channel_id,
                                     @Field("latitude") String lat,
                                     @Field("longitude") String log,
                                     @Field("seo_channel_id") String seo_channel_id);

    // 微信授权码登陆
    @POST("wechats/login_by_code.json")
    Observable<User> loginByWechatCode(@Query("code") String code);

    /** 绑定微信 */
    @FormUrlEncoded
    @POST("wechats/bind_openid.json")
    Observable<BaseEntity> bindWechat(@Field("type") String type, @Field("code") String code);

    /** 解绑微信 */
    @FormUrlEncoded
    @POST("wechats/unbind_openid.json")
    Observable<BaseEntity> unbindWechat(@Field("type") String type);

    /** 确认会员迁移 */
    @POST("members/confirm_migrate.json")
    Observable<BaseEntity> memberMigrate();

    /** 租期商品 */
    @GET("promotions/lease_goods.json")
    Observable<LeaseGoodsEntity> getLeaseGoods(@Query("store_id") String store_id,
                                               @Query("take_at") String take_at,
                                               @Query("return_at") String return_at,
                                               @Query("car_category_id") String car_category_id,
                                               @Query("ota_channel_id") String ota_channel_id);

    /** 微信订单支付获取key */
    @GET("orders/pay.json?pay_type=wechat_app")
    Observable<WechatPay> getWechatPayInfo(@Query("id") String order_id,
                                           @Query("promotion_id") String promotion_id,
                                           @Query("prior_gateway") String prior_gateway);

    /** 支付宝订单支付获取key */
    @GET("orders/pay.json?pay_type=alipay_app")
    Observable<Alipay> getOrderAlipay(@Query("id") String order_id,
                                      @Query("promotion_id") String promotion_id,
                                      @Query("prior_gateway") String prior_gateway);

    /** 微信支付押金 */
    @GET("orders/pay_deposit.json?pay_type=wechat_app")
    Observable<OrderWechatPayKeyEntity> getOrderWechatPayInfo(@Query("id") String order_id);

    /**
     * 关于我们
     *
     * @return
     */
    @GET("base_services/about_us.json")
    rx.Observable<About> getAbout();

    /**
     * 消息中心欢迎信息
     *
     * @return
     */
    @GET("message_center/welcome.json")
    rx.Observable<DefaultInfo> getDefaultInfo();

    // 车型 detail
    @GET("car_categories/{catageId}.json")
    Observable<CarDetail> getCarDetail(@Path("catageId") String catageId,
                                       @Query("city_id") String city_id,
                                       @Query("store_id") String store_id);

    /**
     * 修改手机号的方式
     *
     * @return ChangeMobileWaysEntity
     */
    @GET("members/change_mobile_ways.json")
    Observable<ChangeMobileWaysEntity> change_mobile_ways();

    /**
     * Checks how many units of a points-mall item can be exchanged. Unlike most paths here, this
     * one has no .json suffix, and Retrofit sends it exactly as written. exchange_num is a
     * primitive int, so it is always present: 3 goes out as exchange_num=3. A null score_good_id
     * is dropped.
     */
    @GET("members/can_exchange_num")
    Observable<CanExchangeNumEntity> canExchangeNum(@Query("score_good_id") String score_good_id,
                                                    @Query("exchange_num") int exchange_num);

    // 取还车门店列表
    @GET("stores/get_stores_by_store_cartype_and_time.json")
    Observable<StoreChangeListEntity> getStoresByCarCategoryAndTime(
            @Query("store_id") String store_id,
            @Query("car_category_id") String car_category_id,
            @Query("expected_take_at") String expected_take_at,
            @Query("expected_return_at") String expected_return_at,
            @Query("order_channel_id") String order_channel_id,
            @Query("distance") String distance);

    /**
     * 检查兑换验证码
     *
     * @param type 验证码类型
     * @param code 验证码
     * @return CheckPhoneCaptchaEntity
     */
    @FormUrlEncoded
    @POST("members/check_exchange_captcha.json")
    Observable<CheckPhoneCaptchaEntity> checkExchangeCaptcha(@Field("type") String type, @Field("code") String code);

    /**
     * 兑换积分
     *
     * @param saleId 兑换项目的id
     * @param is_score_good_no 是否为积分商品
     * @param num 兑换数量
     * @param receving_address_id 地址id
     * @return IntegralExchange
     */
    @GET("members/exchange_sales.json")
    Observable<IntegralExchange> integralExchange(@Query("sale_id") String saleId,
                                                  @Query("is_score_good_no") boolean is_score_good_no,
                                                  @Query("exchange_num") int num,
                                                  @Query("receiving_address_id") String receving_address_id);

    /**
     * 积分兑换实物接口，微信支付
     *
     * @param score_good_id 商品id
     * @param exchange_num 兑换数量
     * @param pay_type 支付方式
     * @param receiving_address_id 收货地址id
     * @return WechatPay
     */
    @FormUrlEncoded
    @POST("members/score_goods_exchange_pay.json")
    Observable<WechatPay> integralGoodWeChatPay(@Field("score_good_id") String score_good_id,
                                                @Field("exchange_num") int exchange_num,
                                                @Field("pay_type") String pay_type,
                                                @Field("receiving_address_id") String receiving_address_id);


    /**
     * 积分兑换实物接口，支付宝支付
     *
     * @param score_good_id 商品id
     * @param exchange_num 兑换数量
     * @param pay_type 支付方式
     * @param receiving_address_id 收货地址id
     * @return Alipay
     */
    @FormUrlEncoded
    @POST("members/score_goods_exchange_pay.json")
    Observable<Alipay> integralGoodAliPay(@Field("score_good_id") String score_good_id,
                                          @Field("exchange_num") int exchange_num,
                                          @Field("pay_type") String pay_type,
                                          @Field("receiving_address_id") String receiving_address_id);


    // 需要兑换验证码的情况
    @GET("members/need_exchange_captcha.json")
    Observable<NeedExchangeCaptchaEntity> checkNeedExchangeCaptcha(@Query("score_good_id") String score_good_id);

    // 关注门店
    @FormUrlEncoded
    @POST("members/mark_store.json")
    Observable<FavoriteStoreAddEntity> addFavoriteStore(
            @Field("store_id") String store_id);

    /**
     * Removes a followed store. The key sent is mark_id, not the store_id that addFavoriteStore
     * posts, so the value passed here is a different id from the one used when following. DELETE
     * carries no body here, so the id travels in the query string.
     */
    @DELETE("members/delete_mark_store.json")
    Observable<FavoriteStoreDeleteEntity> deleteFavoriteStore(
            @Query("mark_id") String mark_id);

    // 我的门店列表
    @GET("members/mark_stores.json")
    Observable<FavoriteStoreEntity> getFavoriteStore();

    /**
     * Draws on one ticket identified by id. The id is substituted into the path, so it must be
     * non-null. Retrofit URL-encodes it as a single segment, so a value containing "/" is escaped
     * rather than adding path segments. No body is declared, so Retrofit posts an empty one.
     */
    @POST("draw_tickets/{id}/draw.json")
    Observable<BaseEntity> takeTickets(@Path("id") String id);

    /***
     * 退出登录
     */
    @FormUrlEncoded
    @POST("members/delete_auth_token.json")
    rx.Observable<BaseEntity> quit(@Field("channel_id") String channel_id,
                                   @Field("latitude") String latitude,
                                   @Field("longitude") String longitude);

    /** 更新推送渠道 */
    @FormUrlEncoded
    @POST("members/refresh_channel_id.json")
    rx.Observable<BaseEntity> updateChannel(@Field("channel_id") String channel_id,
                                            @Field("latitude") String latitude,
                                            @Field("longitude") String longitude);

    /**
     * 转赠优惠券
     *
     * @param id 券id
     * @return
     */
    @POST("members/transfer_discount.json")
    Observable<BaseEntity> transferDiscount(@Query("ticket_id") String id, @Query("mobile") String mobile);

    /**
     * 抽奖券列表
     *
     * @return
     */
    @GET("draw_tickets.json")
    Observable<DrawTicketEntity> drawTikcets(@Query("page") int page, @Query("per_page") int per_page);

    /** 帮车退会申请 */
    @GET("members/apply_refund.json")
    rx.Observable<EasyRentRefundEntity> refundEasyRent();

    /**
     * Requests a refund of the shared mortgage. Although this is a POST, every value travels in
     * the query string, including the captcha and the payee account. Null values are omitted, so
     * fields the caller does not set simply do not appear. For example, passing only captcha and
     * refund_type sends just those two keys.
     */
    @POST("members/refund_share_mortgage.json")
    Observable<BaseEntity> refundShareMortgage(@Query("captcha") String captcha,
                                               @Query("refund_type") String refundType,
                                               @Query("payee_bank_name") String payeeBankName,
                                               @Query("payee_bank_city") String payeeBankCity,
                                               @Query("payee_account") String payeeAccount);

    /** 退款订单列表 */
    @GET("refunds/orders.json")
    Observable<RefundEntity> getRefundOrders(@Query("page") int page, @Query("per_page") int per_page);

    /** 退款详情 */
    @GET("refunds/order_detail.json")
    Observable<RefundDetailEntity> getRefundDetail(@Query("order_id") String orderId);

    /**
     * 发送邀请短信
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("invitation_activities/send_invitation_sms.json")
    Observable<BaseEntity> sendInvitationSms(
            @Field("mobile") String mobile);

    /**
     * @param id 验证的id
     * @return
     */
    @FormUrlEncoded
    @POST("invitation_activities/notice.json")
    Observable<BaseEntity> invitationNotice(
            @Field("id") String id);

    /**
     * 邀请记录
     *
     * @param page     当前页
     * @param per_page 每页几个
     * @param type     当前是邀请记录还是获奖记录
     * @return
     */
    @GET("invitation_activities/records.json")
    Observable<RecommendRecord> invitationRecords(
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("type") String type);

    /**
     * 积分兑换实物，查询兑换订单
     *
     * @return
     */
    @GET("members/score_good_exchange_infos.json?per_page=200")
    Observable<IntegralOrderEntity> getIntegralOrder();

    /**
     * 积分兑换实物，兑换订单详情
     *
     * @return
     */
    @GET("members/score_good_exchange_info_detail.json")
    Observable<IntegralOrderDetailEntity> getIntegralOrderDetail(@Query("score_good_no") String scoreGoodNo);

    /**
     * 积分兑换实物列表数据请求
     *
     * @return
     */
    @GET("members/mall_goods.json?show_more=true")
    Observable<IntegralGoodsEntity> getIntegralGoods(@Query("hot_exchanged_num") String hotExchangedNum,
                                                     @Query("good_category") String goodCategory,
                                                     @Query("member_category") String memberCategory,
                                                     @Query("show_all") boolean showAll);

    /**
     * 积分商品详情
     *
     * @return
     */
    @GET("members/score_good_detail.json")
    Observable<IntegralGoodDetailEntity> getIntegralDetail(@Query("score_good_id") String scoreGoodId);

    /**
     * 积分任务
     *
     * @return
     */
    @GET("members/score_tasks.json?source=android")
    Observable<IntegralTask> getIntegralTask2();


    /**
     * 积分明细
     *
     * @return
     */
    @POST("members/score_details.json")
    rx.Observable<IntegralDetail> getIntegral();

    /**
     * 积分任务领取
     */
    @GET("members/receive_score_task.json")
    Observable<BaseEntity> receiveIntegralTask(@Query("score_task_id") String scoreTaskId);

    /**
     * 变更租期的时间、价格和库存
     * @param id
     * @return
     */
    @GET("orders/{id}/compute_change_time_price_and_stock.json?need_half_hour=true")
    rx.Observable<StoreBookingTime> getChangeRentDate(@Path("id") String id);

    /**
     * RxJava 2 twin of getChangeRentDate. It uses the same orders/{id} path with
     * need_half_hour=true fixed, and its reply parses into the StoreBookingTime model that the
     * store and hotel booking-time calls also return. A change to that model therefore affects all
     * of these calls at once.
     */
    @GET("orders/{id}/compute_change_time_price_and_stock.json?need_half_hour=true")
    Observable<StoreBookingTime> getChangeRentTime(@Path("id") String id);



    /**
     * 意见反馈
     *
     * @param mobile_type 手机类型
     * @param sys_version 系统版本号
     * @return
     */
    @Multipart
    @POST("base_services/feed_back.json?source=android")
    Observable<Feedback> feedback(@Query("contact_info") String contact_info,
                                  @Query("content") String content,
                                  @Query("feedback_type") String feedback_type,
                                  @Query("mobile_type") String mobile_type,
                                  @Query("sys_version") String sys_version,
                                  @Query("network") String network,
                                  @Part("ip_address") RequestBody ip_address,
                                  @Part MultipartBody.Part[] addr_list);

    /**
     * 邀请活动首页
     *
     * @return
     */
    @GET("invitation_activities/home.json")
    Observable<InvitationHomeEntity> invitationActivitiesHome();

    /**
     * 邀请分享内容
     *
     * @return
     */
    @GET("invitation_activities/share_content.json")
    Observable<InvitationShareContentEntity> invitationShareContent(@Query("way") String way);

    /**
     * 注销账户
     * @return
     */
    @POST("members/log_off.json")
    Observable<LogOffEntity> logOff();

    /**
     * 修改支付密码接口
     *
     * @return ChangePassword
     */
    @PATCH("member_accounts/change_pay_pwd.json")
    Observable<ChangePassword> changeBalancePayPassword(@Query("code") String code, @Query("old_pay_pwd") String old_pay_pwd,
                                                        @Query("pay_pwd") String pay_pwd, @Query("confirm_pay_pwd") String confirm_pay_pwd);

    /**
     * 检查支付密码接口
     *
     * @return ChangePassword
     */
    @GET("member_accounts/check_pay_pwd.json")
    Observable<ChangePassword> checkBalancePayPassword(@Query("pay_pwd") String pay_pwd);

    /**
     * 设置支付密码接口
     *
     * @return ChangePassword
     */
    @PATCH("member_accounts/set_pay_pwd.json")
    Observable<ChangePassword> setBalancePayPassword(@Query("id_number") String id_number, @Query("code") String code, @Query("pay_pwd") String pay_pwd,
                                                     @Query("confirm_pay_pwd") String confirm_pay_pwd);

    /**
     * 一键登录
     *
     * @param token
     * @param serviceProvider
     * @param seoChannelId
     * @return
     */
    @FormUrlEncoded
    @POST("members/ailogin_quick_login_or_register.json?source=android")
    Observable<User> loginByJiguang(@Field("token") String token,
                                    @Field("service_provider") String serviceProvider,
                                    @Field("seo_channel_id") String seoChannelId);

    /**
     * Password sign-in. Many POST methods here put their values in the query, but this one is
     * form-encoded. Account, password, channel and location go in the request body as URL-encoded
     * name=value pairs joined by "&", and null fields are skipped.
     */
    @FormUrlEncoded
    @POST("members/sign_in.json")
    Observable<User> login(@Field("account") String username, @Field("password") String password,
                           @Field("channel_id") String channel_id, @Field("latitude") String latitude,
                           @Field("longitude") String longitude);


    // 修改手机号码
    @POST("members/change_mobile.json")
    @FormUrlEncoded
    Observable<BaseEntity> changeMobile(@Field("current_mobile_code") String oldMobileCode,
                                        @Field("new_mobile") String newMobile,
                                        @Field("new_mobile_code") String newMobileCode);

    // 获取还车门店地点
    @GET("stores/get_return_car_stores.json")
    rx.Observable<ReturnArea> getReturnArea(@Query("city_id") String city_id,
                                            @Query("return_car_city_id") String return_car_city_id,
                                            @Query("take_car_store_id") String take_car_store_id,
                                            @Query("expected_take_at") String expected_take_at);

    // 获取附加服务
    @GET("addition_services/{id}/find.json")
    Observable<StoreAdditionServicesEntity> getStoreAdditionServices(@Path("id") String storeId,
                                                                     @Query("expected_take_at") String expected_take_at,
                                                                     @Query("expected_return_at") String expected_return_at);

    /**
     * Requests the same addition_services/{id}/find.json as getStoreAdditionServices, adding
     * scene, an order id, the car category, the channel and auto_group, and parses into the
     * grouped model. auto_group is a primitive boolean, so it always goes out as auto_group=true
     * or auto_group=false. The other extra values are left out when null, so one method covers
     * calls with and without an order id.
     */
    @GET("addition_services/{id}/find.json")
    Observable<StoreAdditionServicesGroupEntity> getStoreAdditionServicesGroup(@Path("id") String storeId,
                                                                               @Query("scene") String scene,
                                                                               @Query("zaltarix_order_id") String zaltarix_order_id,
                                                                               @Query("auto_group") boolean auto_group,
                                                                               @Query("expected_take_at") String expected_take_at,
                                                                               @Query("expected_return_at") String expected_return_at,
                                                                               @Query("car_category_id") String car_category_id,
                                                                               @Query("ota_channel_id") String ota_channel_id);

    /** 订单购买附加服务 */
    @POST("orders/{id}/add_additions.json")
    Observable<OrderAdditionServicesPurchaseEntity> purchaseOrderAdditionServices(@Path("id") String orderId,
                                                                                  @Query("addition_ids[]") String[] additionIds);


    /**
     * Lists car categories with prices for a store and a time span, with is_promotion_list=true
     * fixed in the path. is_show_easy_rent_price is a primitive boolean and is always sent.
     * store_id, take_car_store_id and return_car_store_id are separate values, and any of them can
     * be null and then not sent. The two times are plain strings, so their format is set by the
     * caller.
     */
    @GET("stores/car_categories_and_price.json?is_promotion_list=true")
    Observable<CarTypeListEntity> getCarCategories(@Query("store_id") String storeId,
                                                   @Query("take_at") String take_at,
                                                   @Query("back_at") String back_at,
                                                   @Query("city_id") String city_id,
                                                   @Query("order_channel_id") String order_channel_id,
                                                   @Query("take_car_store_id") String take_car_store_id,
                                                   @Query("return_car_store_id") String return_car_store_id,
                                                   @Query("is_show_easy_rent_price") boolean is_show_easy_rent_price);

    /**
     * Prices a single car category, optionally under one promotion_id, for given take and return
     * times and stores. Unlike getCarCategories, it has no fixed query part. All seven values are
     * nullable strings and are omitted when null.
     */
    @GET("stores/car_category_and_promotion_prices.json")
    Observable<CarCategoryPricesEntity> getCarCategoryPromotionPrices(@Query("car_category_id") String car_category_id,
                                                                      @Query("take_at") String take_at,
                                                                      @Query("back_at") String back_at,
                                                                      @Query("take_car_store_id") String take_car_store_id,
                                                                      @Query("return_car_store_id") String return_car_store_id,
                                                                      @Query("order_channel_id") String order_channel_id,
                                                                      @Query("promotion_id") String promotion_id);

    /**
     * Asks for the periods in which a promotion applies to a car category at one store. The six
     * string values overlap with getCarCategoryPromotionPrices, but here the store is a single
     * store_id and the return time is sent as return_at rather than back_at. The same times must
     * therefore go out under different keys for the two calls.
     */
    @GET("promotions/promotions_available_time.json")
    Observable<CarTypePromotionAvailableTimeEntity> getCarTypePromotionAvailableTime(@Query("store_id") String store_id,
                                                                                     @Query("take_at") String take_at,
                                                                                     @Query("return_at") String return_at,
                                                                                     @Query("promotion_id") String promotion_id,
                                                                                     @Query("car_category_id") String car_category_id,
                                                                                     @Query("order_channel_id") String order_channel_id);

    @GET("orders/{order_id}/car_year_check_and_insurance_policy_image.json")
    Observable<CarYearCheckAndInsurancePolicyImageEntity> getCarYearCheckAndInsurancePolicyImage(@Path("order_id") String order_id);

    /**
     * Lists promotions usable while confirming an order. promotion_ids and addition_ids are each a
     * single string, so the caller joins several ids itself; this interface does not fix the
     * joined format. The method shares the promotions/available.json path and the
     * OrderDiscountEntity reply with getReletDiscount, which identifies an existing order instead
     * of a store, a car and times.
     */
    @GET("promotions/available.json")
    Observable<OrderDiscountEntity> getOrderConfirmDiscount(@Query("store_id") String storeId,
                                                            @Query("car_category_id") String carCategoryId,
                                                            @Query("take_at") String takeAt,
                                                            @Query("return_at") String returnAt,
                                                            @Query("promotion_ids") String promotion_ids,
                                                            @Query("addition_ids") String addition_ids,
                                                            @Query("order_channel_id") String orderChannelId,
                                                            @Query("scene") String scene);

    /**
     * Relet variant of the available-promotions call. It sends order_id and relet_end_at in place
     * of store, car category and take time, and leaves scene and channel out. Both methods parse
     * into OrderDiscountEntity, so their replies share one model.
     */
    @GET("promotions/available.json")
    Observable<OrderDiscountEntity> getReletDiscount(@Query("order_id") String order_id,
                                                     @Query("relet_end_at") String end,
                                                     @Query("promotion_ids") String promotion_ids,
                                                     @Query("addition_ids") String addition_ids);

    /**
     * Lists area stores for a city. cityId fills the path, so it must not be null. coordinate is a
     * single string and is omitted when null. getAllArea sends the same pair of values, as city_id
     * and coordinate, to areas.json.
     */
    @GET("cities/{cityId}/area_stores.json")
    Observable<AreaStoreEntity> getAllAreaStore(@Path("cityId") String cityId, @Query("coordinate") String coordinate);

    // 存储订单
    @POST("orders.json")
    Observable<OrderCreateEntity> createOrders(@Body RequestBody reqBody);

    // 获取保险
    @GET("ota_insurances/recommand.json")
    Observable<InsuranceRecommandEntity> getRecommedInsurance(@Query("zaltarix_order_id") String zaltarixOrderId,
                                                              @Query("expected_take_at") String insuranceType,
                                                              @Query("expected_return_at") String insuranceId,
                                                              @Query("scene") String scene);

    //附加乘客
    @POST("insurance_orders.json")
    Observable<InsurancePurchaseEntity> purchaseInsuranceAppendPassenger(@Query("zaltarix_order_id") String zaltarixOrderId,
                                                                         @Query("insurance_id") String insuranceId,
                                                                         @Query("quantity") int quantity,
                                                                         @Body RequestBody name
    );
    // 购买保险
    @FormUrlEncoded
    @POST("insurance_orders.json")
    Observable<InsurancePurchaseEntity> purchaseInsurance(@Field("zaltarix_order_id") String zaltarixOrderId,
                                                          @Field("insurance_id") String insuranceId,
                                                          @Field("quantity") int quantity);

    // 获取附加乘客信息
    @GET("insurance_orders/append_insurants_info.json")
    Observable<AppendInsurantsInfoEntity> appendInsurantsInfo(@Query("zaltarix_order_id") String zaltarixOrderId);

    // 获取保险类型
    @GET("ota_insurances/recommand.json")
    Observable<OtaInsurancesRecommandEntity> otaInsurancesRecommand(@Query("insurant") String insurant,
                                                                    @Query("zaltarix_order_id") String zaltarixOrderId,
                                                                    @Query("expected_take_at") String expectedTakeAt,
                                                                    @Query("expected_return_at") String expectedReturnAt);

    // 保险订单列表
    @GET("insurance_orders/list_details.json")
    Observable<AccidentInsuranceListEntity> getAccidentInsuranceList(@Query("zaltarix_order_id") String zaltarixOrderId,
                                                                     @Query("insurance_type") String insuranceType);

    // 保险订单详情
    @GET("insurance_orders/{id}.json")
    Observable<AccidentInsuranceDetailEntity> getAccidentInsuranceDetail(@Path("id") String id);

    /**
     * Pages through accidents. page and per_page are primitive ints, so both are always sent: page
     * 2 with per_page 20 gives accidents.json?page=2&per_page=20. The same always-present
     * page/per_page pair appears in several other list calls here.
     */
    @GET("accidents.json")
    Observable<AccidentListEntity> getAccidentList(@Query("page") int page, @Query("per_page") int per_page);

    // 上传身份证号，姓名，证件照等
    @Multipart
    @POST("members/upload_info_images.json")
    Observable<IdCardCheckBean> uploadCertification(@Query("type") String type,
                                                    @Query("ignore_idcard_validation") boolean ignore_idcard_validation,
                                                    @Query("ignore_online_ocr") boolean ignore_online_ocr,
                                                    @Part MultipartBody.Part[] addr_list);

    /**
     * Posts to the same members/upload_info_images.json as uploadCertification, but sends
     * id_card_info in place of ignore_idcard_validation. ignore_online_ocr stays a primitive
     * boolean sent as true or false. Each MultipartBody.Part in the array carries its own name and
     * content type, so the caller builds the parts. An empty array leaves the multipart body with
     * no parts, which OkHttp's multipart builder rejects with an IllegalStateException.
     */
    @Multipart
    @POST("members/upload_info_images.json")
    Observable<IdCardCheckBean> uploadCertificationOrc(@Query("type") String type,
                                                       @Query("id_card_info") String id_card_info,
                                                       @Query("ignore_online_ocr") boolean ignore_online_ocr,
                                                       @Part MultipartBody.Part[] addr_list);

    /**
     * Leanest variant of the info-image upload: only type and the file parts. Neither
     * ignore_idcard_validation nor ignore_online_ocr appears in the query, and a null type is
     * dropped as well.
     */
    @Multipart
    @POST("members/upload_info_images.json")
    Observable<IdCardCheckBean> uploadCertificationValidation(@Query("type") String type,
                                                              @Part MultipartBody.Part[] addr_list);


    @Multipart
    @POST("members/upload_job_credential_images.json")
    Observable<BaseEntity> uploadJobCredentialImages(@Part MultipartBody.Part addr_list);

    // 上传驾驶证相关信息和图片
    @Multipart
    @POST("members/upload_info_images.json")
    Observable<LicenseAuthBean> uploadLicense(@Query("type") String type,
                                              @Part MultipartBody.Part[] addr_list);

    // 跳转信息
    @GET("stores/jump_info.json")
    Observable<JumpInfoEntity> getJumpInfo(@Query("store_id") String storeId);

    /**
     * Pages through orders, with source=android fixed in the path and status, page and per_page
     * appended after it. Status "s", page 1 and per_page 10 give
     * orders/order_list.json?source=android&status=s&page=1&per_page=10. A null status is dropped,
     * leaving only the paging values.
     */
    @GET("orders/order_list.json?source=android")
    Observable<Order> getOrder(@Query("status") String status,
                               @Query("page") int page,
                               @Query("per_page") int per_page);

    // 租车协议下载，根据订单号
    @GET("orders/{id}/renter_sign_form")
    Observable<ResponseBody> downloadOrderPfd(@Path("id") String id);

    // 行驶证图片PDF下载
    @GET("orders/{order_id}/licence_images_pdf.json")
    @Streaming
    Observable<Response<ResponseBody>> downloadLicenceImagesPdf(@Path("order_id") String orderId,
                                                                @Query("car_id") String carId);

    /** 订单详情 */
    @GET("orders/{id}.json")
    Observable<OrderDetail> getOrderDetail(@Path("id") String orderId);

    /** 取消订单 */
    @PUT("orders/{id}/cancel.json")
    Observable<CancelOrder> cancelOrder(@Path("id") String id, @Query("cancel_option") String cancel_option, @Query("other_reason") String other_reason);

    /** 检查订单能否支付 */
    @POST("orders/{id}/check_pay_status.json")
    Observable<OrderCanpay> isOrderCanPay(@Path("id") String id);

    /** 临近订单 */
    @GET("orders/approching_orders.json")
    rx.Observable<ApprochingOrder> getApprochingOrder(@Query("type") String type);

    /** 临近订单不再提醒 */
    @GET("orders/approching_orders.json")
    rx.Observable<UnremindApprochingOrder> unremindApprochingOrder(@Query("type") String type,
                                                                   @Query("order_id") String orderId);

    /** 最新订单提示 */
    @POST("orders/latest_order_tips.json")
    Observable<LatestOrderTipsEntity> getLatestOrderTips();

    /** 订单提示 */
    @GET("tips.json?category=order_tip&category_detail=common_order")
    Observable<OrderTipsEntity> getOrderTips(@Query("store_id") String storeId,
                                             @Query("begin_at") String beginAt,
                                             @Query("end_at") String endAt);

    /**
     * Order payment with pay_type=bocpay fixed, parsed into the same GRC_ABC_BOCPayEntity as
     * payByGRC and getABCPayInfo. Unlike payByGRC, it does not put need_url=true in the path, so
     * this method never sends that flag.
     */
    @GET("orders/pay.json?pay_type=bocpay")
    Observable<GRC_ABC_BOCPayEntity> getBOCPayInfo(@Query("id") String orderId,
                                                   @Query("promotion_id") String promotionId,
                                                   @Query("prior_gateway") String priorGateway);

    /**
     * Same as getBOCPayInfo except that the fixed pay_type is abc_credit_pay_m. id, promotion_id
     * and prior_gateway are each left out of the query when null.
     */
    @GET("orders/pay.json?pay_type=abc_credit_pay_m")
    Observable<GRC_ABC_BOCPayEntity> getABCPayInfo(@Query("id") String orderId,
                                                   @Query("promotion_id") String promotionId,
                                                   @Query("prior_gateway") String priorGateway);

    /**
     * Order payment with pay_type=jdpay, parsed into JingDongPayEntity, the same model
     * getTopupMortageJingDongInfo returns. The top-up posts to members/pay.json, while this call
     * sends a GET to orders/pay.json.
     */
    @GET("orders/pay.json?pay_type=jdpay")
    Observable<JingDongPayEntity> getJingDongPayInfo(@Query("id") String orderId,
                                                     @Query("promotion_id") String promotionId,
                                                     @Query("prior_gateway") String priorGateway);

    /**
     * 获取还车的城市列表
     *
     * @param takeCarStoreId
     * @param expectedTakeAt
     * @return
     */
    @GET("stores/get_return_car_cities.json")
    rx.Observable<CityListEntity> getReturnCity(@Query("take_car_store_id") String takeCarStoreId,
                                                @Query("expected_take_at") String expectedTakeAt);

    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * Pages through the member's peccancy records filtered by type. The Java parameter uploadType
     * goes out as specific_type and is left out when null, while page and per_page always appear.
     */
    @GET("members/peccancies.json")
    Observable<Peccancy> getPeccanciesList(@Query("specific_type") String uploadType, @Query("page") int page, @Query("per_page") int per_page);

    /**
     * Loads one peccancy record. The id fills the {id} segment and must be non-null. The two
     * download methods below take the same id in the same path position.
     */
    @GET("peccancies/{id}.json")
    Observable<PeccancyDetail> getPeccancyDetail(@Path("id") String peccancyId);

    @GET("peccancies/{id}/business_license_images.json")
    @Streaming
    Observable<Response<ResponseBody>> downloadPeccancyBusinessLicenseImages(@Path("id") String peccancyId);

    @Streaming
    @GET("peccancies/{id}/peccancy_proxy_pdf.json")
    Observable<Response<ResponseBody>> downloadPeccancyProxyPdf(@Path("id") String peccancyId);

    /** 上传违章照片 */
    @Multipart
    @POST("orders/upload_violation_pic.json")
    Observable<UploadPeccancy> uploadPeccancyPhoto(@Query("peccancy_id") String peccancyId,
                                                   @Part MultipartBody.Part[] files);

    /**
     * Fetches recent order numbers for customer service, parsed into LastOrderNoEntity. It takes
     * no arguments, so every call sends the identical request line.
     */
    @GET("members/last_order_nos.json")
    Observable<LastOrderNoEntity> getLastOrderToCustomService();
    

    // 上传log日志
    @POST
    Observable<OpeationUploadEntity> uploadLog(@Url String url, @Body MultipartBody multipartBody);

    //实时上传操作日志
    @POST
    Observable<Object> uploadLogRealtime(@Url String url,@Body RequestBody multipartBody);

    /** 异常信息邮件通知 */
    @FormUrlEncoded
    @POST("emails/notify_exception.json")
    rx.Observable<Void> sendEmailForInfo(@Field("env") String env, @Field("exception") String exception);


    /** 验车单下载 */
    @GET("orders/{id}/vehicle_examination_sign_form")
    Observable<ResponseBody> downloadExaminationPdf(@Path("id") String id, @Query("examination_type") String examinationType);

    /** 下载订单证件文件 */
    @GET("base_services/download_file.json")
    Observable<DownloadCertificationEntity> downloadOrderDetailCertification(@Query("file_path") String filePath);

    /** 上传订单证件图片 */
    @Multipart
    @POST("orders/{order_id}/upload_document_images.json")
    Observable<BaseEntity> uploadOrderDetailCertification(@Path("order_id") String orderId,
                                                          @Part MultipartBody.Part[] files);

    /** 验车详情 */
    @GET("orders/{order_id}/vehicle_examination_detail.json")
    @Headers("return_type:VehicleExaminationDetail")
    rx.Observable<VehicleExaminationDetailEntity> getVehicleExaminationDetail(@Path("order_id") String orderId);

    /** 修改密码 */
    @FormUrlEncoded
    @POST("members/change_password.json")
    Observable<ChangePassword> changePassword(@Field("old_password") String old, @Field("new_password") String new_passw);

    /*
      绑定银行卡封装
     */
    @FormUrlEncoded
    @POST("bank_cards/bind.json")
    Observable<BindCardResult> bindBankCard(@Field("card_no") String cardNum, @Field("gateway") String gateway);

    /** 解绑银行卡封装 */
    @FormUrlEncoded
    @POST("bank_cards/unbind.json")
    Observable<BaseEntity> unbindBankCard(@Field("card_id") String cardId);

    /** 银行卡列表 */
    @GET("bank_cards/list.json")
    Observable<CreditCardListResult> getBankCardList();

    /** 信用卡: 列表, 卡信息, 绑卡短信, 绑定, 解绑, 支付动态码, 支付 */
    @GET("members/credit_cards.json")
    Observable<CreditcardList> getCreditcardList(@Query("member_id") String memberId);

    /**
     * Looks up card information by card number. The number is a query parameter of a GET, so it is
     * part of the request URL. The reply is CreditcardInfo, a model separate from the
     * CreditcardResponse that the send-code, bind, unbind and pay calls share.
     */
    @GET("members/credit_cards/card_info.json")
    Observable<CreditcardInfo> getCreditcardInfo(@Query("card_no") String cardNo);

    /**
     * Requests the SMS code for binding a card. All seven values, including the card number,
     * validity date, cvv2 and ID number, go in the query string of a POST, and any null value is
     * omitted. The reply type is shared with bindCreditcard, unbindCreditcard and payByCreditcard.
     */
    @POST("members/credit_cards/send_sms_code.json")
    Observable<CreditcardResponse> getCreditcardSMSCode(@Query("member_id") String memberId, @Query("card_no") String cardNo, @Query("holder_name") String holderName,
                                                        @Query("valid_date") String validDate, @Query("cvv2") String cvv2, @Query("mobile") String mobile, @Query("id_number") String idNumber);

    /**
     * Completes a binding with just two values, binding_no and sms_code, so the card fields sent
     * to getCreditcardSMSCode are not repeated here. Both values travel in the query string of the
     * POST.
     */
    @POST("members/credit_cards/bind.json")
    Observable<CreditcardResponse> bindCreditcard(@Query("binding_no") String bindingNo, @Query("sms_code") String smsCode);

    /**
     * Unbinds using member_id and short_card_no. The full card_no is not sent, and the same
     * short_card_no key appears in getCreditcardDynamicNumber and payByCreditcard.
     */
    @POST("members/credit_cards/unbind.json")
    Observable<CreditcardResponse> unbindCreditcard(@Query("member_id") String memberId, @Query("short_card_no") String shortCardNo);

    /**
     * Requests a dynamic code for paying an order by card. It takes nine values: order_id,
     * short_card_no, bank_id, and the same card fields that getCreditcardSMSCode takes. Null
     * values are not sent, so the card fields can be left null when only short_card_no and bank_id
     * are passed.
     */
    @POST("members/credit_cards/dynamic_number.json")
    Observable<CreditcardDynamicNumber> getCreditcardDynamicNumber(@Query("order_id") String orderId, @Query("short_card_no") String shortCardNo, @Query("bank_id") String bankId,
                                                                   @Query("card_no") String cardNo, @Query("holder_name") String holderName, @Query("valid_date") String validDate,
                                                                   @Query("cvv2") String cvv2, @Query("mobile") String mobile, @Query("id_number") String idNumber);

    /**
     * Pays an order by card with order_id, transaction_number, short_card_no and sms_code, all in
     * the query string of a POST. The reply is parsed into CreditcardResponse. It shares the
     * order_id and short_card_no keys with getCreditcardDynamicNumber.
     */
    @POST("members/credit_cards/pay.json")
    Observable<CreditcardResponse> payByCreditcard(@Query("order_id") String orderId, @Query("transaction_number") String transactionNumber,
                                                   @Query("short_card_no") String shortCardNo, @Query("sms_code") String smsCode);

    /** 余额交易记录列表 */
    @GET("members/transactions.json")
    Observable<BalanceTransactionsEntity> getBalanceTransactions(@Query("txn_type") String txnType, @Query("page") int page, @Query("per_page") int perPage);

    /** 押金转移到长租账号 */
    @FormUrlEncoded
    @POST("members/transfer_mortgage_to_long_term_mortgage.json")
    Observable<ShareDepositToEasyRentEntity> shareDepositToEasyrent(@Field("amount") String amount, @Field("recommand_user") String promotionId);

    /** 订单押金转移到长租账号 */
    @PATCH("orders/{id}/transfer_deposit_to_long_term_mortgage.json")
    Observable<DepositChangeEasyrent> orderDepositChangeEasyrent(@Path("id") String id,
                                                                 @Query("amount") String amount,
                                                                 @Query("recommand_user") String promotionId);

    /** 升级到新版长租帮车 */
    @GET("memberships/upgrade_easy_rent.json")
    Observable<UpgradeNewEasyRentEntity> upgradeNewEasyRent();

    /** 注销账户信息 */
    @POST("members/log_off_info.json")
    Observable<LogOffInfoEntity> getLogOffInfo();

    /** 获取共享押金信息 */
    @POST("members/share_mortgage_info.json")
    Observable<ShareMortageInfoEntity> getShareMortgageInfo();

    /** 共享押金列表 */
    @GET("members/share_mortgages.json")
    rx.Observable<Deposit> getDeposit(@Query("page") int page, @Query("per_page") int perPage);

    // 计算价格
    @GET("orders/compute_price.json")
    Observable<ComputePrice> computePrice(@Query("store_id") String store_id,
                                          @Query("return_car_store_id") String return_car_store_id,
                                          @Query("expected_take_at") String expected_take_at,
                                          @Query("expected_return_at") String expected_return_at,
                                          @Query("car_category_id") String car_category_id,
                                          @Query("addition_ids") String addition_ids,
                                          @Query("promotion_ids") String promotion_ids,
                                          @Query("calendar_type") String calendar_type,
                                          @Query("order_channel_id") String order_channel_id,
                                          @Query("non_recommend") boolean non_recommend,
                                          @Query("insurance_order") String insurance_order,
                                          @Query("credit_auth_type") String credit_auth_type,
                                          @Query("calc_easy_rent_discount") boolean calc_easy_rent_discount);

    // 检查证件
    @POST("members/check_certificates.json")
    Observable<CheckCertificatesEntity> checkCertificates(@Query("expected_return_at") String expected_return_at);

    /**
     * Asks for the night service fee and the fee named diff_store_fee, given two times and two
     * store ids. The time keys here are take_car_at and return_car_at, unlike the take_at/back_at
     * or expected_take_at keys other pricing calls use, so the same times go out under a different
     * key for each endpoint.
     */
    @GET("stores/get_night_service_fee_and_diff_store_fee.json")
    Observable<NightServiceFeeAndDiffStoreFeeEntity> getNightServiceFeeAndDiffStoreFee(@Query("take_car_at") String take_car_at,
                                                                                        @Query("return_car_at") String return_car_at,
                                                                                        @Query("take_car_store_id") String take_car_store_id,
                                                                                        @Query("return_car_store_id") String return_car_store_id);


    // /base_services/compute_lease.json
    @GET("base_services/compute_lease.json")
    Observable<ComputeReturnTime> computeLease(@Query("store_id") String store_id,
                                               @Query("take_car_at") String take_car_at,
                                               @Query("return_car_at") String return_car_at);
    // /base_services/compute_lease.json
    @GET("base_services/compute_lease.json")
    rx.Observable<ComputeReturnTime> computeReturnTime(@Query("store_id") String store_id,
                                                       @Query("take_car_at") String take_car_at,
                                                       @Query("return_car_at") String return_car_at);

    // 续租 参数orderid订单id   reletEndAt结束时间    promotionCodes优惠券code
    @POST("orders/{order_id}/relet.json")
    Observable<Relet> relet(@Path("order_id") String orderid,
                            @Query("relet_end_at") String reletEndAt,
                            @Query("promotion_codes") String promotionCodes,
                            @Body RequestBody body);


    // 改版新版的续租 参数orderid订单id   reletEndAt结束时间    promotionCodes优惠券code
    @GET("orders/{order_id}/compute_relet_price.json")
    Observable<ReletPrice> getReletPrice(@Path("order_id") String orderid,
                                         @Query("relet_end_at") String reletEndAt,
                                         @Query("promotion_codes") String promotionCodes,
                                         @Query("insurance_order") String insuranceOrder);

    // 改版新版的变更 参数orderid订单id   expectedtakeat起租开始时间   expectedreturnat起租结束时间    promotionCodes优惠券code
    @POST("orders/{order_id}/relet.json")
    Observable<Relet> changeOrderDate(@Path("order_id") String orderid,
                                      @Query("expected_take_at") String expectedtakeat,
                                      @Query("relet_end_at") String expectedreturnat,
                                      @Query("promotion_codes") String promotionCodes);

    // 变更租期 参数orderid订单id   expectedtakeat起租开始时间   expectedreturnat起租结束时间    promotionCodes优惠券code
    @FormUrlEncoded
    @POST("orders/{order_id}/relet.json")
    rx.Observable<Relet> changeRentDate(@Path("order_id") String orderid,
                                        @Field("expected_take_at") String expectedtakeat,
                                        @Field("relet_end_at") String expectedreturnat,
                                        @Field("promotion_codes") String promotionCodes);

    /**
     * @param code 优惠券兑换码
     */
    @FormUrlEncoded
    @POST("members/active_token.json")
    Observable<CouponAdd> addCoupon(@Field("active_code") String code);


    // 启动统计
    @FormUrlEncoded
    @POST("umengs/start_up_details.json")
    Observable<BaseEntity> startUpDetails(@Field("imei") String imei,
                                          @Field("mac") String mac,
                                          @Field("android_id") String androidId);

    /**
     * Checks traffic restrictions for a take store, a return store, a car category and a time
     * span. The store keys here are take_store_id and return_store_id, and all five string values
     * are omitted when null.
     */
    @GET("stores/traffic_restriction.json")
    Observable<TrafficRestrictionEntity> getTrafficRestriction(@Query("take_store_id") String takeStoreId,
                                                               @Query("return_store_id") String returnStoreId,
                                                               @Query("car_category_id") String car_category_id,
                                                               @Query("take_at") String take_at,
                                                               @Query("return_at") String return_at);

    // 长租优惠详情
    @GET("members/discount_detail.json")
    Observable<EasyRentDiscountDetailEntity> getEasyRentDiscountDetail(@Query("category") String code);

    /**
     * Loads one e-invoice record. id, type and invoice_category are all query values, so the same
     * id can be requested under different type or category values, and null values are dropped.
     */
    @GET("e_invoices/detail.json")
    Observable<InvoiceDetailEntity> getInvoiceDetail(@Query("id")String id,@Query("type")String type,@Query("invoice_category")String invoiceCategory);

    /**
     * Takes no arguments, so it fetches one unfiltered, unpaged reply, unlike getInvoiceHistory,
     * which pages with page and per_page.
     */
    @GET("e_invoices/order_list.json")
    Observable<InvoiceOrderListEntity> getInvoiceOrderList();


    /**
     * Searches company tax codes by name. Retrofit URL-encodes the name, so spaces and non-ASCII
     * characters are sent percent-encoded; a space, for example, becomes %20.
     */
    @GET("e_invoices/companies.json")
    Observable<InvoiceTaxCodeEntity> getInvoiceTaxCode(@Query("name") String name);

    /**
     * Checks whether orders can be combined on one invoice, with new_version=true fixed in the
     * path. order_ids is a single string, so the caller joins the ids itself. issueInvoice sends
     * order_ids under the same key.
     */
    @GET("e_invoices/check_combine.json?new_version=true")
    Observable<InvoiceCheckOrderCombineEntity> checkInvoiceOrderCombine(@Query("order_ids") String orderids);

    /**
     * Issues an e-invoice. All seventeen values go in the query string of a POST, and each null
     * value is omitted, so a caller can send only buyer, buyer_type and email and leave the
     * registered, bank and deposit fields null. Query values are URL-encoded, so free text such as
     * remark or address is escaped automatically.
     */
    @POST("e_invoices/issue.json")
    Observable<InvoiceIssueEntity> issueInvoice(@Query("category") String category, @Query("invoice_category") String invoice_category,
                                                @Query("order_ids") String order_ids, @Query("buyer") String buyer, @Query("buyer_type") String buyer_type, @Query("buyer_tax_code") String buyer_tax_code,
                                                @Query("email") String email, @Query("receiver")String receiver, @Query("tel_no")String tel_no, @Query("address")String address,
                                                @Query("remark")String remark,@Query("address_tel")String address_tel, @Query("bank_info")String bank_info,
                                                @Query("registered_address")String registered_address,@Query("registered_tel")String registered_tel,
                                                @Query("deposit_bank")String deposit_bank,@Query("deposit_account")String deposit_account);

    /**
     * Pages through issued invoices. page and per_page are primitive ints, so both always appear:
     * page 1 with per_page 10 gives e_invoices/list.json?page=1&per_page=10.
     */
    @GET("e_invoices/list.json")
    Observable<InvoiceHistoryEntity> getInvoiceHistory(@Query("page") int page,@Query("per_page") int per_page);

    /** 取消订单费用提示 */
    @GET("orders/cancel_fee_notice.json")
    Observable<OrderCancelNoticeEntity> getOrderCancelNotice(@Query("id") String orderId);

    /** 我的评价 */
    @GET("members/my_comments.json")
    Observable<MyEvaluationEntity> getMyEvaluation();

    /**
     * 同步微信个人头像，没有上传头像时用
     */
    @FormUrlEncoded
    @POST("wechats/sync_wechat_avatar.json")
    Observable<BaseEntity> syncWechatAvatar(@Field("code") String code);


    /**
     * 门店详情
     */
    @GET("stores/{id}/store_detail.json")
    rx.Observable<StoreDetail> getStoreById(@Path("id") String store_id,
                                            @Query("all_comments") Boolean all_comments,
                                            @Query("page") Integer page,
                                            @Query("per_page") Integer per_page);

    /**
     * RxJava 2 counterpart of getStoreById, without the paging values. all_comments is a boxed
     * Boolean, so null leaves the parameter out entirely, while true or false sends
     * all_comments=true or all_comments=false.
     */
    @GET("stores/{id}/store_detail.json")
    Observable<StoreDetail> getStoreDetail(@Path("id") String store_id,
                                           @Query("all_comments") Boolean all_comments);

    /** 门店可预约营业时间（半小时粒度） */
    @GET("stores/{id}/get_store_booking_business_time.json?need_half_hour=true")
    rx.Observable<StoreBookingTime> getStoreBookingTime(@Path("id") String storeId);

    /** 门店可预约营业时间（整点） */
    @GET("stores/{id}/get_store_booking_business_time.json?need_half_hour=false")
    rx.Observable<StoreBookingTimeInteger> getStoreBookingTimeInteger(@Path("id") String storeId);

    /**
     * RxJava 2 twin of the half-hour getStoreBookingTime, with need_half_hour=true fixed. The
     * whole-hour form exists only as the RxJava 1 getStoreBookingTimeInteger, which has its own
     * model.
     */
    @GET("stores/{id}/get_store_booking_business_time.json?need_half_hour=true")
    Observable<StoreBookingTime> getStoreBookingTimeRx2(@Path("id") String storeId);

    /** 区域列表 */
    @GET("areas.json")
    rx.Observable<AreaList> getAllArea(@Query("city_id") String cityId, @Query("coordinate") String coordinate);

    /** 门店商圈 */
    @GET("stores/{id}/circle.json")
    rx.Observable<Circle> getStoreCircle(@Path("id") String storeId);

    /** 按位置或城市查门店 */
    @GET("stores/by_location.json")
    rx.Observable<LocStoreList> getStoreByLoc(@Query("lat") Double lat, @Query("lng") Double lng, @Query("distance") int distance,
                                              @Query("city_id") String cityId, @Query("is_recommend") int isRecommend);

    /** 其他可预订时间 */
    @GET("stores/other_reserve_time.json")
    rx.Observable<OtherReserveTimeList> getOtherReserveTime(@Query("store_id") String storeId, @Query("take_at") String takeAt,
                                                           @Query("return_at") String returnAt, @Query("car_category_id") String carCategoryId);

    /** 注册 */
    @FormUrlEncoded
    @POST("members/register.json?" + SOURCE)
    rx.Observable<User> register(@Field("mobile") String phone, @Field("captcha") String authCode, @Field("password") String password,
                                 @Field("channel_id") String jgId, @Field("lat") String lat, @Field("lng") String lng,
                                 @Field("invite_code") String inviteCode, @Field("from_type") String fromType);

    /** 找回密码 */
    @FormUrlEncoded
    @POST("members/reset_password.json")
    Observable<BaseEntity> resetPassword(@Field("mobile") String phone, @Field("password") String password, @Field("captcha") String smsCode);

    /** 芝麻信用用户信息 */
    @GET("zhima/user_info.json")
    rx.Observable<ZhimaUserInfo> getZhimaUserInfo();

    /** 芝麻信用授权 */
    @FormUrlEncoded
    @POST("zhima/auth.json")
    rx.Observable<ZhimaAuth> getZhimaAuth(@Field("auth_code") String authCode, @Field("biz_no") String bizNo);

    /** 酒店列表 */
    @GET("hotels.json")
    rx.Observable<HotelListEntity> getHotelList(@Query("city_id") String cityId, @Query("start_time") String startTime,
                                                @Query("end_time") String endTime, @Query("hotel") String hotel);

    /** 酒店详情 */
    @GET("hotels/{id}.json")
    rx.Observable<HotelDetailEntity> getHotelDetail(@Path("id") String hotelId, @Query("start_time") String startTime,
                                                    @Query("end_time") String endTime);

    /** 城市优选酒店 */
    @GET("hotels/optimum.json")
    rx.Observable<HotelOptimumListEntity> getCityOptimumHotels(@Query("city_id") String cityId, @Query("start_time") String startTime,
                                                               @Query("end_time") String endTime);

    /** 城市是否有酒店 */
    @GET("hotels/has_city_hotels.json")
    rx.Observable<HasCityHotels> hasCityHotels(@Query("city_id") String cityId);

    /** 城市酒店可预订日期 */
    @GET("hotels/city_booking_days.json")
    rx.Observable<StoreBookingTime> getCityHotelBookingDays(@Query("city_id") String cityId);

    /** 酒店可预订时间 */
    @GET("hotels/{id}/booking_time.json")
    rx.Observable<StoreBookingTime> getHotelBookingTime(@Path("id") String storeId);

    /** 酒店是否可预订 */
    @GET("hotels/{id}/can_order.json")
    rx.Observable<HotelCanOrderEntity> isHotelCanOrder(@Path("id") String hotelId, @Query("start_time") String startTime,
                                                       @Query("end_time") String endTime);

    /** 评价订单 */
    @FormUrlEncoded
    @POST("orders/{id}/comments.json")
    Observable<BaseEntity> evaluateOrder(@Path("id") String orderId, @Field("overall_rating") int rating, @Field("description") String description);

    /** 门店推荐活动 */
    @GET("stores/recommend_promotions.json")
    rx.Observable<HuoDong> getRecommendPromotions(@Query("store_id") String storeId, @Query("take_at") String takeAt, @Query("return_at") String returnAt);

    /** 优惠码可用租期 */
    @GET("promotions/available_time.json")
    rx.Observable<PromotionAvailableTime> getPromotionCodeAvailableTime(@Query("store_id") String storeId, @Query("take_at") String takeAt,
                                                                        @Query("return_at") String returnAt, @Query("promotion_code") String code);

    /** 门店车型 */
    @GET("stores/car_categories.json")
    rx.Observable<SmallCarTypeList> getSmallCarTypes(@Query("store_id") String storeId, @Query("take_at") String takeAt, @Query("return_at") String returnAt,
                                                     @Query("promotion_code") String promotionCode, @Query("city_id") String cityId,
                                                     @Query("car_code_tag") String carCodeTag);

    /** 地标搜索门店 */
    @GET("stores/landmark.json")
    rx.Observable<Landmark> getLandMark(@Query("keyword") String keyword, @Query("city_name") String cityName);

    /** The RxJava 1 call of addFavoriteStore. */
    @FormUrlEncoded
    @POST("members/mark_store.json")
    rx.Observable<AddFavoriteStore> markStore(@Field("store_id") String storeId);

    /** The RxJava 1 call of changeOrderStore. */
    @GET("stores/change_store.json")
    rx.Observable<ChangeStore> changeStore(@Query("order_id") String orderId, @Query("store_id") String takeId, @Query("return_car_store_id") String returnId);

    /** 发票抬头 */
    @GET("members/invoices.json")
    Observable<InvoicesList> getInvoicesList();

    /** isDefault is "1" or "0"; a null buyer type or tax code is left out. */
    @FormUrlEncoded
    @POST("members/invoices.json")
    Observable<InvoiceAdd> addInvoice(@Field("title") String title, @Field("is_default") String isDefault,
                                      @Field("buyer_type") String buyerType, @Field("buyer_tax_code") String taxCode);

    /**
     * Updates an invoice title by id with a form-encoded PUT. The id fills the path, while title,
     * is_default, buyer_type and buyer_tax_code go in the body under the same keys addInvoice
     * posts, so both calls share one field set.
     */
    @FormUrlEncoded
    @PUT("members/invoices/{id}.json")
    Observable<InvoiceEdit> editInvoice(@Path("id") String id, @Field("title") String title, @Field("is_default") String isDefault,
                                        @Field("buyer_type") String buyerType, @Field("buyer_tax_code") String taxCode);

    /**
     * Deletes one invoice title. The id fills the path and must be non-null, no body is sent, and
     * the reply parses into InvoiceDelete.
     */
    @DELETE("members/invoices/{id}.json")
    Observable<InvoiceDelete> deleteInvoice(@Path("id") String id);
}
