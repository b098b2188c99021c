/*
 * Typed data binding for the activity_accident_file layout, which exposes nothing but its root.
 * Both inflate overloads hand that layout and the default binding component to
 * ViewDataBinding.inflateInternal. The single-argument form does not attach to a parent. bind
 * wraps a view that is already inflated from this layout.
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

public abstract class ActivityAccidentFileBinding extends ViewDataBinding {
    protected ActivityAccidentFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAccidentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAccidentFileBinding>inflateInternal(inflater, R.layout.activity_accident_file, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccidentFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityAccidentFileBinding>inflateInternal(inflater, R.layout.activity_accident_file, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccidentFileBinding bind(@NonNull View view) {
        // The cast is only valid for a view inflated from activity_accident_file.
        return (ActivityAccidentFileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_accident_file);
    }
}
