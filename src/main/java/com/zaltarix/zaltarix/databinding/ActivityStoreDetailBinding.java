/*
 * Typed binding for activity_store_detail that exposes a LinearLayout, two RecyclerViews and a
 * TextView as public fields and carries one data variable, a Store. Callers inflate or bind to get
 * an instance, then pass a Store through setStore. The subclass stores it in mStore, marks the
 * binding dirty and later copies the store's values into views. getStore returns whatever was last
 * set, or null before any call.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.Store;

public abstract class ActivityStoreDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RecyclerView phoneRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView server;

    @Bindable
    protected Store mStore;

    protected ActivityStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout, RecyclerView phoneRecyclerView, RecyclerView recyclerView, TextView server) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.phoneRecyclerView = phoneRecyclerView;
        this.recyclerView = recyclerView;
        this.server = server;
    }

    /**
     * Abstract so the subclass can record the change in its dirty flags and schedule a rebind, not
     * only assign the field.
     */
    public abstract void setStore(@Nullable Store store);

    @Nullable
    public Store getStore() {
        return mStore;
    }

    @NonNull
    public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityStoreDetailBinding>inflateInternal(inflater, R.layout.activity_store_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityStoreDetailBinding>inflateInternal(inflater, R.layout.activity_store_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStoreDetailBinding bind(@NonNull View view) {
        return (ActivityStoreDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_store_detail);
    }
}
