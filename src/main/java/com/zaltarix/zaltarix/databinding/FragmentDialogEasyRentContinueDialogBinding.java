/*
 * Covers the fragment_dialog_easy_rent_continue_dialog layout, which has no id views, so the type
 * offers only factories that inflate that layout or bind to an existing instance. All three pass
 * this layout resource and the default binding component to ViewDataBinding, which creates the
 * concrete subclass.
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

public abstract class FragmentDialogEasyRentContinueDialogBinding extends ViewDataBinding {
    /**
     * Nothing beyond the base state is stored.
     */
    protected FragmentDialogEasyRentContinueDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDialogEasyRentContinueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentDialogEasyRentContinueDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_easy_rent_continue_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogEasyRentContinueDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentDialogEasyRentContinueDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_easy_rent_continue_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogEasyRentContinueDialogBinding bind(@NonNull View view) {
        // Binds existing views instead of inflating new ones.
        return (FragmentDialogEasyRentContinueDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dialog_easy_rent_continue_dialog);
    }
}
