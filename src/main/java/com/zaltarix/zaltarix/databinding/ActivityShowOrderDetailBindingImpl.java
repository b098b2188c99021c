/*
 * Concrete binding that finds the layout's views once and keeps the order's reletCount shown in a
 * single TextView. A static table maps view ids to slot numbers in a 74-slot array; mapBindings
 * fills that array from the root view, and the private constructor passes the slots by position to
 * the superclass fields. Slots 0 to 2 are not in the table and are kept here as private views.
 * Shared state is the mDirtyFlags bit set, read and written under a lock on this: bit 0 is set by
 * setOrder and bit 1 by invalidateAll, and both then request a rebind. executeBindings takes a
 * snapshot of the flags, clears them, and writes the text.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltarix.zaltarix.R;

/**
 *
 * 订单详情
 *
 */
public class ActivityShowOrderDetailBindingImpl extends ActivityShowOrderDetailBinding  {

    /**
     * No included layouts, so no binding slots are taken by included sub-bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 3 to 73 are assigned here, and
     * slots 0 to 2 are filled without an id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id appears exactly once, and each slot number is distinct; two ids sharing a slot
        // would overwrite one view with another in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_expected, 3);
        sViewsWithIds.put(R.id.time_actually, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.warning_1_tv, 6);
        sViewsWithIds.put(R.id.warning_tv, 7);
        sViewsWithIds.put(R.id.addition_services_rv, 8);
        sViewsWithIds.put(R.id.insurance_recommand_rv, 9);
        sViewsWithIds.put(R.id.insurance_line_10dp_v, 10);
        sViewsWithIds.put(R.id.orderNo, 11);
        sViewsWithIds.put(R.id.orderStatusIv, 12);
        sViewsWithIds.put(R.id.upload_certification_lly, 13);
        sViewsWithIds.put(R.id.upload_certification_success_tv, 14);
        sViewsWithIds.put(R.id.upload_certification_iv, 15);
        sViewsWithIds.put(R.id.upload_certification_v, 16);
        sViewsWithIds.put(R.id.insurance_puchased_rv, 17);
        sViewsWithIds.put(R.id.insurance_line_v, 18);
        sViewsWithIds.put(R.id.shop_name, 19);
        sViewsWithIds.put(R.id.take_store_type_tv, 20);
        sViewsWithIds.put(R.id.changeTakeStoreTv, 21);
        sViewsWithIds.put(R.id.businessHours, 22);
        sViewsWithIds.put(R.id.shop_phone, 23);
        sViewsWithIds.put(R.id.tv_take_store_server, 24);
        sViewsWithIds.put(R.id.address, 25);
        sViewsWithIds.put(R.id.return_shop_name, 26);
        sViewsWithIds.put(R.id.return_store_type_tv, 27);
        sViewsWithIds.put(R.id.changeReturnStoreTv, 28);
        sViewsWithIds.put(R.id.return_businessHours, 29);
        sViewsWithIds.put(R.id.return_shop_phone, 30);
        sViewsWithIds.put(R.id.tv_return_store_server, 31);
        sViewsWithIds.put(R.id.return_address, 32);
        sViewsWithIds.put(R.id.time_actually_divider, 33);
        sViewsWithIds.put(R.id.time_actually_ll, 34);
        sViewsWithIds.put(R.id.totalPrice, 35);
        sViewsWithIds.put(R.id.price_detail_rv, 36);
        sViewsWithIds.put(R.id.discount_v, 37);
        sViewsWithIds.put(R.id.discountTitleTV, 38);
        sViewsWithIds.put(R.id.discountDetail, 39);
        sViewsWithIds.put(R.id.auth_title_tv, 40);
        sViewsWithIds.put(R.id.take_car_auth_price_tv, 41);
        sViewsWithIds.put(R.id.peccancy_auth_price_tv, 42);
        sViewsWithIds.put(R.id.auth_type_tv, 43);
        sViewsWithIds.put(R.id.go_auth_start_line_v, 44);
        sViewsWithIds.put(R.id.take_car_go_auth_fl, 45);
        sViewsWithIds.put(R.id.take_car_auth_type_tv, 46);
        sViewsWithIds.put(R.id.take_car_go_auth_tv, 47);
        sViewsWithIds.put(R.id.booking_name_v, 48);
        sViewsWithIds.put(R.id.booking_name_fl, 49);
        sViewsWithIds.put(R.id.booking_name, 50);
        sViewsWithIds.put(R.id.booking_tel_v, 51);
        sViewsWithIds.put(R.id.booking_tel_fl, 52);
        sViewsWithIds.put(R.id.booking_tel, 53);
        sViewsWithIds.put(R.id.booking_id_fl, 54);
        sViewsWithIds.put(R.id.booking_id, 55);
        sViewsWithIds.put(R.id.reletLineV, 56);
        sViewsWithIds.put(R.id.reletTitleTV, 57);
        sViewsWithIds.put(R.id.reletLineV2, 58);
        sViewsWithIds.put(R.id.reletLV, 59);
        sViewsWithIds.put(R.id.breakRuleLineV, 60);
        sViewsWithIds.put(R.id.breakRuleTitleTV, 61);
        sViewsWithIds.put(R.id.breakRuleLineV2, 62);
        sViewsWithIds.put(R.id.breakRuleLV, 63);
        sViewsWithIds.put(R.id.accidentLineV, 64);
        sViewsWithIds.put(R.id.accidentTitleTV, 65);
        sViewsWithIds.put(R.id.accidentLineV2, 66);
        sViewsWithIds.put(R.id.accidentLV, 67);
        sViewsWithIds.put(R.id.order_notification, 68);
        sViewsWithIds.put(R.id.cover_v, 69);
        sViewsWithIds.put(R.id.online_pay_title_tv, 70);
        sViewsWithIds.put(R.id.payLL, 71);
        sViewsWithIds.put(R.id.payPriceTV, 72);
        sViewsWithIds.put(R.id.operation_tv, 73);
    }
    /**
     * Held only so its tag can be cleared in the constructor; no binding expression touches it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The only view this binding writes to: it receives order.reletCount in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityShowOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 74 is the array size, which must be at least the highest slot number, 73, plus one; a
        // new id mapped to slot 74 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings filled and unpacks it. Each slot is cast to the type of
     * the matching superclass parameter.
     */
    private ActivityShowOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are tracked. The slots follow
        // the id table, for example accidentLV is R.id.accidentLV, which is slot 67 and so
        // bindings[67].
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[55]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.TextView) bindings[50]
            , (android.widget.FrameLayout) bindings[49]
            , (android.view.View) bindings[48]
            , (android.widget.TextView) bindings[53]
            , (android.widget.FrameLayout) bindings[52]
            , (android.view.View) bindings[51]
            , (com.zaltarix.zaltarix.widget.ListViewForScrollView) bindings[63]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[69]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[68]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (com.zaltarix.zaltarix.widget.ListViewForScrollView) bindings[59]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[58]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on each of the three views once the view has been captured in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root view so that a later lookup of the binding for that
        // view finds this instance.
        setRootTag(root);
        // Makes sure a first binding pass runs even if setOrder is never called; in that case
        // mboundView2 gets null text.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of OR-ing them, which is fine because executeBindings tests both
     * bits together and reads mOrder directly.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer sets all bits before the constructor body runs, and this
                // narrows them to bit 1 alone.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now, so several changes made
        // in a row can be handled by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass clears the flags, and
            // again after any setOrder or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of "order"
        if (4 == variableId) {
            setOrder((com.zaltarix.zaltarix.model.OrderDetail.ResultEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.zaltarix.zaltarix.model.OrderDetail.ResultEntity Order) {
        // The value is stored before the flag is set, so a pass that sees bit 0 also sees the new
        // order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that variable 4 changed,
        // then schedules the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields there is nothing to react to. Changes made inside an order object
        // already set here are not seen, so the caller has to call setOrder again to refresh the
        // text.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A setOrder that arrives during the
        // rest of this pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderReletCount = null;
        // mOrder is read once into a local, so the null check and the getter call use the same
        // object even if setOrder runs in between.
        com.zaltarix.zaltarix.model.OrderDetail.ResultEntity order = mOrder;

        // 0x3 covers both the order bit and the invalidate bit. After construction the flags are
        // 0x2, and 0x2 & 0x3 = 2 is nonzero, so the text is bound even while order is null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (order != null) {
                    // read order.reletCount
                    orderReletCount = order.getReletCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null order the text becomes null; TextViewBindingAdapter.setText skips the
            // update when the new text matches what is already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderReletCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
