/*
 * Binds the activity_show_order_detail layout to typed view references and one bindable order
 * value. Each final field holds one view from that layout and is filled once by the protected
 * constructor, which a concrete subclass calls with every view already looked up. The order value
 * lives in mOrder; subclasses write it through the abstract setOrder, and getOrder reads it back.
 * The static inflate and bind methods are the entry points: the variants without a component pass
 * DataBindingUtil.getDefaultComponent() on to the component-taking variants. Those variants hand
 * the layout resource to ViewDataBinding, which builds the concrete binding and returns it cast to
 * this type.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.widget.ListViewForScrollView;

/**
 *
 * 订单详情
 *
 */
public abstract class ActivityShowOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView accidentLV;

    @NonNull
    public final View accidentLineV;

    @NonNull
    public final View accidentLineV2;

    @NonNull
    public final TextView accidentTitleTV;

    @NonNull
    public final RecyclerView additionServicesRv;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView authTitleTv;

    @NonNull
    public final TextView authTypeTv;

    @NonNull
    public final TextView bookingId;

    @NonNull
    public final FrameLayout bookingIdFl;

    @NonNull
    public final TextView bookingName;

    @NonNull
    public final FrameLayout bookingNameFl;

    @NonNull
    public final View bookingNameV;

    @NonNull
    public final TextView bookingTel;

    @NonNull
    public final FrameLayout bookingTelFl;

    @NonNull
    public final View bookingTelV;

    @NonNull
    public final ListViewForScrollView breakRuleLV;

    @NonNull
    public final View breakRuleLineV;

    @NonNull
    public final View breakRuleLineV2;

    @NonNull
    public final TextView breakRuleTitleTV;

    @NonNull
    public final TextView businessHours;

    @NonNull
    public final TextView changeReturnStoreTv;

    @NonNull
    public final TextView changeTakeStoreTv;

    @NonNull
    public final View coverV;

    @NonNull
    public final TextView discountDetail;

    @NonNull
    public final TextView discountTitleTV;

    @NonNull
    public final View discountV;

    @NonNull
    public final View goAuthStartLineV;

    @NonNull
    public final View insuranceLine10dpV;

    @NonNull
    public final View insuranceLineV;

    @NonNull
    public final RecyclerView insurancePuchasedRv;

    @NonNull
    public final RecyclerView insuranceRecommandRv;

    @NonNull
    public final TextView onlinePayTitleTv;

    @NonNull
    public final TextView operationTv;

    @NonNull
    public final TextView orderNo;

    @NonNull
    public final TextView orderNotification;

    @NonNull
    public final ImageView orderStatusIv;

    @NonNull
    public final LinearLayout payLL;

    @NonNull
    public final TextView payPriceTV;

    @NonNull
    public final TextView peccancyAuthPriceTv;

    @NonNull
    public final RecyclerView priceDetailRv;

    @NonNull
    public final ListViewForScrollView reletLV;

    @NonNull
    public final View reletLineV;

    @NonNull
    public final View reletLineV2;

    /**
     * Declared as a FrameLayout even though the name ends in TV, so TextView methods such as
     * setText are not available on this reference directly.
     */
    @NonNull
    public final FrameLayout reletTitleTV;

    @NonNull
    public final TextView returnAddress;

    @NonNull
    public final TextView returnBusinessHours;

    @NonNull
    public final TextView returnShopName;

    @NonNull
    public final TextView returnShopPhone;

    @NonNull
    public final TextView returnStoreTypeTv;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final TextView shopPhone;

    @NonNull
    public final TextView takeCarAuthPriceTv;

    @NonNull
    public final TextView takeCarAuthTypeTv;

    @NonNull
    public final FrameLayout takeCarGoAuthFl;

    @NonNull
    public final TextView takeCarGoAuthTv;

    @NonNull
    public final TextView takeStoreTypeTv;

    @NonNull
    public final View timeActually;

    @NonNull
    public final View timeActuallyDivider;

    @NonNull
    public final LinearLayout timeActuallyLl;

    @NonNull
    public final View timeExpected;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final TextView tvReturnStoreServer;

    @NonNull
    public final TextView tvTakeStoreServer;

    @NonNull
    public final ImageView uploadCertificationIv;

    @NonNull
    public final LinearLayout uploadCertificationLly;

    @NonNull
    public final TextView uploadCertificationSuccessTv;

    @NonNull
    public final View uploadCertificationV;

    @NonNull
    public final TextView warning1Tv;

    @NonNull
    public final TextView warningTv;

    /**
     * The one bindable variable of this layout; it stays null until setOrder is called and may be
     * set back to null, so readers must handle null.
     */
    @Bindable
    protected OrderDetail.ResultEntity mOrder;

    /**
     * Every view argument is stored unchanged in the field of the same name, and the subclass
     * passes them by position. Adding, removing or reordering a parameter therefore has to be
     * matched exactly in the subclass's super call, or views of the same type end up silently
     * swapped between fields.
     */
    protected ActivityShowOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView accidentLV, View accidentLineV, View accidentLineV2, TextView accidentTitleTV, RecyclerView additionServicesRv, TextView address, TextView authTitleTv, TextView authTypeTv, TextView bookingId, FrameLayout bookingIdFl, TextView bookingName, FrameLayout bookingNameFl, View bookingNameV, TextView bookingTel, FrameLayout bookingTelFl, View bookingTelV, ListViewForScrollView breakRuleLV, View breakRuleLineV, View breakRuleLineV2, TextView breakRuleTitleTV, TextView businessHours, TextView changeReturnStoreTv, TextView changeTakeStoreTv, View coverV, TextView discountDetail, TextView discountTitleTV, View discountV, View goAuthStartLineV, View insuranceLine10dpV, View insuranceLineV, RecyclerView insurancePuchasedRv, RecyclerView insuranceRecommandRv, TextView onlinePayTitleTv, TextView operationTv, TextView orderNo, TextView orderNotification, ImageView orderStatusIv, LinearLayout payLL, TextView payPriceTV, TextView peccancyAuthPriceTv, RecyclerView priceDetailRv, ListViewForScrollView reletLV, View reletLineV, View reletLineV2, FrameLayout reletTitleTV, TextView returnAddress, TextView returnBusinessHours, TextView returnShopName, TextView returnShopPhone, TextView returnStoreTypeTv, NestedScrollView scrollView, TextView shopName, TextView shopPhone, TextView takeCarAuthPriceTv, TextView takeCarAuthTypeTv, FrameLayout takeCarGoAuthFl, TextView takeCarGoAuthTv, TextView takeStoreTypeTv, View timeActually, View timeActuallyDivider, LinearLayout timeActuallyLl, View timeExpected, TextView totalPrice, TextView tvReturnStoreServer, TextView tvTakeStoreServer, ImageView uploadCertificationIv, LinearLayout uploadCertificationLly, TextView uploadCertificationSuccessTv, View uploadCertificationV, TextView warning1Tv, TextView warningTv) {
        // Java requires the superclass constructor to run before any field is assigned.
        // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.accidentLV = accidentLV;
        this.accidentLineV = accidentLineV;
        this.accidentLineV2 = accidentLineV2;
        this.accidentTitleTV = accidentTitleTV;
        this.additionServicesRv = additionServicesRv;
        this.address = address;
        this.authTitleTv = authTitleTv;
        this.authTypeTv = authTypeTv;
        this.bookingId = bookingId;
        this.bookingIdFl = bookingIdFl;
        this.bookingName = bookingName;
        this.bookingNameFl = bookingNameFl;
        this.bookingNameV = bookingNameV;
        this.bookingTel = bookingTel;
        this.bookingTelFl = bookingTelFl;
        this.bookingTelV = bookingTelV;
        this.breakRuleLV = breakRuleLV;
        this.breakRuleLineV = breakRuleLineV;
        this.breakRuleLineV2 = breakRuleLineV2;
        this.breakRuleTitleTV = breakRuleTitleTV;
        this.businessHours = businessHours;
        this.changeReturnStoreTv = changeReturnStoreTv;
        this.changeTakeStoreTv = changeTakeStoreTv;
        this.coverV = coverV;
        this.discountDetail = discountDetail;
        this.discountTitleTV = discountTitleTV;
        this.discountV = discountV;
        this.goAuthStartLineV = goAuthStartLineV;
        this.insuranceLine10dpV = insuranceLine10dpV;
        this.insuranceLineV = insuranceLineV;
        this.insurancePuchasedRv = insurancePuchasedRv;
        this.insuranceRecommandRv = insuranceRecommandRv;
        this.onlinePayTitleTv = onlinePayTitleTv;
        this.operationTv = operationTv;
        this.orderNo = orderNo;
        this.orderNotification = orderNotification;
        this.orderStatusIv = orderStatusIv;
        this.payLL = payLL;
        this.payPriceTV = payPriceTV;
        this.peccancyAuthPriceTv = peccancyAuthPriceTv;
        this.priceDetailRv = priceDetailRv;
        this.reletLV = reletLV;
        this.reletLineV = reletLineV;
        this.reletLineV2 = reletLineV2;
        this.reletTitleTV = reletTitleTV;
        this.returnAddress = returnAddress;
        this.returnBusinessHours = returnBusinessHours;
        this.returnShopName = returnShopName;
        this.returnShopPhone = returnShopPhone;
        this.returnStoreTypeTv = returnStoreTypeTv;
        this.scrollView = scrollView;
        this.shopName = shopName;
        this.shopPhone = shopPhone;
        this.takeCarAuthPriceTv = takeCarAuthPriceTv;
        this.takeCarAuthTypeTv = takeCarAuthTypeTv;
        this.takeCarGoAuthFl = takeCarGoAuthFl;
        this.takeCarGoAuthTv = takeCarGoAuthTv;
        this.takeStoreTypeTv = takeStoreTypeTv;
        this.timeActually = timeActually;
        this.timeActuallyDivider = timeActuallyDivider;
        this.timeActuallyLl = timeActuallyLl;
        this.timeExpected = timeExpected;
        this.totalPrice = totalPrice;
        this.tvReturnStoreServer = tvReturnStoreServer;
        this.tvTakeStoreServer = tvTakeStoreServer;
        this.uploadCertificationIv = uploadCertificationIv;
        this.uploadCertificationLly = uploadCertificationLly;
        this.uploadCertificationSuccessTv = uploadCertificationSuccessTv;
        this.uploadCertificationV = uploadCertificationV;
        this.warning1Tv = warning1Tv;
        this.warningTv = warningTv;
    }

    /**
     * Left abstract so the concrete binding can both store the value and schedule a rebind;
     * assigning mOrder directly would skip the rebind and leave the screen stale.
     */
    public abstract void setOrder(@Nullable OrderDetail.ResultEntity order);

    /**
     * Returns whatever was last passed to setOrder, or null if setOrder has not been called yet or
     * was last called with null.
     */
    @Nullable
    public OrderDetail.ResultEntity getOrder() {
        return mOrder;
    }

    /**
     * Uses the default binding component. root supplies layout parameters for the inflated root
     * view, and attachToRoot decides whether the new view is also added to root.
     */
    @NonNull
    public static ActivityShowOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShowOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast only holds because inflateInternal is given this binding's own layout resource;
        // with a different layout id it would throw ClassCastException.
        return ((ActivityShowOrderDetailBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_order_detail, root, attachToRoot, component)));
    }

    /**
     * For inflating with no parent, for example before calling setContentView with the binding's
     * root.
     */
    @NonNull
    public static ActivityShowOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShowOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false means LayoutInflater ignores the layout_
        // attributes of the XML root element, because there is no parent to resolve them against.
        return ((ActivityShowOrderDetailBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_order_detail, null, false, component)));
    }

    /**
     * For a view hierarchy that is already inflated from activity_show_order_detail; this wraps it
     * with a binding instead of inflating again.
     */
    public static ActivityShowOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id, and the result is cast to this
        // binding type.
        return (ActivityShowOrderDetailBinding)bind(component, view, R.layout.activity_show_order_detail);
    }
}
