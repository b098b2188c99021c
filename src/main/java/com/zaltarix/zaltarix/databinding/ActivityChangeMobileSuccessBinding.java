/*
 * Declares the binding type for the activity_change_mobile_success layout, with one TextView
 * field, tvSuccess, assigned once by the constructor. Instances come from inflating the layout,
 * with or without a parent, or from binding an existing view. Each path passes this layout id and
 * the default DataBindingComponent to ViewDataBinding.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class ActivityChangeMobileSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSuccess;

    protected ActivityChangeMobileSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSuccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSuccess = tvSuccess;
    }

    @NonNull
    public static ActivityChangeMobileSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the tree joins root; otherwise root only lends layout
        // parameters.
        return ViewDataBinding.<ActivityChangeMobileSuccessBinding>inflateInternal(inflater, R.layout.activity_change_mobile_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeMobileSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityChangeMobileSuccessBinding>inflateInternal(inflater, R.layout.activity_change_mobile_success, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeMobileSuccessBinding bind(@NonNull View view) {
        // Narrows the binding found or created for the view to this type.
        return (ActivityChangeMobileSuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_change_mobile_success);
    }
}
