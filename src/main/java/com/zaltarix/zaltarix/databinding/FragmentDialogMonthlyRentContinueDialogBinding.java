/*
 * Binds the monthly rent continue dialog layout, exposing only its root view and no named
 * children. Every static method hands the layout's resource id and the default binding component
 * to the library, which returns the concrete subclass, either by inflating a new view tree or by
 * reading an existing one.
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

public abstract class FragmentDialogMonthlyRentContinueDialogBinding extends ViewDataBinding {
    protected FragmentDialogMonthlyRentContinueDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true and a non-null root, the tree is added to root; with false, root only
     * supplies layout parameters and may be null.
     */
    @NonNull
    public static FragmentDialogMonthlyRentContinueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDialogMonthlyRentContinueDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_monthly_rent_continue_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogMonthlyRentContinueDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentDialogMonthlyRentContinueDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_monthly_rent_continue_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated copy of this layout for the result to be of this
     * type.
     */
    public static FragmentDialogMonthlyRentContinueDialogBinding bind(@NonNull View view) {
        return (FragmentDialogMonthlyRentContinueDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dialog_monthly_rent_continue_dialog);
    }
}
