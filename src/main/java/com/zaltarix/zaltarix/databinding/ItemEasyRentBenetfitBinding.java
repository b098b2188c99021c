/*
 * Abstract binding for the item_easy_rent_benetfit layout, which exposes no view fields and no
 * variables, so it carries only the root. Its static factories inflate the layout, with or without
 * a parent, or wrap a view already inflated from it, each using the library's default binding
 * component.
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

public abstract class ItemEasyRentBenetfitBinding extends ViewDataBinding {
    protected ItemEasyRentBenetfitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemEasyRentBenetfitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemEasyRentBenetfitBinding>inflateInternal(inflater, R.layout.item_easy_rent_benetfit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEasyRentBenetfitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must add the root to a hierarchy.
        return ViewDataBinding.<ItemEasyRentBenetfitBinding>inflateInternal(inflater, R.layout.item_easy_rent_benetfit, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEasyRentBenetfitBinding bind(@NonNull View view) {
        // Wraps an existing view; the layout id picks the binding class.
        return (ItemEasyRentBenetfitBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_easy_rent_benetfit);
    }
}
