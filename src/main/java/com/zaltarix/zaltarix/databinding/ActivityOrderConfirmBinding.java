/*
 * Gives typed access to activity_order_confirm and holds three of its views as final fields: two
 * RecyclerViews and a TextView. The constructor stores the view references passed in. The static
 * inflate and bind methods go through ViewDataBinding with the default binding component and
 * return an instance typed as this class.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView couponRv;

    @NonNull
    public final TextView moreDiscountTv;

    @NonNull
    public final RecyclerView promotionRv;

    /**
     * couponRv and promotionRv share a type, so a subclass that passes them in the wrong order
     * would compile yet bind each field to the other list.
     */
    protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView couponRv, TextView moreDiscountTv, RecyclerView promotionRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponRv = couponRv;
        this.moreDiscountTv = moreDiscountTv;
        this.promotionRv = promotionRv;
    }

    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderConfirmBinding bind(@NonNull View view) {
        return (ActivityOrderConfirmBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_confirm);
    }
}
