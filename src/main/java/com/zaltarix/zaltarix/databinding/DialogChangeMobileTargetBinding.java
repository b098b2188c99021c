/*
 * Gives typed access to the five views of the dialog_change_mobile_target layout, two of them
 * editable text fields, through final fields set once by the concrete subclass. The static inflate
 * and bind factories all hand the same layout resource and the default binding component to
 * ViewDataBinding, which decides which subclass to construct.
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

public abstract class DialogChangeMobileTargetBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etCaptcha;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final ImageView ivShut;

    @NonNull
    public final TextView tvSend;

    /**
     * Fields are final and set only here, so the view references stay fixed for the life of the
     * binding.
     */
    protected DialogChangeMobileTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText etCaptcha, EditText etMobile, ImageView ivShut, TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etCaptcha = etCaptcha;
        this.etMobile = etMobile;
        this.ivShut = ivShut;
        this.tvSend = tvSend;
    }

    @NonNull
    public static DialogChangeMobileTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogChangeMobileTargetBinding>inflateInternal(inflater, R.layout.dialog_change_mobile_target, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChangeMobileTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false.
        return ViewDataBinding.<DialogChangeMobileTargetBinding>inflateInternal(inflater, R.layout.dialog_change_mobile_target, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChangeMobileTargetBinding bind(@NonNull View view) {
        // Binds around an already inflated view, using the same layout id the inflate factories
        // use.
        return (DialogChangeMobileTargetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_change_mobile_target);
    }
}
