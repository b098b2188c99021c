/*
 * Abstract binding for the include_log_off_confirm layout, with no variables. It exposes a cancel
 * button, a submit button and a confirm notice TextView as final fields, which a subclass
 * constructor sets once. Static factories inflate the layout or wrap a view already inflated from
 * it, using the default binding component.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class IncludeLogOffConfirmBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final TextView confirmNoticeTv;

    @NonNull
    public final Button submitBtn;

    /**
     * The parameter order is cancel, notice, submit, which differs from the slot order the
     * subclass maps them from.
     */
    protected IncludeLogOffConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelBtn, TextView confirmNoticeTv, Button submitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.confirmNoticeTv = confirmNoticeTv;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public static IncludeLogOffConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<IncludeLogOffConfirmBinding>inflateInternal(inflater, R.layout.include_log_off_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeLogOffConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the caller attaches the returned root view itself.
        return ViewDataBinding.<IncludeLogOffConfirmBinding>inflateInternal(inflater, R.layout.include_log_off_confirm, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeLogOffConfirmBinding bind(@NonNull View view) {
        return (IncludeLogOffConfirmBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_log_off_confirm);
    }
}
