/*
 * Declares the binding type for the activity_balance_transactions layout, holding no view fields
 * beyond ViewDataBinding's own. The inflate overloads and bind each pass this layout id and the
 * default DataBindingComponent to ViewDataBinding. ViewDataBinding supplies the concrete binding,
 * which is returned as this type.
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

public abstract class ActivityBalanceTransactionsBinding extends ViewDataBinding {
    protected ActivityBalanceTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityBalanceTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBalanceTransactionsBinding>inflateInternal(inflater, R.layout.activity_balance_transactions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false, so the new
        // tree is left unattached.
        return ViewDataBinding.<ActivityBalanceTransactionsBinding>inflateInternal(inflater, R.layout.activity_balance_transactions, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBalanceTransactionsBinding bind(@NonNull View view) {
        return (ActivityBalanceTransactionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_balance_transactions);
    }
}
