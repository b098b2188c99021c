/*
 * Abstract binding for the include_log_off_verify layout, with no variables. It exposes the phone
 * and send-SMS TextViews, the SMS code EditText and the verify button as final fields, which a
 * subclass constructor sets once. Static factories inflate the layout or wrap an existing view
 * from it, through the default binding component.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class IncludeLogOffVerifyBinding extends ViewDataBinding {
    @NonNull
    public final TextView phoneTv;

    @NonNull
    public final TextView sendSmsTv;

    @NonNull
    public final EditText smsCodeEt;

    @NonNull
    public final Button verifyBtn;

    /**
     * The argument order is phone, send-SMS, code field, button; the subclass supplies them from
     * slots 1, 3, 2 and 4.
     */
    protected IncludeLogOffVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView phoneTv, TextView sendSmsTv, EditText smsCodeEt, Button verifyBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneTv = phoneTv;
        this.sendSmsTv = sendSmsTv;
        this.smsCodeEt = smsCodeEt;
        this.verifyBtn = verifyBtn;
    }

    @NonNull
    public static IncludeLogOffVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<IncludeLogOffVerifyBinding>inflateInternal(inflater, R.layout.include_log_off_verify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeLogOffVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller adds the returned root to a hierarchy.
        return ViewDataBinding.<IncludeLogOffVerifyBinding>inflateInternal(inflater, R.layout.include_log_off_verify, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeLogOffVerifyBinding bind(@NonNull View view) {
        return (IncludeLogOffVerifyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_log_off_verify);
    }
}
