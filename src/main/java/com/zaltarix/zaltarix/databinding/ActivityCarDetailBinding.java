/*
 * Declares the binding type for the activity_car_detail layout, which exposes no view fields, so
 * car data reaches its views only through the subclass's variable. inflate and bind obtain the
 * concrete binding from ViewDataBinding using this layout id and the default DataBindingComponent.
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

public abstract class ActivityCarDetailBinding extends ViewDataBinding {
    protected ActivityCarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityCarDetailBinding>inflateInternal(inflater, R.layout.activity_car_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityCarDetailBinding>inflateInternal(inflater, R.layout.activity_car_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCarDetailBinding bind(@NonNull View view) {
        // Reuses an existing view tree rather than inflating one, and narrows the result to this
        // type.
        return (ActivityCarDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_car_detail);
    }
}
