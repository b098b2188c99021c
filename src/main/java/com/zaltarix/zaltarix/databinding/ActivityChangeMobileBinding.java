/*
 * Declares the binding type for the activity_change_mobile layout. It exposes tvMobile,
 * tvNewMobile and the AutoLinkStyleTextView tvTips as final public fields, each set once by the
 * constructor. The static inflate and bind methods get the concrete binding from ViewDataBinding
 * with this layout id and the default DataBindingComponent.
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

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.widget.AutoLinkStyleTextView;

public abstract class ActivityChangeMobileBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvNewMobile;

    @NonNull
    public final AutoLinkStyleTextView tvTips;

    /**
     * tvMobile and tvNewMobile share a type, so a subclass that swaps their arguments still
     * compiles but binds each field to the other view.
     */
    protected ActivityChangeMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMobile, TextView tvNewMobile, AutoLinkStyleTextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMobile = tvMobile;
        this.tvNewMobile = tvNewMobile;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityChangeMobileBinding>inflateInternal(inflater, R.layout.activity_change_mobile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the new tree unattached.
        return ViewDataBinding.<ActivityChangeMobileBinding>inflateInternal(inflater, R.layout.activity_change_mobile, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeMobileBinding bind(@NonNull View view) {
        return (ActivityChangeMobileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_change_mobile);
    }
}
