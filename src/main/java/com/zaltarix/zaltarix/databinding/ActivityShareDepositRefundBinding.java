/*
 * Gives typed access to the activity_share_deposit_refund layout through ten views exposed as
 * public final fields: five TextViews, four EditTexts and one LinearLayout. The protected
 * constructor fills them once and nothing reassigns them. inflate creates the tree and binding
 * together, bind wraps an already inflated view, and all three factories use DataBindingUtil's
 * default component.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class ActivityShareDepositRefundBinding extends ViewDataBinding {
    @NonNull
    public final EditText bankEt;

    @NonNull
    public final LinearLayout bankInfoLl;

    @NonNull
    public final TextView bankNoteTv;

    /**
     * This field is an EditText, so callers can read typed input from it with getText.
     */
    @NonNull
    public final EditText cardNoTv;

    @NonNull
    public final EditText cityEt;

    @NonNull
    public final TextView getSmsCodeTv;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final EditText smsCodeEt;

    @NonNull
    public final TextView smsNoteTv;

    @NonNull
    public final TextView typeTv;

    /**
     * Parameters follow alphabetical field order, and the subclass fills them from slots 5, 3, 4,
     * 7, 6, 10, 1, 9, 8 and 2 of its view array. Swapping two arguments of the same type would
     * still compile but bind the wrong view.
     */
    protected ActivityShareDepositRefundBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText bankEt, LinearLayout bankInfoLl, TextView bankNoteTv, EditText cardNoTv, EditText cityEt, TextView getSmsCodeTv, TextView moneyTv, EditText smsCodeEt, TextView smsNoteTv, TextView typeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankEt = bankEt;
        this.bankInfoLl = bankInfoLl;
        this.bankNoteTv = bankNoteTv;
        this.cardNoTv = cardNoTv;
        this.cityEt = cityEt;
        this.getSmsCodeTv = getSmsCodeTv;
        this.moneyTv = moneyTv;
        this.smsCodeEt = smsCodeEt;
        this.smsNoteTv = smsNoteTv;
        this.typeTv = typeTv;
    }

    @NonNull
    public static ActivityShareDepositRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityShareDepositRefundBinding>inflateInternal(inflater, R.layout.activity_share_deposit_refund, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareDepositRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityShareDepositRefundBinding>inflateInternal(inflater, R.layout.activity_share_deposit_refund, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareDepositRefundBinding bind(@NonNull View view) {
        return (ActivityShareDepositRefundBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_share_deposit_refund);
    }
}
