/*
 * Gives typed access to the activity_order_cancel layout. Both inflate overloads delegate to
 * ViewDataBinding.inflateInternal with this layout id and the default binding component, and bind
 * wraps a view tree inflated earlier. The class declares no view fields.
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

public abstract class ActivityOrderCancelBinding extends ViewDataBinding {
    protected ActivityOrderCancelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot only takes effect with a non-null root; the returned binding refers to the
        // inflated layout either way.
        return ViewDataBinding.<ActivityOrderCancelBinding>inflateInternal(inflater, R.layout.activity_order_cancel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityOrderCancelBinding>inflateInternal(inflater, R.layout.activity_order_cancel, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderCancelBinding bind(@NonNull View view) {
        return (ActivityOrderCancelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_cancel);
    }
}
