/*
 * Typed data binding for the activity_balance_password_setting layout. It exposes three TextViews,
 * one each for changing, setting and recovering a forgotten balance password. The protected
 * constructor receives the three views from the concrete binding and stores them in final fields.
 * The inflate overloads pass the layout and the default binding component to
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated from this
 * layout.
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

public abstract class ActivityBalancePasswordSettingBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned, so screens can attach listeners to it
     * directly.
     */
    @NonNull
    public final TextView changePasswordTv;

    @NonNull
    public final TextView forgotPasswordTv;

    @NonNull
    public final TextView setPasswordTv;

    /**
     * The three views arrive in the order change, forgot, set, and the concrete binding has to
     * pass them in that same order.
     */
    protected ActivityBalancePasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView changePasswordTv, TextView forgotPasswordTv, TextView setPasswordTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePasswordTv = changePasswordTv;
        this.forgotPasswordTv = forgotPasswordTv;
        this.setPasswordTv = setPasswordTv;
    }

    @NonNull
    public static ActivityBalancePasswordSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBalancePasswordSettingBinding>inflateInternal(inflater, R.layout.activity_balance_password_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalancePasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityBalancePasswordSettingBinding>inflateInternal(inflater, R.layout.activity_balance_password_setting, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBalancePasswordSettingBinding bind(@NonNull View view) {
        // The cast only holds for a view inflated from activity_balance_password_setting.
        return (ActivityBalancePasswordSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_balance_password_setting);
    }
}
