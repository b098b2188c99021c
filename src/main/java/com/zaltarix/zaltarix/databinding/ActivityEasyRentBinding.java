/*
 * Supplies the easy-rent screen's binding entry points. inflate builds a new tree from
 * R.layout.activity_easy_rent with the default binding component, and bind wraps a tree that was
 * already inflated. No view fields are declared, so only the root view is reachable through the
 * binding.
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

public abstract class ActivityEasyRentBinding extends ViewDataBinding {
    protected ActivityEasyRentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityEasyRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityEasyRentBinding>inflateInternal(inflater, R.layout.activity_easy_rent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEasyRentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityEasyRentBinding>inflateInternal(inflater, R.layout.activity_easy_rent, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEasyRentBinding bind(@NonNull View view) {
        // The cast holds only if the view was inflated from this layout; the layout id tells the
        // library which binding class to create.
        return (ActivityEasyRentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_easy_rent);
    }
}
