/*
 * Binds the easy rent discount info dialog layout, giving access only to its root view. Both
 * inflate overloads and bind forward the layout id and the default binding component to the
 * library, which returns the concrete subclass for this layout.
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

public abstract class FragmentEasyRentDiscountInfoDialogBinding extends ViewDataBinding {
    protected FragmentEasyRentDiscountInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentEasyRentDiscountInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the tree is added to root; otherwise the
        // caller attaches it later.
        return ViewDataBinding.<FragmentEasyRentDiscountInfoDialogBinding>inflateInternal(inflater, R.layout.fragment_easy_rent_discount_info_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEasyRentDiscountInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentEasyRentDiscountInfoDialogBinding>inflateInternal(inflater, R.layout.fragment_easy_rent_discount_info_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEasyRentDiscountInfoDialogBinding bind(@NonNull View view) {
        // The view passed must be the root of this layout.
        return (FragmentEasyRentDiscountInfoDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_easy_rent_discount_info_dialog);
    }
}
