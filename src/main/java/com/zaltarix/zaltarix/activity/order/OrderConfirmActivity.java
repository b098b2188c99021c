/*
 * Drives the order confirmation screen of a car rental flow. It reads the stores, car type, times
 * and optional channel id from the launching Intent and shows them. It then loads
 * traffic-restriction notices, followed by a zipped batch of lease goods, addition services,
 * insurance and base data, and then the discount list. Every change to additions, insurance,
 * discounts or pre-authorization goes back through getOrderPriceData, which reprices the order and
 * refreshes the total, the discount labels and, the first time, the pre-authorization choice.
 * Submitting passes an agreement check, a traffic-restriction confirmation, certificate checks, a
 * personal-info check and an optional fund freeze before createOrder sends the order and opens the
 * payment screen. Fields such as additionServices, allDiscountEntities, authType and
 * computePriceResult carry state between these asynchronous steps.
 */
package com.zaltarix.zaltarix.activity.order;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zaltarix.zaltarix.Cache;
import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.identity.IdentityMainActivity;
import com.zaltarix.zaltarix.activity.realnameauth.RealNameAuthUploadCredentialsActivity;
import com.zaltarix.zaltarix.activity.renting.OrderDetailActivity_;
import com.zaltarix.zaltarix.activity.store.CarDetailActivity;
import com.zaltarix.zaltarix.adapter.order.OrderConfirmAdditionServicesAdapter;
import com.zaltarix.zaltarix.adapter.renting.CouponAdapter;
import com.zaltarix.zaltarix.databinding.ActivityOrderConfirmBinding;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.event.ZhimaApplySuccEvent;
import com.zaltarix.zaltarix.model.AlipayAuthEntity;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.CheckCertificatesEntity;
import com.zaltarix.zaltarix.model.ComputeOrderParams;
import com.zaltarix.zaltarix.model.ComputePrice;
import com.zaltarix.zaltarix.model.ComputePriceResult;
import com.zaltarix.zaltarix.model.InsuranceRecommandEntity;
import com.zaltarix.zaltarix.model.LeaseGoodsEntity;
import com.zaltarix.zaltarix.model.OrderConfirmZipRequestEntity;
import com.zaltarix.zaltarix.model.OrderCreateEntity;
import com.zaltarix.zaltarix.model.OrderCreateRequestEntity;
import com.zaltarix.zaltarix.model.OrderDiscountEntity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.model.StoreAdditionServicesGroupEntity;
import com.zaltarix.zaltarix.model.TrafficRestrictionEntity;
import com.zaltarix.zaltarix.model.UpgradeNewEasyRentEntity;
import com.zaltarix.zaltarix.model.ZhimaIdentityResult;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.ComputePriceService_;
import com.zaltarix.zaltarix.service.CreditAuthService_;
import com.zaltarix.zaltarix.service.IdentityService;
import com.zaltarix.zaltarix.service.IdentityService_;
import com.zaltarix.zaltarix.service.OrderConfirmService;
import com.zaltarix.zaltarix.service.OrderConfirmService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.service.ReletService;
import com.zaltarix.zaltarix.service.ReletService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.UiUtils;
import com.zaltarix.zaltarix.utils.activityresult.ActivityResult;
import com.zaltarix.zaltarix.utils.alipay.AliPayUtils;
import com.zaltarix.zaltarix.utils.permissions.PermissionsActivity;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker_;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;
import com.zaltarix.zaltarix.widget.RealNameQuickDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expects the extras that IntentBuilder writes. initOrderBaseData dereferences take_store,
 * return_store and car_type straight away, so all three must be present in the launching Intent.
 */
public class OrderConfirmActivity extends BaseActivity {

    /**
     * Pickup and return stores from the Intent. Their ids go into every traffic, discount, price
     * and create-order request.
     */
    private Store take_store;
    private Store return_store;
    private CarTypeEntity car_type;
    private String take_at;
    private String return_at;
    /**
     * A non-blank value switches the screen into channel mode through isEasyRentChannel.
     * onEasyRentNewUpgrade clears it back to null.
     */
    private String order_channel_id;

    // 租赁物
    private LeaseGoodsEntity leaseGoodsEntity;
    /**
     * Rebuilt on each initAdditionService call. buyJwy and the discount dialog call
     * notifyDataSetChanged on it after they change an addition's is_default_option flag.
     */
    private OrderConfirmAdditionServicesAdapter additionServicesAdapter;
    /**
     * Groups of additions. An addition counts as chosen when is_default_option is true.
     * getAdditionServiceIds, isPurchasedJwy and buyJwy all read this list. In channel mode, the
     * group that holds item code 400013 is removed from it.
     */
    private List<StoreAdditionServicesGroupEntity.ResultEntity> additionServices;


    /**
     * True when order_channel_id is non-blank. It hides the pre-authorization section, fixes
     * authType and makes isPurchasedJwy return true.
     */
    private boolean isEasyRentChannel;
    /**
     * Item id of the 400013 addition found in channel mode. getAdditionServiceIds appends it on
     * its own, because its group was taken out of additionServices.
     */
    private String jwy_item_id_in_easy_rent_order;

    /**
     * Set only by a non-empty insurance response. The check and quantity state on each entry's
     * attributes is serialised by OrderConfirmService.getInsuranceOrder for pricing and order
     * creation.
     */
    private List<InsuranceRecommandEntity.ResultEntity.DataEntity> insuranceDatas;


    /**
     * Latest successful price result, or null until the first one arrives. Several click handlers
     * check for null before using it.
     */
    private ComputePriceResult computePriceResult;
    /**
     * Stays null until the traffic request answers. onClickCreateOrder treats null or empty as "no
     * restrictions" and goes straight to the certificate check.
     */
    private List<TrafficRestrictionEntity.ResultEntity> trafficRestrictionEntity;
    /**
     * Full discount list. The selected flags on its entries are what ReletService.getPromotionIds
     * turns into promotion ids. It is replaced wholesale by initDiscount and by the discount
     * selection result in init.
     */
    private OrderDiscountEntity allDiscountEntities;
    /**
     * Available non-promotion entries from the last compare response. setCouponData pages it to
     * three rows unless the list is expanded.
     */
    private List<OrderDiscountEntity.ResultEntity> couponResultEntities;
    /**
     * Expanded state of the coupon list, flipped by onClickDiscount.
     */
    private boolean showAllCoupon;


    /**
     * Starts as TEMPORARY. Channel mode or the first priced response (through initAuthType)
     * replaces it, as does a selection returned from SelectPreAuthorizationActivity.
     */
    private SelectPreAuthorizationActivity.AuthType authType = SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_TEMPORARY;
    private BaseData.ResultEntity baseDataEntityResult;

    /**
     * Request codes checked in onActivityResult. The camera-permission screens use the literal
     * codes 14 and 15 instead of fields.
     */
    private final int ACTIVITY_REQUEST_CODE_SELECT_PRE_AUTH = 1;
    private final int ACTIVITY_REQUEST_CODE_ORDER_REMARK = 3;
    private final int REQUEST_CODE_UPLOAD_CREDENTIALS = 101;
    /**
     * The discount entry whose toggle has not yet been priced. The price onError handler toggles
     * it back; a successful price response clears it.
     */
    private OrderDiscountEntity.ResultEntity currentDiscountItem;
    /**
     * Remark text returned by OrderRemarkActivity. It is passed back into that screen and sent as
     * user_remark.
     */
    private String orderRemark;

    /**
     * Carries discount-selection results into the observer set up in init.
     */
    private PublishSubject<Intent> discountSelectedSubject = PublishSubject.create();

    /**
     * Used for the promotion list, coupon list and "more" link, which are reached through the
     * binding rather than through ButterKnife fields.
     */
    private ActivityOrderConfirmBinding binding;

    /**
     * Builds one block per city: the city name with 限行：, a newline, the rule, then a blank line.
     * For two cities that gives two such blocks in list order. trafficRestrictionEntity must be
     * non-null when this runs; the label only becomes visible after a non-empty result.
     */
    public void onClickTrafficRestriction(View view) {
        StringBuilder builder = new StringBuilder();
        for (TrafficRestrictionEntity.ResultEntity entity:trafficRestrictionEntity) {
            builder.append(entity.getCity_name()+"限行：\n");
            builder.append(entity.getRule());
            builder.append("\n\n");
        }
        OrderConfirmService.showTrafficRestrictionDialog(this,builder.toString(),null);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The data-binding content view must be set before ButterKnife.bind, so that the bound
        // views exist when init reads and writes them.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        init();
    }
    /**
     * Filled in by ButterKnife.bind in onCreate; every field is null before that call.
     */
    @BindView(R.id.car_image_sdr)
    SimpleDraweeView carImageSdr;
    @BindView(R.id.car_tag_rv)
    RecyclerView carTagRv;
    @BindView(R.id.category_name_tv)
    TextView categoryNameTv;
    @BindView(R.id.car_desc_tv)
    TextView carDescTv;
    @BindView(R.id.take_at_tv)
    TextView takeAtTv;
    @BindView(R.id.return_at_tv)
    TextView returnAtTv;
    @BindView(R.id.take_store_tv)
    TextView takeStoreTv;
    @BindView(R.id.return_store_tv)
    TextView returnStoreTv;
    @BindView(R.id.select_pre_auth_cl)
    View selectPreAuthCl;
    @BindView(R.id.easy_rent_title)
    TextView easyRentTitle;
    @BindView(R.id.easy_rent_content)
    TextView easyRentContent;
    @BindView(R.id.traffic_restriction_tv)
    TextView trafficRestrictionTv;


    @BindView(R.id.addition_services_rv)
    RecyclerView additionServicesRv;

    @BindView(R.id.insurance_rules_tv)
    TextView insuranceRulesTv;
    @BindView(R.id.insurance_recommand_rv)
    RecyclerView insuranceRecommandRv;
    @BindView(R.id.rules_ll)
    LinearLayout rulesLl;
    @BindView(R.id.auth_name_tv)
    TextView authNameTv;
    @BindView(R.id.auth_desc_tv)
    TextView authDescTv;
    @BindView(R.id.auth_operation_tv)
    TextView authOperationTv;
    @BindView(R.id.orderRemarkTv)
    TextView orderRemarkTv;
    @BindView(R.id.price_detail_tv)
    View price_detail_tv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.check_rules_iv)
    ImageView checkRulesIv;
    @BindView(R.id.create_order_btn)
    Button createOrderBtn;
    @BindView(R.id.line_v)
    View lineV;
    @BindView(R.id.discount_ll)
    LinearLayout discountLl;
    @BindView(R.id.discount_price_tv)
    TextView discountPriceTv;
    @BindView(R.id.discount_selected_size_tv)
    TextView discountSelectedSizeTv;

    /**
     * Order matters. initVariable fills the fields that initOrderBaseData displays, and the
     * discount-result observer is subscribed before getData starts any request.
     */
    private void init() {
        initToolbar();
        initVariable();
        initOrderBaseData();
        // The composed stream emits ActivityResult values. One that carries data replaces
        // allDiscountEntities with the list returned by the other screen, then recomputes
        // selectability and the price.
        discountSelectedSubject.compose(RxUtils.activityResult(this)).subscribe(new BaseRx2Observer<ActivityResult>() {
            @Override
            public void onNext(ActivityResult result) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                allDiscountEntities = (OrderDiscountEntity) data.getSerializableExtra("ARG_ALL_DISCOUNT_ENTITY");
                // When the returned discounts require the 400013 addition, buyJwy ticks it first,
                // so the following price request already includes its id.
                if (allDiscountEntities.isNeed_to_purchase_jwy()) {
                    buyJwy();
                }
                getSelectableDiscount();
                getOrderPriceData();
            }
        });
        getData();
    }


    /**
     * Reads the extras IntentBuilder wrote. Missing string extras come back as null.
     */
    private void initVariable() {
        Intent intent = getIntent();

        take_store = (Store) intent.getSerializableExtra("ARG_TAKE_STORE");
        return_store = (Store) intent.getSerializableExtra("ARG_RETURN_STORE");
        car_type = (CarTypeEntity) intent.getSerializableExtra("ARG_CAR_TYPE");
        take_at = intent.getStringExtra("ARG_TAKE_TIME");
        return_at = intent.getStringExtra("ARG_RETURN_TIME");
        order_channel_id = intent.getStringExtra("ARG_ORDER_CHANNEL_ID");

        // Null, empty or whitespace-only channel ids all leave channel mode off.
        isEasyRentChannel = StringUtils.isNotBlank(order_channel_id);
    }
    /**
     * Fills the car and trip header from the Intent data alone, before any network answer.
     */
    private void initOrderBaseData() {
        carImageSdr.setImageURI(car_type.getPreview_new_image_url());
        // Tapping the car image opens its detail page for the pickup store.
        carImageSdr.setOnClickListener(view->CarDetailActivity.startActivity(activity, car_type.getId(), take_store.getId()));
        categoryNameTv.setText(car_type.getCategory_name());

        UiUtils.initCarTagRecyclerView(activity,carTagRv,car_type.getVehicle_tag_values());
        // Joins displacement, gear, seat count and vehicle name. For example, 1.6L, AT, 5 and X
        // give "1.6L AT/5座 X".
        carDescTv.setText(car_type.getDisplacement()+" "+car_type.getGear_name()+"/"+car_type.getSeat_qty()+"座 "+car_type.getVehicle_name());

        takeAtTv.setText(take_at);
        returnAtTv.setText(return_at);
        takeStoreTv.setText(take_store.getName());
        returnStoreTv.setText(return_store.getName());

        // In channel mode the pre-authorization row is hidden and authType is fixed to EASY_RENT.
        // Setting isInitAuth to true here stops getOrderPriceData from choosing another type
        // later.
        if (isEasyRentChannel) {
            selectPreAuthCl.setVisibility(View.GONE);
            authType = SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_EASY_RENT;
            isInitAuth = true;
        }
        price_detail_tv.setOnClickListener((v) ->onClickPriceDetail());
    }



    /**
     * Starts the traffic request and the zipped request independently; neither waits for the
     * other.
     */
    private void getData() {
        getTrafficRestrictionData();
        getOthersRequest();
    }

    /**
     * 限行信息
     */
    private void getTrafficRestrictionData() {
        // Shows the restriction label only for a non-empty list. Nothing here hides it again, and
        // the list is stored even when it is empty.
        OrderConfirmService_.getInstance_(this).getTrafficRestriction(this,take_store.getId(), return_store.getId(), car_type.getId(), take_at, return_at)
                .subscribe(new BaseRx2Observer<TrafficRestrictionEntity>() {
                    @Override
                    public void onNext(TrafficRestrictionEntity entity) {
                        trafficRestrictionEntity = entity.getResult();
                        if (ListUtils.isEmpty(trafficRestrictionEntity)) {
                            return;
                        }
                        trafficRestrictionTv.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * The discount request needs getAdditionServiceIds, so it is issued only after
     * initAdditionService has filled additionServices and, in channel mode, the 400013 id. Pricing
     * follows the discount answer so that selected promotions are included. onEasyRentNewUpgrade
     * calls this again to rebuild everything.
     */
    private void getOthersRequest() {
        OrderConfirmService_.getInstance_(this).zipAllRequest(this,take_store.getId(),car_type.getId(),take_at,return_at,order_channel_id)
                .subscribe(new BaseRx2Observer<OrderConfirmZipRequestEntity>(this,true){
                    @Override
                    public void onNext(OrderConfirmZipRequestEntity orderConfirmZipRequestEntity) {
                        lineV.setVisibility(View.VISIBLE);
                        leaseGoodsEntity = orderConfirmZipRequestEntity.getLeaseGoodsEntity();
                        initAdditionService(orderConfirmZipRequestEntity.getAdditionServicesEntity());
                        initInsuranceData(orderConfirmZipRequestEntity.getInsuranceEntity());
                        // initInsuranceData must run before initRules, because initRules checks
                        // insuranceDatas to decide whether to show the insurance rules.
                        initRules(orderConfirmZipRequestEntity.getBaseDataEntity());
                        initStoreType(orderConfirmZipRequestEntity.getBaseDataEntity());

                        OrderConfirmService_.getInstance_(activity).getOrderDiscount(activity,take_store.getId(),car_type.getId(),take_at,return_at,order_channel_id, getAdditionServiceIds())
                                .subscribe(new BaseRx2Observer<OrderDiscountEntity>(activity,true){
                                    @Override
                                    public void onNext(OrderDiscountEntity entity) {
                                        initDiscount(entity);
                                        getOrderPriceData();
                                    }
                                });

                    }
                });
    }


    /**
     * Acts only when base data enables the flag and at least one of the two stores is typed 加盟店.
     * Each store label then gets a suffix: 加盟店 when its own type equals that string, otherwise
     * 直营店, including when the type is null. For example, a pickup store of that type and a return
     * store of another type give "A | 加盟店" and "B | 直营店".
     */
    private void initStoreType(BaseData entity) {
        BaseData.ResultEntity result = entity.getResult();
        if (result == null) {
            return;
        }
        if (!result.is_show_store_type_when_jmd()) {
            return;
        }
        if (com.zaltarix.zaltarix.utils.StringUtils.equalsOne("加盟店",take_store.getStore_type(),return_store.getStore_type())) {
            if ("加盟店".equals(take_store.getStore_type())) {
                takeStoreTv.setText(MessageFormat.format("{0} | {1}",take_store.getName(),"加盟店"));
            } else {
                takeStoreTv.setText(MessageFormat.format("{0} | {1}",take_store.getName(),"直营店"));
            }
            if ("加盟店".equals(return_store.getStore_type())) {
                returnStoreTv.setText(MessageFormat.format("{0} | {1}",return_store.getName(),"加盟店"));
            } else {
                returnStoreTv.setText(MessageFormat.format("{0} | {1}",return_store.getName(),"直营店"));
            }
        }
    }

    /**
     * Chooses the starting pre-authorization type from the priced auth-type map. NON is the
     * fallback. EASY_RENT wins only when its entry is available and its status is "discounted";
     * otherwise ZMXY is used when its entry is available.
     */
    private void initAuthType(ComputePriceResult computePriceResult) {
        LinkedHashMap<String, ComputePriceResult.AvailableAuthTypes> available_auth_types = computePriceResult.getAvailable_auth_types();
        // 找出符合条件的，优先级最高的authType；
        authType = SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_NON;
        // 没有可用的预授权方式时不显示预授权
        if (available_auth_types == null) {
            selectPreAuthCl.setVisibility(View.GONE);
            return;
        }
        // A non-null map shows the section even when neither entry qualifies, in which case
        // authType stays NON.
        selectPreAuthCl.setVisibility(View.VISIBLE);
        ComputePriceResult.AvailableAuthTypes easyRentTypes = available_auth_types.get(SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_EASY_RENT.authType);
        ComputePriceResult.AvailableAuthTypes zmxyTypes = available_auth_types.get(SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_ZMXY.authType);

         if (easyRentTypes != null && easyRentTypes.isAvailable() && "discounted".equals(easyRentTypes.getTake_car_pre_auth_status())) {
            authType = SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_EASY_RENT;
        } else if (zmxyTypes != null && zmxyTypes.isAvailable()) {
            authType = SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_ZMXY;
        }
    }

    /**
     * ZMXY gets its icon, a different colour and the 免押预定 button text. Every other type resets to
     * black text, no icon, a dark button and 提交订单. A drawable id of 0 clears the left icon.
     */
    private void setPreAuthData() {
        authNameTv.setText(authType.authName);
        int nameDrawableRes = 0;
        int nameColor = 0xFF000000;
        String buttonText = "提交订单";
        int buttonBackColor = 0xFF2C2F32;
        if (authType == SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_ZMXY) {
            nameDrawableRes = R.drawable.zhima_icon_for_order_detail;
            nameColor = 0xFF00A0E9;
            buttonText = "免押预定";
            buttonBackColor = 0xFF00A0E9;
        }
        authNameTv.setCompoundDrawablesWithIntrinsicBounds(nameDrawableRes,0,0,0);
        authNameTv.setTextColor(nameColor);
        createOrderBtn.setBackgroundColor(buttonBackColor);
        createOrderBtn.setText(buttonText);

        // Expects computePriceResult to be non-null. Both callers meet this: the price onNext
        // calls it only after a null check, and the selection screen that leads to
        // onActivityResult only opens once a price exists.
        LinkedHashMap<String, ComputePriceResult.AvailableAuthTypes> available_auth_types = computePriceResult.getAvailable_auth_types();
        ComputePriceResult.AvailableAuthTypes availableAuthTypes = available_auth_types == null ? null : available_auth_types.get(this.authType.authType);
        // With no entry for the current type, the description is hidden and the action reads as a
        // prompt to choose. With an entry, its description is shown and the action reads as a
        // change.
        if (availableAuthTypes == null) {
            authDescTv.setVisibility(View.GONE);
            authOperationTv.setText("请选择");
        } else {
            authDescTv.setVisibility(View.VISIBLE);
            authDescTv.setText(availableAuthTypes.getDesc());
            authOperationTv.setText("修改");
        }
    }

    /**
     * In channel mode, finds the first addition with item code 400013, records its item id, and
     * shows its description in the dedicated block instead of the list. Other modes hide that
     * block. Each group's additions list may be null or empty here; such groups are skipped.
     */
    private void initAdditionService(StoreAdditionServicesGroupEntity addtionServicesEntity) {
        if (addtionServicesEntity == null) {
            return;
        }
        this.additionServices = addtionServicesEntity.getResult();
        if (ListUtils.isEmpty(additionServices)) {
            return;
        }
        // 驾无忧，易租主动购买
        if (isEasyRentChannel) {
            Iterator<StoreAdditionServicesGroupEntity.ResultEntity> iterator = additionServices.iterator();
            L1:
            while (iterator.hasNext()) {
                StoreAdditionServicesGroupEntity.ResultEntity next = iterator.next();
                List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> additions = next.getAdditions();
                if (ListUtils.isEmpty(additions)) {
                    continue;
                }
                Iterator<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> addtionsIterator = additions.iterator();
                while (addtionsIterator.hasNext()) {
                    StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity addtion = addtionsIterator.next();
                    if ("400013".equals(addtion.getItem_code())) {
                        jwy_item_id_in_easy_rent_order = addtion.getItem_id();
                        easyRentContent.setText(addtion.getItem_desc());
                        easyRentTitle.setVisibility(View.VISIBLE);
                        easyRentContent.setVisibility(View.VISIBLE);
                        // Removes the whole outer group, not just that addition, so the other
                        // additions in the same group also disappear from the list and from
                        // getAdditionServiceIds.
                        iterator.remove();
                        // The labelled break stops both loops after the first match, so at most
                        // one group is removed.
                        break L1;
                    }
                }
            }
        } else {
            easyRentTitle.setVisibility(View.GONE);
            easyRentContent.setVisibility(View.GONE);
        }

        // Guarded so that repeated calls, such as after onEasyRentNewUpgrade, do not stack
        // dividers.
        if (additionServicesRv.getItemDecorationCount() == 0) {
            additionServicesRv.addItemDecoration(new MyDividerItemDecoration(activity));
        }
        additionServicesAdapter = new OrderConfirmAdditionServicesAdapter(this, additionServices, new OrderConfirmAdditionServicesAdapter.ItemClickListener() {
            @Override
            public void onItemClick() {
                getOrderPriceData();
            }

            @Override
            public boolean onMustPurchaseJwy(StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity addition) {
                //租赁物里的增值服务选择了，或优惠里的增值服务选择了
                return mustPurchasedInLeaseGoods(addition) || mustPurchaseInDiscount(addition);
            }

            // Returns true and shows the server's lease-goods notice when the addition's item code
            // is in lease_good_codes. It returns false when there is no lease-goods result or the
            // code list is empty.
            private boolean mustPurchasedInLeaseGoods(StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity addition) {
                //不是租赁物
                if (leaseGoodsEntity == null || leaseGoodsEntity.getResult() == null) {
                    return false;
                }
                if (ListUtils.isEmpty(leaseGoodsEntity.getResult().getLease_good_codes())) {
                    return false;
                }
                if (!leaseGoodsEntity.getResult().getLease_good_codes().contains(addition.getItem_code())) {
                    return false;
                }
                //必须选择
                new DialogUtils.Builder(activity)
                        .setMessage(leaseGoodsEntity.getResult().getLease_good_notice())
                        .setPositiveButton("确定", null)
                        .show();
                return true;
            }

            // Looks for any selected discount whose need_good_codes contains 400013. If one exists
            // it shows a confirm dialog and returns true at once, before the user answers. The
            // undo work happens only in the dialog's confirm handler.
            private boolean mustPurchaseInDiscount(StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity addtion) {
                if (allDiscountEntities == null || ListUtils.isEmpty(allDiscountEntities.getResult())) {
                    return false;
                }
                boolean isJwySelectedInDiscount = false;
                for (OrderDiscountEntity.ResultEntity item : allDiscountEntities.getResult()) {
                    if (!item.isSelected()) {
                        // 没有选中的忽略
                        continue;
                    }
                    List<String> need_good_codes = item.getNeed_good_codes();
                    if (ListUtils.isEmpty(need_good_codes)) {
                        continue;
                    }
                    if (need_good_codes.contains("400013")) {
                        //提示是否去除
                        isJwySelectedInDiscount = true;
                        break;
                    }
                }
                if (!isJwySelectedInDiscount) {
                    return false;
                }
                new DialogUtils.Builder(activity)
                        .setMessage("你当前使用的活动/优惠券中包含需购买驾无忧的优惠项，取消后将不能使用，确定取消吗？")
                        .setNegativeButton("我再想想", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消驾无忧增值服务勾选
                                addtion.setIs_default_option(false);
                                additionServicesAdapter.notifyDataSetChanged();
                                //取消所有优惠里的包含驾无忧的选项
                                for (OrderDiscountEntity.ResultEntity item : allDiscountEntities.getResult()) {
                                    List<String> need_good_codes = item.getNeed_good_codes();
                                    if (ListUtils.isEmpty(need_good_codes)) {
                                        continue;
                                    }
                                    if (need_good_codes.contains("400013")) {
                                        item.setSelected(false);
                                    }
                                }
                                //更新优惠区选项
                                getSelectableDiscount();
                                //更新费用
                                getOrderPriceData();
                            }
                        }).show();
                return isJwySelectedInDiscount;
            }
        });

        additionServicesRv.setAdapter(additionServicesAdapter);
    }


    /**
     * The divider is added before the empty check, so it is present even when no rows are shown.
     * An empty response returns early and leaves insuranceDatas and the list visibility untouched.
     */
    private void initInsuranceData(InsuranceRecommandEntity insuranceRecommandEntity) {
        if (insuranceRecommandRv.getItemDecorationCount() == 0) {
            insuranceRecommandRv.addItemDecoration(new MyDividerItemDecoration(this));
        }
        if (insuranceRecommandEntity.getResult() == null || insuranceRecommandEntity.getResult().getData() == null || ListUtils.isEmpty(insuranceRecommandEntity.getResult().getData())) {
            return;
        }
        insuranceDatas = insuranceRecommandEntity.getResult().getData();
        insuranceRecommandRv.setVisibility(View.VISIBLE);
        // Each row binds one insurance entry and its attributes. Toggles and quantity changes
        // write into those attribute objects, which getInsuranceOrder reads on the next pricing.
        insuranceRecommandRv.setAdapter(new CommonAdapter<InsuranceRecommandEntity.ResultEntity.DataEntity>(this, R.layout.item_addition_service, insuranceDatas) {
            @Override
            protected void convert(ViewHolder holder, InsuranceRecommandEntity.ResultEntity.DataEntity dataEntity, int position) {
                InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributes = dataEntity.getAttributes();
                holder.setText(R.id.name_tv, attributes.getInsurance_type_zh())
                        .setText(R.id.price_per_day_tv, attributes.getPrice_per_day() + "元/份/天")
                        .setText(R.id.note_tv, attributes.getInsured_amount_zh())
                        .setVisible(R.id.icon_tv, attributes.isPicc())
                        .setVisible(R.id.quantity_ll, true)
                        .setVisible(R.id.check_iv, true)
                        .setOnClickListener(R.id.note_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StringBuilder builder = new StringBuilder();
                                // Joins the help guide lines with newlines for the explanation
                                // dialog; the help info and its guide list must be non-null.
                                for (String s : attributes.getHelp_info().getGuide()) {
                                    builder.append(s).append("\n");
                                }
                                new AlertDialog.Builder(OrderConfirmActivity.this)
                                        .setTitle(attributes.getInsurance_type_zh())
                                        .setMessage(builder.toString())
                                        .setPositiveButton("确定", null)
                                        .show();
                            }
                        })
                        .setOnClickListener(R.id.check_iv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips the row's check state and its icon. The passenger rows
                                // show only when the row is checked and its passenger info has a
                                // non-zero passenger_count.
                                attributes.setCheck(!attributes.isCheck());
                                holder.setImageResource(R.id.check_iv, attributes.isCheck() ? R.drawable.green_checked : R.drawable.uncheck);
                                //判断是否显示设置乘客画面帮助
                                boolean onNeedEditPassengerInfo = attributes.isCheck() && (attributes.getPassenger_eak_info() != null && attributes.getPassenger_eak_info().getPassenger_count() != 0);
                                holder.setVisible(R.id.insurance_passenger_ll,onNeedEditPassengerInfo);
                                holder.setVisible(R.id.insurance_passenger_line_v,onNeedEditPassengerInfo);

                                // The rules link follows the check state of the row just toggled.
                                insuranceRulesTv.setVisibility(attributes.isCheck() ? View.VISIBLE : View.GONE);
                                //更新费用
                                getOrderPriceData();
                            }
                        });
                // Tags come from help_info. The quantity control reprices through the callback on
                // each change.
                OrderConfirmAdditionServicesAdapter.setTags(activity,holder.getView(R.id.tags_rv),attributes.getHelp_info().getTags());
                OrderConfirmService.setInsuranceQuantityLogic(holder,attributes,()->getOrderPriceData());
            }
        });
    }


    /**
     * 默认勾选的优惠
     * 只需要执行一次；
     */
    private boolean promotion_non_recommend;
    /**
     * The flag is set on the first call, even when the method then returns early, so
     * server-recommended promotions are applied at most once. The same flag goes into every price
     * request. No reprice happens here: the new selections are priced on the next
     * getOrderPriceData call.
     */
    private void setDefaultDiscount() {
        if (promotion_non_recommend) {
            return;
        }
        promotion_non_recommend = true;
        if (computePriceResult == null || ListUtils.isEmpty(computePriceResult.getPromotion_ids()) || allDiscountEntities == null || ListUtils.isEmpty(allDiscountEntities.getResult())) {
            return;
        }
        List<String> promotion_ids = computePriceResult.getPromotion_ids();

        // Selects each available, not yet selected entry whose id is in promotion_ids. For
        // example, ids [a,b] with a available and b unavailable select only a and leave
        // promotion_ids as [b].
        for (OrderDiscountEntity.ResultEntity item : allDiscountEntities.getResult()) {
            if (!item.isAvailable() || item.isSelected()) {
                continue;
            }
            for (String id : promotion_ids) {
                if (StringUtils.equals(id, item.getId())) {
                    item.setSelected(true);
                    // The matched id is removed from the list, and the break right after it ends
                    // the inner loop before that list is iterated again. Any failure of remove is
                    // only printed; the selection stays set.
                    try {
                        promotion_ids.remove(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        getSelectableDiscount();
    }

    /**
     * Sends the current list with its selections and gets back entries with selectable flags.
     * Available entries are split into promotions (type "promotion") and coupons; unavailable
     * entries are dropped from both. The promotion adapter is rebuilt on each answer.
     */
    private void getSelectableDiscount() {
        ReletService_.getInstance_(this).compareOrderDiscount(this,allDiscountEntities,take_store.getId(),car_type.getId(),take_at,return_at,order_channel_id,getAdditionServiceIds())
                .subscribe(new BaseRx2Observer<OrderDiscountEntity>() {
                    @Override
                    public void onNext(OrderDiscountEntity resultEntity) {
                        couponResultEntities = new ArrayList<>();
                        List<OrderDiscountEntity.ResultEntity> promotionEntities = new ArrayList<>();
                        for (OrderDiscountEntity.ResultEntity resultEntity1 : resultEntity.getResult()) {
                            if(resultEntity1.isAvailable()) {
                                if ("promotion".equals(resultEntity1.getPromotion_type())) {
                                    promotionEntities.add(resultEntity1);
                                }else {
                                    couponResultEntities.add(resultEntity1);
                                }
                            }
                        }
                        if (ListUtils.isEmpty(promotionEntities)) {
                            binding.promotionRv.setVisibility(View.GONE);
                        }else {
                            binding.promotionRv.setVisibility(View.VISIBLE);
                            binding.promotionRv.setAdapter(new CommonAdapter<OrderDiscountEntity.ResultEntity>(activity,R.layout.item_order_discount_promotion,promotionEntities) {
                                @Override
                                protected void convert(ViewHolder holder, OrderDiscountEntity.ResultEntity converntEntity, int position) {
                                    // There are three states: not selectable gives the disabled
                                    // icon and grey text; selected gives the checked icon;
                                    // otherwise unchecked. The text colour is set back to black
                                    // first because holders are reused.
                                    TextView promotionTv = holder.getView(R.id.promotionTv);
                                    promotionTv.setText(converntEntity.getName());
                                    promotionTv.setTextColor(0xFF000000);
                                    if (!converntEntity.isSelectable()) {
                                        promotionTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.order_discount_disable,0);
                                        promotionTv.setTextColor(0xff969696);
                                    } else if (converntEntity.isSelected()) {
                                        promotionTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.order_discount_checked,0);
                                    }else {
                                        promotionTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.order_discount_uncheck,0);
                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A non-selectable promotion only shows an explanation
                                            // and is not toggled.
                                            if (!converntEntity.isSelectable()) {
                                                new AlertDialog.Builder(OrderConfirmActivity.this).setMessage("该活动不能与已选择的活动/优惠券同时使用，请先取消已选择的活动/优惠券")
                                                        .setPositiveButton("确定",null)
                                                        .show();
                                                return;
                                            }
                                            clickSelectableDiscountItem(converntEntity);
                                        }
                                    });
                                }
                            });
                        }
                        setCouponData();
                    }
                });
    }

    /**
     * Fewer than four coupons: all are shown and the "more" link is hidden. Four or more while
     * collapsed: the first three are shown and the link appears. Expanded: all are shown and the
     * link keeps its current visibility, so it can collapse the list again. For example, five
     * coupons collapsed show indices 0 to 2.
     */
    private void setCouponData() {
        if(ListUtils.isEmpty(couponResultEntities)) {
            binding.couponRv.setVisibility(View.GONE);
            binding.moreDiscountTv.setVisibility(View.GONE);
        }else {
            binding.couponRv.setVisibility(View.VISIBLE);
            if (couponResultEntities.size() < 4) {
                binding.moreDiscountTv.setVisibility(View.GONE);
                setCouponAdapter(couponResultEntities);
            }else {
                if (showAllCoupon) {
                    setCouponAdapter(couponResultEntities);
                }else {
                    binding.moreDiscountTv.setVisibility(View.VISIBLE);
                    // subList is a view backed by the field list and holds the same entry objects,
                    // so toggling a shown coupon changes the entry in the full list.
                    setCouponAdapter(couponResultEntities.subList(0,3));
                }
            }
        }
    }

    /**
     * The parameter shadows the field; the adapter shows whichever slice setCouponData passed in.
     */
    private void setCouponAdapter(List<OrderDiscountEntity.ResultEntity> couponResultEntities) {
        binding.couponRv.setAdapter(new CommonAdapter<OrderDiscountEntity.ResultEntity>(activity,R.layout.item_order_discount_coupon,couponResultEntities) {
            @Override
            protected void convert(ViewHolder holder, OrderDiscountEntity.ResultEntity converntEntity, int position) {
                holder.setText(R.id.couponTv,converntEntity.getName());
                holder.setText(R.id.effectiveEndAtTv,String.format("有效期至 %s",converntEntity.getEffective_end_at()));
                // ticket_type holds JSON that is parsed on every bind. When parsing gives null,
                // the row shows the generic coupon label instead of a formatted amount.
                OrderDiscountEntity.ResultEntity.TicketTypeEntity ticketTypeEntity =
                        new Gson().fromJson(converntEntity.getTicket_type(), OrderDiscountEntity.ResultEntity.TicketTypeEntity.class);
                if (ticketTypeEntity == null) {
                    holder.setText(R.id.amountTv,"优惠券");
                }else {
                    holder.setText(R.id.amountTv, CouponAdapter.getTicketTypeString(ticketTypeEntity.getCategory(),ticketTypeEntity.getAmount(),ticketTypeEntity.getNumbers()));
                }
                // The enabled style is applied first and then overridden for non-selectable
                // entries, because holders are reused across rows.
                holder.setBackgroundRes(R.id.itemLl,R.drawable.rectangle_discount_coupon);
                holder.setBackgroundColor(R.id.amountTv,0xFF24A9FA);
                holder.setTextColor(R.id.couponTv,R.color.black);

                if (!converntEntity.isSelectable()) {
                    holder.setBackgroundRes(R.id.itemLl,R.drawable.rectangle_discount_coupon_disable);
                    holder.setBackgroundColor(R.id.amountTv,0xFFD2D2D2);
                    holder.setImageResource(R.id.checkIv,R.drawable.order_discount_disable);
                }else if (converntEntity.isSelected()) {
                    holder.setImageResource(R.id.checkIv,R.drawable.order_discount_checked);
                }else {
                    holder.setImageResource(R.id.checkIv,R.drawable.order_discount_uncheck);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!converntEntity.isSelectable()) {
                            new AlertDialog.Builder(OrderConfirmActivity.this).setMessage("该优惠券不能与已选择的活动/优惠券同时使用，请先取消已选择的活动/优惠券")
                                    .setPositiveButton("确定",null)
                                    .show();
                            return;
                        }
                        clickSelectableDiscountItem(converntEntity);
                    }
                });
            }
        });
    }

    /**
     * Records the entry so a failed price request can undo the toggle. The toggle is applied at
     * once when the 400013 addition is already bought (always in channel mode), when the entry has
     * no need codes, or when its codes lack 400013. Otherwise a purchase prompt decides. Choosing
     * cancel leaves the selection unchanged.
     */
    private void clickSelectableDiscountItem(OrderDiscountEntity.ResultEntity converntEntity) {
        currentDiscountItem = converntEntity;
        if (isPurchasedJwy()) {
            converntEntity.setSelected(!converntEntity.isSelected());
            // Repricing and the selectability refresh run as two independent requests, so their
            // answers can arrive in either order.
            getOrderPriceData();
            getSelectableDiscount();
            return;
        }
        List<String> need_good_codes = converntEntity.getNeed_good_codes();
        if (ListUtils.isEmpty(need_good_codes)) {
            converntEntity.setSelected(!converntEntity.isSelected());
            getOrderPriceData();
            getSelectableDiscount();
            return;
        }
        if (!need_good_codes.contains("400013")) {
            converntEntity.setSelected(!converntEntity.isSelected());
            getOrderPriceData();
            getSelectableDiscount();
            return;
        }
        new DialogUtils.Builder(activity)
                .setMessage("选择该项优惠需购买[驾无忧]增值服务，是否购买？")
                .setNegativeButton("取消",null)
                .setPositiveButton("购买", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On confirm, the toggle and buyJwy happen before the price request, so
                        // that request carries both the new selection and the added id.
                        converntEntity.setSelected(!converntEntity.isSelected());
                        buyJwy();
                        getOrderPriceData();
                        getSelectableDiscount();
                    }
                })
                .show();
    }


    /**
     * Ticks the first addition with code 400013 across all groups, then toasts and refreshes the
     * list. If no such addition is in the list, as in channel mode after its group was removed,
     * nothing changes. Each group's additions list must be non-null.
     */
    private void buyJwy() {
        if (additionServices == null) {
            return;
        }
        L1:for (StoreAdditionServicesGroupEntity.ResultEntity item : additionServices) {
            List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> additions = item.getAdditions();
            Iterator<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> iterator = additions.iterator();
            while (iterator.hasNext()) {
                StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity next = iterator.next();
                if ("400013".equals(next.getItem_code())) {
                    next.setIs_default_option(true);
                    toast("已帮您自动购买驾无忧");
                    additionServicesAdapter.notifyDataSetChanged();
                    break L1;
                }
            }
        }
    }

    /**
     * Stores the entity even when it is null. The discount section shows only for a non-empty
     * result list.
     */
    private void initDiscount(OrderDiscountEntity entity) {
        this.allDiscountEntities = entity;
        if (entity == null || ListUtils.isEmpty(entity.getResult())) {
            discountLl.setVisibility(View.GONE);
        }else{
            discountLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores base data for the rules, insurance and take-car-notice handlers. The rules row and
     * insurance link appear only when insurance rows were loaded and the insurance instruction is
     * non-blank.
     */
    private void initRules(BaseData baseData) {
        if (baseData == null || baseData.getResult() == null) {
            return;
        }
        baseDataEntityResult = baseData.getResult();

        if (ListUtils.isNotEmpty(insuranceDatas)) {
            if (StringUtils.isNotBlank(baseDataEntityResult.getInsurance_instruction())) {
                rulesLl.setVisibility(View.VISIBLE);
                insuranceRulesTv.setVisibility(View.VISIBLE);
            }
        }
        BaseData.ResultEntity.OrderConfirmRuleCheckedEntity order_confirm_rule_checked = baseDataEntityResult.getOrder_confirm_rule_checked();
        if (order_confirm_rule_checked != null && !order_confirm_rule_checked.isAndroid()) {
            // When the server flag for this platform is false, a click on the agreement icon is
            // simulated through performClick, which runs that view's click handler.
            checkRulesIv.performClick();
        }
    }



    /**
     * Sends the full current state: addition ids, selected promotion ids, insurance JSON, auth
     * type and whether defaults were already applied. Each answer overwrites computePriceResult,
     * so with several requests in flight the last one to arrive wins.
     */
    private void getOrderPriceData() {
        ComputePriceService_.getInstance_(this)
                .computeOrderPrice(this,take_store.getId(),return_store.getId(),take_at,return_at,car_type.getId(),getAdditionServiceIds(),ReletService.getPromotionIds(allDiscountEntities),null,order_channel_id
                        ,new Gson().toJson(OrderConfirmService.getInsuranceOrder(insuranceDatas)),authType.authType,promotion_non_recommend)
                .subscribe(new BaseRx2Observer<ComputePrice>(this,true) {
                    @Override
                    public void onNext(ComputePrice computePrice) {
                        currentDiscountItem = null;
                        computePriceResult = computePrice.getResult();
                        if (computePriceResult == null) {
                            return;
                        }
                        //设置总价
                        totalPriceTv.setText("¥"+NumberUtils.trimNumber(computePriceResult.getAmount()));
                        //设置优惠
                        setDefaultDiscount();
                        // When no promotion code counts, the label shows the size of the whole
                        // discount list in red; for example, six entries give 可选6项 and 已选0项.
                        // Otherwise it shows the priced discount amount in orange.
                        int canUsePromotionLength = ReletService.getPromotionCodeSize(allDiscountEntities);
                        if (canUsePromotionLength == 0) {
                            if (allDiscountEntities != null) {
                                discountPriceTv.setText("可选"+ListUtils.getSize(allDiscountEntities.getResult())+"项");
                            }
                            discountPriceTv.setTextColor(0xffff0000);
                        }else{
                            discountPriceTv.setText("优惠"+NumberUtils.trimNumber(computePriceResult.getDiscount())+"元");
                            discountPriceTv.setTextColor(0xFFFB8800);
                        }
                        discountSelectedSizeTv.setText("已选"+canUsePromotionLength+"项");
                        //设置预授权文案
                        SelectPreAuthorizationActivity.AuthType.setAuthNames(computePriceResult.getAvailable_auth_types());
                        if (!isInitAuth) {
                            initAuthType(computePriceResult);
                            setPreAuthData();
                            isInitAuth = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed price request undoes the click that caused it. Toggling the
                        // same item a second time puts its selection back to what it was, then
                        // asks for a price for that set. currentDiscountItem is cleared on
                        // success and before undoing, so only a click that was not yet priced is
                        // undone, once.
                        if (currentDiscountItem != null) {
                            OrderDiscountEntity.ResultEntity failedItem = currentDiscountItem;
                            currentDiscountItem = null;
                            failedItem.setSelected(!failedItem.isSelected());
                            getOrderPriceData();
                            getSelectableDiscount();
                        }
                    }
                });
    }
    /**
     * False until the first priced answer picks an auth type. Channel mode sets it up front, and
     * onEasyRentNewUpgrade resets it.
     */
    private boolean isInitAuth;

    /**
     * 展开或收起优惠券列表
     */
    public void onClickDiscount(View view) {
        Object tag = view.getTag();
        boolean showAll = true;
        if (tag instanceof Boolean && (boolean) tag) {
            showAll = false;
        }
        view.setTag(showAll);
        showAllCoupon = showAll;
        setCouponData();
        binding.moreDiscountTv.setText(showAll?"收起":"查看更多");
        binding.moreDiscountTv.setCompoundDrawablesWithIntrinsicBounds(0,0,showAll?R.drawable.up_arrow:R.drawable.down_arrow,0);
    }

    /**
     * Channel mode counts as bought because the 400013 id is appended separately. Otherwise it
     * scans every group for a 400013 addition whose is_default_option is true. Each group's
     * additions list must be non-null.
     */
    private boolean isPurchasedJwy() {
        if (isEasyRentChannel) {
            return true;
        }
        if (additionServices == null) {
            return false;
        }
        for (StoreAdditionServicesGroupEntity.ResultEntity item : additionServices) {
            List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> additions = item.getAdditions();
            for (StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity addition : additions) {
                if ("400013".equals(addition.getItem_code()) && addition.isIs_default_option()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Builds the same parameters getOrderPriceData sends, without promotion_non_recommend, and
     * passes the available auth types. The chosen type comes back through onActivityResult under
     * ACTIVITY_REQUEST_CODE_SELECT_PRE_AUTH.
     */
    public void onClickSelectPreAuth(View view) {
        if (computePriceResult == null) {
            toast("请稍后再试");
        }else {
            ComputeOrderParams params = new ComputeOrderParams(take_store.getId(),return_store.getId(),take_at,return_at,car_type.getId(),getAdditionServiceIds(),ReletService.getPromotionIds(allDiscountEntities),null,order_channel_id
                    ,new Gson().toJson(OrderConfirmService.getInsuranceOrder(insuranceDatas)),authType.authType);
            SelectPreAuthorizationActivity.startActivityWithExtrasForResult(this
                    ,computePriceResult.getAvailable_auth_types()
                    ,params
                    ,ACTIVITY_REQUEST_CODE_SELECT_PRE_AUTH);
        }
    }

    public void onClickOrderRules(View view) {
        // Before the first price answer an empty pre-authorization price is passed.
        String prePrice = computePriceResult!=null?computePriceResult.getPre_authorization_price():"";
        OrderConfirmService_.getInstance_(this).showOrderRulesDialog(activity,take_store.getId(),take_at,return_at,prePrice);
    }

    public void onClickInsuranceRules(View view) {
        // Needs baseDataEntityResult, which initRules sets from the zipped request.
        OrderConfirmService_.getInstance_(this).goInsuranceRules(this,baseDataEntityResult.getInsurance_instruction());
    }

    /**
     * The icon's Boolean tag holds the agreement state. With no tag the state counts as checked,
     * so the first call flips it to false, showing the unchecked image and storing false. The next
     * call flips it back to true.
     */
    public void onClickCheckRules(View view) {
        boolean newCheck = true;
        if (checkRulesIv.getTag() instanceof Boolean) {
            newCheck = (Boolean) view.getTag();
        }
        newCheck = !newCheck;
        checkRulesIv.setImageResource(newCheck?R.drawable.btn_checked:R.drawable.btn_uncheck);
        checkRulesIv.setTag(newCheck);
    }

    public void onClickPriceDetail() {
        if (computePriceResult == null) {
            return;
        }
        // The last flag tells the dialog whether the ZMXY type is chosen.
        OrderPriceDetailDialogFragment
                .showDialog(getSupportFragmentManager(), computePriceResult, baseDataEntityResult, authType == SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_ZMXY);
    }
    public void onClickOrderRemark(View view) {
        OrderRemarkActivity.startActivityWithRemarkForResult(this,orderRemark,ACTIVITY_REQUEST_CODE_ORDER_REMARK);
    }

    /**
     * The only blocking state is a stored tag of false; an icon never toggled passes. The view
     * argument is unused, which is why onActivityResult can call this with null.
     */
    public void onClickCreateOrder(View view) {
        if (checkRulesIv.getTag() instanceof Boolean && !(boolean) checkRulesIv.getTag()) {
            toast("请先阅读并同意相关协议");
            return;
        }
        if (ListUtils.isEmpty(trafficRestrictionEntity)) {
            checkCertificates();
            return;
        }
        // Certificates are checked only after the user confirms the restriction dialog.
        OrderConfirmService.showTrafficRestrictionConfirmDialog(this,trafficRestrictionEntity,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkCertificates();
            }
        });
    }

    /**
     * Stops with a toast when there is no profile. A profile with unfinished real-name info opens
     * the quick dialog, whose callback runs this method again. A finished one creates the order
     * once canAuth allows it.
     */
    private void getUser_2() {
        PersonalCenterService_.getInstance_(this)
                .getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>(this,true) {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        if (personalCenter.getResult() == null) {
                            toast("获取个人信息失败，请稍后再试");
                            return;
                        }
                        if (personalCenter.getResult().getReal_name().isUpdate_info_finished()) {
                            if (canAuth(personalCenter.getResult())) {
                                createOrder(personalCenter.getResult());
                            }
                        }else {
                            new RealNameQuickDialog(OrderConfirmActivity.this,v -> getUser_2(),IdentityService.ZhimaAuthType.OrderConFirm).show();
                        }
                    }
                });
    }

    /**
     * Returns true, meaning "create now", for non-ZMXY types, when there is no price result or
     * auth-type map, when the type has no entry, or when its status is "discounted". Otherwise it
     * starts a fund freeze for take_car_pre_auth_amount and returns false, leaving the
     * asynchronous chain to call createOrder itself.
     */
    private boolean canAuth(PersonalCenter.ResultEntity result) {
        if (authType != SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_ZMXY) {
            return true;
        }
        //只有芝麻大不够的时候才去这里提示；
        if (computePriceResult == null || ListUtils.isEmpty(computePriceResult.getAvailable_auth_types())) {
            return true;
        }
        ComputePriceResult.AvailableAuthTypes availableAuthTypes = computePriceResult.getAvailable_auth_types().get(authType.authType);
        if (availableAuthTypes == null) {
            return true;
        }
        if ("discounted".equals(availableAuthTypes.getTake_car_pre_auth_status())) {
            return true;
        }
        CreditAuthService_.getInstance_(this).freezeAlipayFundAuth(this,null,"CREDIT_AUTH",String.valueOf(availableAuthTypes.getTake_car_pre_auth_amount()),"ALIPAY_APP_ID_PLACEHOLDER")
                .subscribe(new BaseRx2Observer<AlipayAuthEntity>(this,true) {
                    @Override
                    public void onNext(AlipayAuthEntity alipayAuthEntity) {
                        AlipayAuthEntity.ResultEntity1 result1 = alipayAuthEntity.getResult();
                        // Hands the returned source to the payment SDK wrapper; success creates
                        // the order straight away.
                        new AliPayUtils().pay(OrderConfirmActivity.this, result1.getSrc(), new AliPayUtils.OnAliPayListener() {
                            @Override
                            public void onPaySuccess() {
                                createOrder(result);
                            }
                        }, new AliPayUtils.OnAliPayCode10003Listener() {
                            @Override
                            public void onAliPayCode10003() {
                                // On the 10003 callback, the freeze is confirmed with the
                                // transaction number first, and the order is created only after
                                // that check answers.
                                CreditAuthService_.getInstance_(activity).checkAlipayFundAuth(activity,result1.getTransaction_number())
                                        .subscribe(new BaseRx2Observer<BaseEntity>(activity,true){
                                            @Override
                                            public void onNext(BaseEntity certificatesEntity) {
                                                createOrder(result);
                                            }
                                        });

                            }
                        });
                    }
                });
        return false;
    }

    /**
     * The return time is sent so that expiry can be judged against the rental period.
     */
    private void checkCertificates() {
        IdentityService_.getInstance_(this)
                .checkCertificates(this,return_at)
                .subscribe(new BaseRx2Observer<CheckCertificatesEntity>(this,true) {
                    @Override
                    public void onNext(CheckCertificatesEntity checkCertificatesEntity) {
                        showCheckCertificatesDialog(checkCertificatesEntity.getResult());
                    }
                });
    }
    /**
     * Handles the ID card first, then the driving licence, then continues to getUser_2. Choosing
     * not to upload clears that flag on the local result and re-enters, so the next check runs.
     * For example, with both outdated: ID dialog, skip, licence dialog, skip, then getUser_2.
     */
    private void showCheckCertificatesDialog(CheckCertificatesEntity.ResultEntity resultEntity) {
        if(resultEntity.isIs_id_number_outdated()) {
            new DialogUtils.Builder(this)
                    .setTitle("证件过期提醒")
                    .setMessage(getResources().getString(R.string.id_number_outdated_messages))
                    .setNegativeButton("暂不上传", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resultEntity.setIs_id_number_outdated(false);
                            showCheckCertificatesDialog(resultEntity);
                        }
                    })
                    .setPositiveButton("重新上传", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] requestPermissions = {Manifest.permission.CAMERA};
                            // Without the camera permission, the permission screen opens with code
                            // 14. onActivityResult continues to the upload screen when that screen
                            // returns 0.
                            if(PermissionsChecker_.getInstance_(OrderConfirmActivity.this).lacksPermissions(requestPermissions)) {
                                PermissionsActivity.startActivityForResult(activity,14,"[相机]",requestPermissions );
                                return;
                            }
                            Intent intent = new Intent(OrderConfirmActivity.this,RealNameAuthUploadCredentialsActivity.class);
                            // A RESULT_OK with data from the upload screen restarts
                            // onClickCreateOrder from the agreement check.
                            startActivityForResult(intent,REQUEST_CODE_UPLOAD_CREDENTIALS);
                        }
                    })
                    .show();
        }else if (resultEntity.isIs_driver_license_outdated()) {
            new DialogUtils.Builder(this)
                    .setTitle("证件过期提醒")
                    .setMessage(getResources().getString(R.string.driver_license_outdated_messages))
                    .setNegativeButton("暂不上传", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resultEntity.setIs_driver_license_outdated(false);
                            showCheckCertificatesDialog(resultEntity);
                        }
                    })
                    .setPositiveButton("重新上传", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] requestPermissions = {Manifest.permission.CAMERA};
                            if(PermissionsChecker_.getInstance_(OrderConfirmActivity.this).lacksPermissions(requestPermissions)) {
                                // The licence path uses code 15 for the permission screen and
                                // starts the identity screen without a result, so submission does
                                // not resume on its own.
                                PermissionsActivity.startActivityForResult(activity,15,"[相机]",requestPermissions );
                                return;
                            }
                            Intent intent = new Intent(OrderConfirmActivity.this, IdentityMainActivity.class);
                            intent.putExtra("onlyLicenseAuth",true);
                            startActivity(intent);
                        }
                    })
                    .show();
        }else {
            getUser_2();
        }
    }

    /**
     * The booker and renter are both filled from the same profile. store_id and take_car_store_id
     * both use the pickup store, and payment is always online.
     */
    private void createOrder(PersonalCenter.ResultEntity resultEntity) {
        OrderCreateRequestEntity orderCreateRequestEntity = new OrderCreateRequestEntity();
        OrderCreateRequestEntity.OrderEntity order = new OrderCreateRequestEntity.OrderEntity();
        order.setOrder_channel_id(order_channel_id);

        order.setStore_id(take_store.getId())
                .setCar_category_id(car_type.getId())
                .setBooking_by(resultEntity.getMember_name())
                .setBooking_tel(resultEntity.getEncrypt_phone())
                .setBooking_credentials_type(resultEntity.getId_type())
                .setBooking_credentials_no(resultEntity.getId_number())
                .setSource("android")
                .setTake_car_store_id(take_store.getId())
                .setReturn_car_store_id(return_store.getId())
                .setExpected_take_at(take_at)
                .setExpected_return_at(return_at)
                .setAddition_ids(getAdditionServiceIds())
                .setPromotion_ids(ReletService.getPromotionIds(allDiscountEntities))
                .setPay_type("pay_online")
                .setUser_remark(orderRemark)
                .setCredit_auth_type(authType.authType);
        orderCreateRequestEntity.setOrder(order);

        OrderCreateRequestEntity.RenterEntity renterEntity = new OrderCreateRequestEntity.RenterEntity();
        renterEntity.setName(resultEntity.getMember_name());
        renterEntity.setTelphone(resultEntity.getEncrypt_phone());
        renterEntity.setCredentials_type(resultEntity.getId_type());
        renterEntity.setCredentials_no(resultEntity.getId_number());
        orderCreateRequestEntity.setRenter(renterEntity);

        orderCreateRequestEntity.setInsurance_order(OrderConfirmService.getInsuranceOrder(insuranceDatas));
        Cache cache = Cache_.getInstance_(this);
        // The cached coordinates are cast to String, so the values stored under these keys must be
        // strings or null.
        orderCreateRequestEntity.setLatitude((String) cache.get(PreferenceDao.LAT));
        orderCreateRequestEntity.setLongitude((String) cache.get(PreferenceDao.LNG));

        OrderConfirmService_.getInstance_(this)
                .createOrder(this,new Gson().toJson(orderCreateRequestEntity))
                .subscribe(new BaseRx2Observer<OrderCreateEntity>(this,true) {
                    @Override
                    public void onNext(OrderCreateEntity orderCreateEntity) {
                        // A null result stops silently. Otherwise the payment screen opens for the
                        // new order id, an event is logged, and this screen closes.
                        if (orderCreateEntity.getResult() == null) {
                            return;
                        }
                        PayActivity.startActivity(activity,orderCreateEntity.getResult().getId(),2);
                        StatService.onEvent(OrderConfirmActivity.this,"createdOrder","订单确认页-提交订单");
                        finish();
                    }
                });
    }

    public void onClickTakeCarNote(View view) {
        // Shows the notice only when base data is loaded and the text is non-empty.
        if (baseDataEntityResult != null && !TextUtils.isEmpty(baseDataEntityResult.getOrderCommitSuccessText1())) {
            new DialogUtils.Builder(activity)
                    .setTitle("取车须知")
                    .setMessage(baseDataEntityResult.getOrderCommitSuccessText1())
                    .setPositiveButton("知道了",null)
                    .show();
        }
    }

    /**
     * Joins the ids of chosen additions, each followed by a comma, then appends the channel-mode
     * 400013 id. Chosen A1 and A3 plus J give "A1,A3,J"; without J the result is "A1,A3,". With no
     * groups at all, the 400013 id is returned as is, which may be null.
     */
    private String getAdditionServiceIds() {
        if (ListUtils.isEmpty(additionServices)) {
            return jwy_item_id_in_easy_rent_order;
        }
        StringBuilder ids = new StringBuilder();
        Iterator<StoreAdditionServicesGroupEntity.ResultEntity> iterator = additionServices.iterator();
        while (iterator.hasNext()) {
            StoreAdditionServicesGroupEntity.ResultEntity next = iterator.next();
            List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> additions = next.getAdditions();
            Iterator<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> iterator1 = additions.iterator();
            while (iterator1.hasNext()) {
                StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity next1 = iterator1.next();
                if (next1.isIs_default_option()) {
                    ids.append(next1.getItem_id()).append(",");
                }
            }
        }
        if (StringUtils.isNotBlank(jwy_item_id_in_easy_rent_order)) {
            ids.append(jwy_item_id_in_easy_rent_order);
        }
        return ids.toString();
    }

    /**
     * Runs on the main thread. It leaves channel mode, resets auth selection, and reruns the
     * zipped request without a channel id, which rebuilds additions and discounts and reprices.
     * Because isInitAuth is false again, the next price answer chooses and shows the auth type
     * once more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEasyRentNewUpgrade(UpgradeNewEasyRentEntity entity) {
        order_channel_id = null;
        isEasyRentChannel = false;
        jwy_item_id_in_easy_rent_order = null;
        authType = SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_TEMPORARY;
        isInitAuth = false;
        getOthersRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 14 and 15 results with result code 0 continue to the ID upload screen and the
        // licence screen respectively. This runs before the RESULT_OK filter below.
        if (resultCode == 0 && requestCode == 14) {
            startActivityForResult(new Intent(OrderConfirmActivity.this,RealNameAuthUploadCredentialsActivity.class),REQUEST_CODE_UPLOAD_CREDENTIALS);
        }
        if (resultCode == 0 && requestCode == 15) {
            Intent intent = new Intent(OrderConfirmActivity.this, IdentityMainActivity.class);
            intent.putExtra("onlyLicenseAuth",true);
            startActivity(intent);
        }
        // The remaining branches need RESULT_OK and non-null data, including the upload result
        // that resumes submission.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        if (requestCode == ACTIVITY_REQUEST_CODE_SELECT_PRE_AUTH) {
            // Replaces authType and refreshes its labels. No reprice is requested here.
            authType = (SelectPreAuthorizationActivity.AuthType) data.getSerializableExtra("authType");
            setPreAuthData();
        }

        if (requestCode == ACTIVITY_REQUEST_CODE_ORDER_REMARK) {
            orderRemark = data.getStringExtra("remark");
            orderRemarkTv.setText(orderRemark);
        }

        if (requestCode == REQUEST_CODE_UPLOAD_CREDENTIALS) {
            onClickCreateOrder(null);
        }
    }

    /**
     * Expects a ZhimaApplySuccEvent under ARG_SERIALIZABLE. A missing or wrong extra throws inside
     * the try and ends in the failure toast. A successful identity check runs getUser_2 again to
     * continue submission.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            ZhimaApplySuccEvent event = (ZhimaApplySuccEvent) intent.getSerializableExtra("ARG_SERIALIZABLE");
            if (event.isSuccess()) {
                IdentityService_.getInstance_(this).zhimaIdentityQuick(this,event.getAppId(),event.getAuthCode())
                        .subscribe(new BaseRx2Observer<ZhimaIdentityResult>(this,true) {
                            @Override
                            public void onNext(ZhimaIdentityResult zhimaIdentityResult) {
                                if (zhimaIdentityResult.getResult().isIdentified()) {
                                    getUser_2();
                                }else{
                                    toast("验证失败：" + zhimaIdentityResult.getResult().getMsg());
                                }
                            }
                        });
            } else {
                toast("验证失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast("验证失败");
        }
    }

    /**
     * Collects the extras initVariable reads. start checks base data before launching, and callers
     * that need the Intent without that check can use getIntent.
     */
    public static class IntentBuilder {
        private Context context;
        private Intent intent;
        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context,OrderConfirmActivity.class);
        }

        public IntentBuilder take_store(Store take_store) {
            // The cast requires Store to be Serializable, otherwise putExtra is never reached.
            intent.putExtra("ARG_TAKE_STORE", (java.io.Serializable) take_store);
            return this;
        }

        public IntentBuilder return_store(Store return_store){
            intent.putExtra("ARG_RETURN_STORE", (java.io.Serializable) return_store);
            return this;
        }

        public IntentBuilder car_type(CarTypeEntity car_type) {
            intent.putExtra("ARG_CAR_TYPE",car_type);
            return this;
        }

        public IntentBuilder take_at(String take_at) {
            intent.putExtra("ARG_TAKE_TIME",take_at);
            return this;
        }

        public IntentBuilder return_at(String return_at) {
            intent.putExtra("ARG_RETURN_TIME",return_at);
            return this;
        }

        public IntentBuilder order_channel_id(String order_channel_id) {
            intent.putExtra("ARG_ORDER_CHANNEL_ID",order_channel_id);
            return this;
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * The context must be a LifecycleOwner for the cast. With the H5 flag set, the same extras
         * are sent to OrderDetailActivity_ instead. A null result launches nothing, while a failed
         * request still opens this screen.
         */
        public void start() {
            BaseDataService_.getInstance_(context).getBaseDataObservableRx2((LifecycleOwner) context).subscribe(new BaseRx2Observer<BaseData>() {
                @Override
                public void onNext(BaseData baseData) {
                    if (baseData.getResult() == null) {
                        return;
                    }
                    if (baseData.getResult().is_app_show_order_confirm_h5()) {
                        intent.setClass(context, OrderDetailActivity_.class);
                    }
                    context.startActivity(intent);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    context.startActivity(intent);
                }
            });

        }
    }

}
