/*
 * Gives typed access to the order detail QR code dialog layout, whose binding exposes only the
 * root and no child views. Each static method passes the layout id and the default binding
 * component to the library, which inflates a new tree or looks up an existing one and returns the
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

public abstract class FragmentDialogOrderDetailQrcodeBinding extends ViewDataBinding {
    protected FragmentDialogOrderDetailQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDialogOrderDetailQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot false is allowed; a non-null root gives the new view its
        // layout parameters and, when attachToRoot is true, also becomes its parent.
        return ViewDataBinding.<FragmentDialogOrderDetailQrcodeBinding>inflateInternal(inflater, R.layout.fragment_dialog_order_detail_qrcode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogOrderDetailQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentDialogOrderDetailQrcodeBinding>inflateInternal(inflater, R.layout.fragment_dialog_order_detail_qrcode, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogOrderDetailQrcodeBinding bind(@NonNull View view) {
        return (FragmentDialogOrderDetailQrcodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dialog_order_detail_qrcode);
    }
}
