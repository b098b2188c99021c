/*
 * Typed binding for the easy rent upgrade layout, exposing only its root view. Every entry point
 * passes the layout id and the default binding component to the library, which either inflates a
 * new tree or binds one that already exists.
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

public abstract class FragmentEasyRentUpgradeBinding extends ViewDataBinding {
    protected FragmentEasyRentUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentEasyRentUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentEasyRentUpgradeBinding>inflateInternal(inflater, R.layout.fragment_easy_rent_upgrade, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEasyRentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout parameters from a container and stays detached.
        return ViewDataBinding.<FragmentEasyRentUpgradeBinding>inflateInternal(inflater, R.layout.fragment_easy_rent_upgrade, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEasyRentUpgradeBinding bind(@NonNull View view) {
        return (FragmentEasyRentUpgradeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_easy_rent_upgrade);
    }
}
