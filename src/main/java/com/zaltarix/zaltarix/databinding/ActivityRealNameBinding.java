/*
 * Base binding for activity_real_name with no view fields; the static factories inflate that
 * layout or bind an existing view via ViewDataBinding, always with the default binding component.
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

public abstract class ActivityRealNameBinding extends ViewDataBinding {
    protected ActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // provides layout parameters.
        return ViewDataBinding.<ActivityRealNameBinding>inflateInternal(inflater, R.layout.activity_real_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityRealNameBinding>inflateInternal(inflater, R.layout.activity_real_name, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRealNameBinding bind(@NonNull View view) {
        // The cast is valid only when view belongs to activity_real_name.
        return (ActivityRealNameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_real_name);
    }
}
