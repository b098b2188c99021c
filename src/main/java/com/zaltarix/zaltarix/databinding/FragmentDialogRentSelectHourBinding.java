/*
 * Binds the rent select-hour dialog layout and exposes only its root view, with no named children.
 * The library builds the concrete subclass from the layout id whether a caller inflates a new tree
 * or binds an existing one. Every call uses the default binding component.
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

public abstract class FragmentDialogRentSelectHourBinding extends ViewDataBinding {
    protected FragmentDialogRentSelectHourBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDialogRentSelectHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to a non-null root at once; false leaves attaching to
        // the caller, with root, if given, only providing layout parameters.
        return ViewDataBinding.<FragmentDialogRentSelectHourBinding>inflateInternal(inflater, R.layout.fragment_dialog_rent_select_hour, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogRentSelectHourBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentDialogRentSelectHourBinding>inflateInternal(inflater, R.layout.fragment_dialog_rent_select_hour, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogRentSelectHourBinding bind(@NonNull View view) {
        return (FragmentDialogRentSelectHourBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dialog_rent_select_hour);
    }
}
