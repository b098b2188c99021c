/*
 * Wraps the fragment_dialog_accident_express layout, which exposes no views with ids, so the type
 * carries only factories that inflate the layout or bind an existing one. Each factory passes the
 * layout resource and the default binding component to ViewDataBinding to build the concrete
 * subclass.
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

public abstract class FragmentDialogAccidentExpressBinding extends ViewDataBinding {
    /**
     * No view fields exist, so only the root and local field count reach the base.
     */
    protected FragmentDialogAccidentExpressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDialogAccidentExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDialogAccidentExpressBinding>inflateInternal(inflater, R.layout.fragment_dialog_accident_express, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogAccidentExpressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches the returned root.
        return ViewDataBinding.<FragmentDialogAccidentExpressBinding>inflateInternal(inflater, R.layout.fragment_dialog_accident_express, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogAccidentExpressBinding bind(@NonNull View view) {
        return (FragmentDialogAccidentExpressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dialog_accident_express);
    }
}
