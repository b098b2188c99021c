/*
 * Gives typed access to the activity_invoice layout. The inflate overloads forward to
 * ViewDataBinding.inflateInternal with the layout id and the default binding component, and bind
 * attaches to an existing view tree. No view fields are exposed.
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

public abstract class ActivityInvoiceBinding extends ViewDataBinding {
    protected ActivityInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated tree is added to root; the
        // binding is returned in either case.
        return ViewDataBinding.<ActivityInvoiceBinding>inflateInternal(inflater, R.layout.activity_invoice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInvoiceBinding>inflateInternal(inflater, R.layout.activity_invoice, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvoiceBinding bind(@NonNull View view) {
        return (ActivityInvoiceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_invoice);
    }
}
