/*
 * Gives typed access to the activity_integral_good_detail layout through the data binding library.
 * The inflate overloads pass the layout id and the default binding component to
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that was inflated earlier. No view
 * fields are exposed, so callers reach views mostly through getRoot.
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

public abstract class ActivityIntegralGoodDetailBinding extends ViewDataBinding {
    protected ActivityIntegralGoodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityIntegralGoodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityIntegralGoodDetailBinding>inflateInternal(inflater, R.layout.activity_integral_good_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root stays detached, and the XML layout
        // parameters on the root element are not resolved against any parent.
        return ViewDataBinding.<ActivityIntegralGoodDetailBinding>inflateInternal(inflater, R.layout.activity_integral_good_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIntegralGoodDetailBinding bind(@NonNull View view) {
        return (ActivityIntegralGoodDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_integral_good_detail);
    }
}
