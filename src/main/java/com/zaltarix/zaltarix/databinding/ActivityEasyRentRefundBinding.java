/*
 * Exposes the refund layout's binding entry points. inflate creates the tree from
 * R.layout.activity_easy_rent_refund and returns its binding, and bind wraps an existing tree from
 * that layout. Both go through the base class with the default binding component, and no view
 * fields are kept here.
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

public abstract class ActivityEasyRentRefundBinding extends ViewDataBinding {
    protected ActivityEasyRentRefundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityEasyRentRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new tree is added to root; the returned binding still
        // refers to the inflated layout's own root.
        return ViewDataBinding.<ActivityEasyRentRefundBinding>inflateInternal(inflater, R.layout.activity_easy_rent_refund, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEasyRentRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityEasyRentRefundBinding>inflateInternal(inflater, R.layout.activity_easy_rent_refund, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEasyRentRefundBinding bind(@NonNull View view) {
        return (ActivityEasyRentRefundBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_easy_rent_refund);
    }
}
