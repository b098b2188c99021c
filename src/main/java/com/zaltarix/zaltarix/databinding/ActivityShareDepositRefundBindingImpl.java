/*
 * Locates the ten id-addressed views of the refund layout plus its root and passes them to the
 * parent constructor in field order. sViewsWithIds gives each id a slot from 1 to 10 in
 * registration order, mapBindings fills an 11-slot array from the inflated tree, and the private
 * constructor casts each slot. After construction only the flag word changes: invalidateAll sets
 * it and executeBindings clears it.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltarix.zaltarix.R;

public class ActivityShareDepositRefundBindingImpl extends ActivityShareDepositRefundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique and below the array length passed to mapBindings; for
        // example, money_tv is slot 1, so moneyTv is read from bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.money_tv, 1);
        sViewsWithIds.put(R.id.type_tv, 2);
        sViewsWithIds.put(R.id.bank_info_ll, 3);
        sViewsWithIds.put(R.id.bank_note_tv, 4);
        sViewsWithIds.put(R.id.bank_et, 5);
        sViewsWithIds.put(R.id.city_et, 6);
        sViewsWithIds.put(R.id.card_no_tv, 7);
        sViewsWithIds.put(R.id.sms_note_tv, 8);
        sViewsWithIds.put(R.id.sms_code_et, 9);
        sViewsWithIds.put(R.id.get_sms_code_tv, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShareDepositRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot 0 plus ids in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityShareDepositRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields, and each cast must match the widget
        // type the layout declares for that id.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
