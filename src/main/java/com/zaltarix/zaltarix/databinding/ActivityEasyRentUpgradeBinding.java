/*
 * Gives callers the entry points for the easy-rent upgrade layout. inflate builds a fresh tree
 * from R.layout.activity_easy_rent_upgrade and returns its binding, and bind attaches a binding to
 * a tree already inflated from it. No view fields are declared, so the binding reaches only its
 * root.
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

public abstract class ActivityEasyRentUpgradeBinding extends ViewDataBinding {
    protected ActivityEasyRentUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityEasyRentUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityEasyRentUpgradeBinding>inflateInternal(inflater, R.layout.activity_easy_rent_upgrade, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEasyRentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false, so the caller
        // must add the root view itself.
        return ViewDataBinding.<ActivityEasyRentUpgradeBinding>inflateInternal(inflater, R.layout.activity_easy_rent_upgrade, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEasyRentUpgradeBinding bind(@NonNull View view) {
        return (ActivityEasyRentUpgradeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_easy_rent_upgrade);
    }
}
