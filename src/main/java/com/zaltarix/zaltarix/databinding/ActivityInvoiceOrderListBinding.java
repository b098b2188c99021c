/*
 * Gives typed access to activity_invoice_order_list and exposes five of its views as final fields:
 * a RecyclerView and four TextViews. The fields are set once in the constructor, after which
 * callers read them directly. The inflate and bind factories delegate to ViewDataBinding and
 * return the subclass chosen for this layout.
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

public abstract class ActivityInvoiceOrderListBinding extends ViewDataBinding {
    @NonNull
    public final TextView checkAllTv;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final TextView orderCountTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView totalAmountTv;

    /**
     * Argument order matters: the subclass passes slots of its bindings array by position, and
     * because four parameters share the TextView type, swapping two would compile and silently
     * cross the fields.
     */
    protected ActivityInvoiceOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView checkAllTv, TextView emptyTv, TextView orderCountTv, RecyclerView recyclerView, TextView totalAmountTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkAllTv = checkAllTv;
        this.emptyTv = emptyTv;
        this.orderCountTv = orderCountTv;
        this.recyclerView = recyclerView;
        this.totalAmountTv = totalAmountTv;
    }

    @NonNull
    public static ActivityInvoiceOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInvoiceOrderListBinding>inflateInternal(inflater, R.layout.activity_invoice_order_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInvoiceOrderListBinding>inflateInternal(inflater, R.layout.activity_invoice_order_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvoiceOrderListBinding bind(@NonNull View view) {
        // The cast narrows the general ViewDataBinding result to this abstract type; the concrete
        // class is picked by the layout id.
        return (ActivityInvoiceOrderListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_invoice_order_list);
    }
}
