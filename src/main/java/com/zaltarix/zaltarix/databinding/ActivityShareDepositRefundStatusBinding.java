/*
 * Typed entry point for activity_share_deposit_refund_status, exposing an ImageView, three
 * TextViews and a Button as public final fields. The protected constructor stores the views once,
 * and the inflate overloads build the tree and binding in one call. bind wraps an existing view of
 * this layout, and each factory uses the default binding component.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class ActivityShareDepositRefundStatusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView noteTv;

    @NonNull
    public final TextView reasonTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final Button submitBtn;

    /**
     * Parameter order is alphabetical by field name, so the subclass maps slot 1 to iconIv, 4 to
     * noteTv, 3 to reasonTv, 2 to statusTv and 5 to submitBtn.
     */
    protected ActivityShareDepositRefundStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconIv, TextView noteTv, TextView reasonTv, TextView statusTv, Button submitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv = iconIv;
        this.noteTv = noteTv;
        this.reasonTv = reasonTv;
        this.statusTv = statusTv;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public static ActivityShareDepositRefundStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityShareDepositRefundStatusBinding>inflateInternal(inflater, R.layout.activity_share_deposit_refund_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareDepositRefundStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityShareDepositRefundStatusBinding>inflateInternal(inflater, R.layout.activity_share_deposit_refund_status, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareDepositRefundStatusBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from this layout, and bind picks the binding
        // class from the layout id passed here.
        return (ActivityShareDepositRefundStatusBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_share_deposit_refund_status);
    }
}
