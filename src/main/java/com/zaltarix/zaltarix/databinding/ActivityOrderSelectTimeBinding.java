/*
 * Base binding for activity_order_select_time with no view fields; its static factories inflate
 * that layout or bind an existing view, each going through ViewDataBinding with the default
 * binding component, which is null unless one was set.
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

public abstract class ActivityOrderSelectTimeBinding extends ViewDataBinding {
    protected ActivityOrderSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount is the number of observable fields the binding watches; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityOrderSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityOrderSelectTimeBinding>inflateInternal(inflater, R.layout.activity_order_select_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false.
        return ViewDataBinding.<ActivityOrderSelectTimeBinding>inflateInternal(inflater, R.layout.activity_order_select_time, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderSelectTimeBinding bind(@NonNull View view) {
        return (ActivityOrderSelectTimeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_select_time);
    }
}
