/*
 * Binding for the rule dialog layout that exposes the title, content, disagree and agree views as
 * final fields, in addition to the root. The subclass constructor takes each view from its mapped
 * array and passes it here, so each field is set once and never changes. Callers read the fields
 * after inflate or bind.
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

public abstract class FragmentDialogRuleBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreeTv;

    @NonNull
    public final AutoLinkStyleTextView contentTv;

    @NonNull
    public final TextView disagreeTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Parameters follow the field names in alphabetical order, not the views' order in the layout,
     * so a subclass must pass them in exactly this order.
     */
    protected FragmentDialogRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreeTv, AutoLinkStyleTextView contentTv, TextView disagreeTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeTv = agreeTv;
        this.contentTv = contentTv;
        this.disagreeTv = disagreeTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static FragmentDialogRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDialogRuleBinding>inflateInternal(inflater, R.layout.fragment_dialog_rule, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentDialogRuleBinding>inflateInternal(inflater, R.layout.fragment_dialog_rule, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works only on the root of an inflated rule dialog layout.
     */
    public static FragmentDialogRuleBinding bind(@NonNull View view) {
        return (FragmentDialogRuleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dialog_rule);
    }
}
