/*
 * Base binding for the activity_order_discount layout, holding no view fields; the static methods
 * inflate the layout or attach to an existing view and return the binding through ViewDataBinding,
 * always with the default binding component.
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

public abstract class ActivityOrderDiscountBinding extends ViewDataBinding {
    protected ActivityOrderDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityOrderDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned binding's
        // root is not added to it.
        return ViewDataBinding.<ActivityOrderDiscountBinding>inflateInternal(inflater, R.layout.activity_order_discount, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityOrderDiscountBinding>inflateInternal(inflater, R.layout.activity_order_discount, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDiscountBinding bind(@NonNull View view) {
        // The cast assumes the view came from activity_order_discount.
        return (ActivityOrderDiscountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_discount);
    }
}
