/*
 * Gives typed access to the activity_integral_mall_goods_more layout. Both inflate overloads call
 * ViewDataBinding.inflateInternal with this layout id and the default component, the shorter one
 * with no parent and no attach. bind covers views that were inflated elsewhere, and the class
 * declares no view fields of its own.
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

public abstract class ActivityIntegralMallGoodsMoreBinding extends ViewDataBinding {
    protected ActivityIntegralMallGoodsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityIntegralMallGoodsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityIntegralMallGoodsMoreBinding>inflateInternal(inflater, R.layout.activity_integral_mall_goods_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralMallGoodsMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached tree, so the caller must place
        // getRoot into a container or use it as content.
        return ViewDataBinding.<ActivityIntegralMallGoodsMoreBinding>inflateInternal(inflater, R.layout.activity_integral_mall_goods_more, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIntegralMallGoodsMoreBinding bind(@NonNull View view) {
        return (ActivityIntegralMallGoodsMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_integral_mall_goods_more);
    }
}
