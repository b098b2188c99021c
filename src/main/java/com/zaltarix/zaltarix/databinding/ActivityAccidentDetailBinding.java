/*
 * Typed data binding for the activity_accident_detail layout, which exposes no views besides its
 * root. The two inflate overloads pass that layout and the default binding component to
 * ViewDataBinding.inflateInternal. The one-argument form inflates with no parent and does not
 * attach. bind wraps a view that was already inflated from this layout.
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

public abstract class ActivityAccidentDetailBinding extends ViewDataBinding {
    protected ActivityAccidentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAccidentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAccidentDetailBinding>inflateInternal(inflater, R.layout.activity_accident_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccidentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the three-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityAccidentDetailBinding>inflateInternal(inflater, R.layout.activity_accident_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccidentDetailBinding bind(@NonNull View view) {
        // The cast only holds when the view came from activity_accident_detail.
        return (ActivityAccidentDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_accident_detail);
    }
}
