/*
 * Provides the entry points for the easy-rent refund-apply layout. Both inflate overloads create
 * the view tree from R.layout.activity_easy_rent_refund_apply and return its binding, and bind
 * wraps a view already built from that layout. Every path uses DataBindingUtil's default
 * component, and the class holds no view references of its own.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class ActivityEasyRentRefundApplyBinding extends ViewDataBinding {
    protected ActivityEasyRentRefundApplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount tells the base how many observable fields to track; this layout's
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityEasyRentRefundApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityEasyRentRefundApplyBinding>inflateInternal(inflater, R.layout.activity_easy_rent_refund_apply, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEasyRentRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityEasyRentRefundApplyBinding>inflateInternal(inflater, R.layout.activity_easy_rent_refund_apply, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEasyRentRefundApplyBinding bind(@NonNull View view) {
        return (ActivityEasyRentRefundApplyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_easy_rent_refund_apply);
    }
}
