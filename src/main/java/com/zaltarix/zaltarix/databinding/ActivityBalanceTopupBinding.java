/*
 * Declares the binding type for the activity_balance_topup layout, with no view fields, only the
 * ViewDataBinding base state. Callers get an instance either by inflating the layout, with or
 * without a parent, or by binding an already inflated view. Each path passes this layout id and
 * the default DataBindingComponent.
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

public abstract class ActivityBalanceTopupBinding extends ViewDataBinding {
    protected ActivityBalanceTopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityBalanceTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBalanceTopupBinding>inflateInternal(inflater, R.layout.activity_balance_topup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceTopupBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityBalanceTopupBinding>inflateInternal(inflater, R.layout.activity_balance_topup, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBalanceTopupBinding bind(@NonNull View view) {
        // Looks up or creates the binding for the view's tree under this layout id and narrows it
        // to this type.
        return (ActivityBalanceTopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_balance_topup);
    }
}
