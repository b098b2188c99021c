/*
 * Gives typed access to the activity_integral_mall_goods layout. The two inflate overloads differ
 * only in whether a parent and an attach flag are supplied; both delegate to
 * ViewDataBinding.inflateInternal with the default binding component. bind wraps views already
 * inflated from this layout, and no view fields are declared here.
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

public abstract class ActivityIntegralMallGoodsBinding extends ViewDataBinding {
    protected ActivityIntegralMallGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityIntegralMallGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityIntegralMallGoodsBinding>inflateInternal(inflater, R.layout.activity_integral_mall_goods, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralMallGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityIntegralMallGoodsBinding>inflateInternal(inflater, R.layout.activity_integral_mall_goods, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIntegralMallGoodsBinding bind(@NonNull View view) {
        // The cast assumes the view tree came from activity_integral_mall_goods, because the
        // layout id passed here selects which binding class is built.
        return (ActivityIntegralMallGoodsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_integral_mall_goods);
    }
}
