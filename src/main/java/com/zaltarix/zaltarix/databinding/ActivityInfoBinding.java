/*
 * Holds the info screen's binding entry points. inflate creates a tree from R.layout.activity_info
 * and returns its binding, and bind wraps a tree already inflated from that layout. No view fields
 * are declared, so callers work through the root view.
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

public abstract class ActivityInfoBinding extends ViewDataBinding {
    protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null when none has been set.
        return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInfoBinding bind(@NonNull View view) {
        return (ActivityInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_info);
    }
}
