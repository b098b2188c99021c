/*
 * Base binding for activity_refund_detail exposing one view, recyclerView, as a public final field
 * set by the protected constructor; the static factories inflate the layout or bind an existing
 * view through ViewDataBinding with the default binding component.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;

public abstract class ActivityRefundDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityRefundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout parameters when attachToRoot is false; with true, the inflated
        // tree is added to it.
        return ViewDataBinding.<ActivityRefundDetailBinding>inflateInternal(inflater, R.layout.activity_refund_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and attachToRoot false.
        return ViewDataBinding.<ActivityRefundDetailBinding>inflateInternal(inflater, R.layout.activity_refund_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRefundDetailBinding bind(@NonNull View view) {
        // The cast holds only for a view from activity_refund_detail.
        return (ActivityRefundDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_refund_detail);
    }
}
