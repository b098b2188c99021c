/*
 * Typed data binding for the activity_balance_id_verification layout, which exposes one view: the
 * ID number EditText. The protected constructor receives that field from the concrete binding. The
 * inflate overloads pass the layout and the default binding component to
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated from this
 * layout.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class ActivityBalanceIdVerificationBinding extends ViewDataBinding {
    /**
     * Non-null once the binding is built, so screens can read and write the entered number through
     * it.
     */
    @NonNull
    public final EditText idNumberEt;

    protected ActivityBalanceIdVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText idNumberEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idNumberEt = idNumberEt;
    }

    @NonNull
    public static ActivityBalanceIdVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBalanceIdVerificationBinding>inflateInternal(inflater, R.layout.activity_balance_id_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceIdVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityBalanceIdVerificationBinding>inflateInternal(inflater, R.layout.activity_balance_id_verification, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBalanceIdVerificationBinding bind(@NonNull View view) {
        // The cast only works for a view inflated from activity_balance_id_verification.
        return (ActivityBalanceIdVerificationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_balance_id_verification);
    }
}
