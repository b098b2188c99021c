/*
 * Typed entry point for the order price dialog layout, exposing only the root view. Both inflate
 * overloads call inflateInternal with the same layout id and differ only in how the parent and
 * attachment are given; bind reads a tree that is already inflated.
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

public abstract class FragmentDialogOrderPriceBinding extends ViewDataBinding {
    protected FragmentDialogOrderPriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDialogOrderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDialogOrderPriceBinding>inflateInternal(inflater, R.layout.fragment_dialog_order_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is neither attached nor sized by a container's layout
        // parameters.
        return ViewDataBinding.<FragmentDialogOrderPriceBinding>inflateInternal(inflater, R.layout.fragment_dialog_order_price, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout.
     */
    public static FragmentDialogOrderPriceBinding bind(@NonNull View view) {
        return (FragmentDialogOrderPriceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dialog_order_price);
    }
}
