/*
 * Gives typed access to the activity_invoice_detail layout. Its inflate and bind factories hand
 * the layout id to ViewDataBinding along with the default binding component and return the result
 * typed as this class. No view fields are declared.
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

public abstract class ActivityInvoiceDetailBinding extends ViewDataBinding {
    protected ActivityInvoiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInvoiceDetailBinding>inflateInternal(inflater, R.layout.activity_invoice_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInvoiceDetailBinding>inflateInternal(inflater, R.layout.activity_invoice_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvoiceDetailBinding bind(@NonNull View view) {
        // The default component is whatever DataBindingUtil currently holds as the app-wide
        // component, and it may be null.
        return (ActivityInvoiceDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_invoice_detail);
    }
}
