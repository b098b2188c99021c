/*
 * Declares final references to the five views of the dialog_coupon_gift layout, plus static
 * factories that inflate it or bind to an already inflated copy. All factories use the default
 * binding component, so a component set through DataBindingUtil.setDefaultComponent applies here
 * as well.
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

public abstract class DialogCouponGiftBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final ImageView ivShut;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTransferInfo;

    /**
     * The views are set once here and never reassigned, since every field is final.
     */
    protected DialogCouponGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText etMobile, ImageView ivShut, TextView tvTitle, TextView tvTransferInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etMobile = etMobile;
        this.ivShut = ivShut;
        this.tvTitle = tvTitle;
        this.tvTransferInfo = tvTransferInfo;
    }

    @NonNull
    public static DialogCouponGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates inflation and subclass construction to ViewDataBinding with this layout's
        // resource id.
        return ViewDataBinding.<DialogCouponGiftBinding>inflateInternal(inflater, R.layout.dialog_coupon_gift, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCouponGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogCouponGiftBinding>inflateInternal(inflater, R.layout.dialog_coupon_gift, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCouponGiftBinding bind(@NonNull View view) {
        // Wraps a view already inflated from dialog_coupon_gift instead of inflating a new one.
        return (DialogCouponGiftBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_coupon_gift);
    }
}
