/*
 * Declares the binding type for the activity_balance_sms_verification layout, which exposes no
 * views or variables beyond what ViewDataBinding holds. The two inflate overloads differ only in
 * whether a parent and an attach flag are supplied. bind wraps an existing view tree by passing
 * the layout id with the default DataBindingComponent.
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

public abstract class ActivityBalanceSmsVerificationBinding extends ViewDataBinding {
    protected ActivityBalanceSmsVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityBalanceSmsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; in either case the
        // binding, not the view, is returned.
        return ViewDataBinding.<ActivityBalanceSmsVerificationBinding>inflateInternal(inflater, R.layout.activity_balance_sms_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityBalanceSmsVerificationBinding>inflateInternal(inflater, R.layout.activity_balance_sms_verification, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBalanceSmsVerificationBinding bind(@NonNull View view) {
        return (ActivityBalanceSmsVerificationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_balance_sms_verification);
    }
}
