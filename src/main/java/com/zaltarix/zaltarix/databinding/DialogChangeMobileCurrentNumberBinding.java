/*
 * Exposes the five views of the dialog_change_mobile_current_number layout as final fields and
 * offers static factories that inflate that layout or wrap an existing view of it. Every factory
 * passes the same layout resource and the default binding component to the ViewDataBinding base,
 * which creates the concrete subclass that fills these fields.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class DialogChangeMobileCurrentNumberBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etCaptcha;

    @NonNull
    public final ImageView ivShut;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvSend;

    /**
     * _localFieldCount is the number of observable fields the base watches; the subclass supplies
     * the views already cast to these types.
     */
    protected DialogChangeMobileCurrentNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText etCaptcha, ImageView ivShut, TextView tvMobile, TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etCaptcha = etCaptcha;
        this.ivShut = ivShut;
        this.tvMobile = tvMobile;
        this.tvSend = tvSend;
    }

    @NonNull
    public static DialogChangeMobileCurrentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<DialogChangeMobileCurrentNumberBinding>inflateInternal(inflater, R.layout.dialog_change_mobile_current_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChangeMobileCurrentNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogChangeMobileCurrentNumberBinding>inflateInternal(inflater, R.layout.dialog_change_mobile_current_number, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike inflate, this reuses views already in the hierarchy instead of creating new ones.
     */
    public static DialogChangeMobileCurrentNumberBinding bind(@NonNull View view) {
        return (DialogChangeMobileCurrentNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_change_mobile_current_number);
    }
}
