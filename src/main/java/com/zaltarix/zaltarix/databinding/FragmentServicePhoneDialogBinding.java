/*
 * Abstract binding for the fragment_service_phone_dialog layout. It exposes the layout's two
 * id-bearing views as final fields, which a subclass constructor sets once. Its static factories
 * either inflate the layout or attach to a view already inflated from it, and each factory uses
 * the library's default binding component.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class FragmentServicePhoneDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout aiServiceCl;

    @NonNull
    public final TextView cancelTv;

    protected FragmentServicePhoneDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout aiServiceCl, TextView cancelTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiServiceCl = aiServiceCl;
        this.cancelTv = cancelTv;
    }

    @NonNull
    public static FragmentServicePhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentServicePhoneDialogBinding>inflateInternal(inflater, R.layout.fragment_service_phone_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServicePhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view comes back detached and the caller must add it to a
        // hierarchy.
        return ViewDataBinding.<FragmentServicePhoneDialogBinding>inflateInternal(inflater, R.layout.fragment_service_phone_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentServicePhoneDialogBinding bind(@NonNull View view) {
        // Builds the binding around an existing view rather than inflating one, passing this
        // layout's id so the library picks the matching class.
        return (FragmentServicePhoneDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_service_phone_dialog);
    }
}
