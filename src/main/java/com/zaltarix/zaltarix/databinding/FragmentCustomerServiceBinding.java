/*
 * Gives typed access to six views of the fragment_customer_service layout, including two
 * RecyclerViews and two buttons, plus static factories that inflate the layout or bind an existing
 * view of it. The concrete subclass resolves the views and passes them to the constructor, which
 * stores them in final fields. Adapters and listeners are left to the caller.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;

public abstract class FragmentCustomerServiceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView commonRv;

    @NonNull
    public final TextView commonTitleTv;

    @NonNull
    public final Button feedbackBtn;

    @NonNull
    public final Button onlineServiceBtn;

    @NonNull
    public final ImageView phoneIv;

    @NonNull
    public final RecyclerView rentRv;

    /**
     * Both RecyclerView fields share one type, so only the argument position tells commonRv from
     * rentRv.
     */
    protected FragmentCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView commonRv, TextView commonTitleTv, Button feedbackBtn, Button onlineServiceBtn, ImageView phoneIv, RecyclerView rentRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonRv = commonRv;
        this.commonTitleTv = commonTitleTv;
        this.feedbackBtn = feedbackBtn;
        this.onlineServiceBtn = onlineServiceBtn;
        this.phoneIv = phoneIv;
        this.rentRv = rentRv;
    }

    @NonNull
    public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the root to the given parent right away; false leaves attaching
        // to the caller.
        return ViewDataBinding.<FragmentCustomerServiceBinding>inflateInternal(inflater, R.layout.fragment_customer_service, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentCustomerServiceBinding>inflateInternal(inflater, R.layout.fragment_customer_service, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCustomerServiceBinding bind(@NonNull View view) {
        // Binds to existing views rather than inflating, using the default binding component.
        return (FragmentCustomerServiceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_customer_service);
    }
}
