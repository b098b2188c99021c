/*
 * Base binding for activity_refund that exposes two views, emptyTv and recyclerView, as public
 * final fields set once by its protected constructor, plus static factories that inflate the
 * layout or bind an existing view through ViewDataBinding with the default binding component.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;

public abstract class ActivityRefundBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A subclass must pass the TextView first and the RecyclerView second, matching this parameter
     * list rather than any slot order.
     */
    protected ActivityRefundBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyTv, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTv = emptyTv;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityRefundBinding>inflateInternal(inflater, R.layout.activity_refund, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and attachToRoot false.
        return ViewDataBinding.<ActivityRefundBinding>inflateInternal(inflater, R.layout.activity_refund, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRefundBinding bind(@NonNull View view) {
        // The cast assumes view was inflated from activity_refund.
        return (ActivityRefundBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_refund);
    }
}
