/*
 * Declares the binding type for the activity_balance_set_password layout. It exposes the layout's
 * two TextViews, its ImageView and its GridPasswordView as final public fields, each set once by
 * the constructor that a subclass calls. The static inflate and bind methods pass the default
 * DataBindingComponent and the same layout id to ViewDataBinding, which builds or finds the
 * concrete binding and returns it as this type.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jungly.gridpasswordview.GridPasswordView;
import com.zaltarix.zaltarix.R;

public abstract class ActivityBalanceSetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextView invaildNumberTv;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView noteTv;

    @NonNull
    public final GridPasswordView passwordGpv;

    /**
     * invaildNumberTv and noteTv share a type, so a caller that swaps them still compiles but
     * binds each field to the other view.
     */
    protected ActivityBalanceSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView invaildNumberTv, ImageView logoIv, TextView noteTv, GridPasswordView passwordGpv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invaildNumberTv = invaildNumberTv;
        this.logoIv = logoIv;
        this.noteTv = noteTv;
        this.passwordGpv = passwordGpv;
    }

    @NonNull
    public static ActivityBalanceSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated tree is
        // not added to it.
        return ViewDataBinding.<ActivityBalanceSetPasswordBinding>inflateInternal(inflater, R.layout.activity_balance_set_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<ActivityBalanceSetPasswordBinding>inflateInternal(inflater, R.layout.activity_balance_set_password, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBalanceSetPasswordBinding bind(@NonNull View view) {
        return (ActivityBalanceSetPasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_balance_set_password);
    }
}
