/*
 * Concrete binding for the log-off apply layout: three TextViews without ids show the title, body
 * and foot strings of the current ConfigEntity, while the phone view and apply button are only
 * exposed. setConfig raises bit 0 of mDirtyFlags and invalidateAll raises bit 1. executeBindings
 * takes and clears the flags under the object's lock; if either bit was set, it reads the three
 * strings and writes them to the views, or writes null when no config is set.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltarix.zaltarix.BR;
import com.zaltarix.zaltarix.R;

public class IncludeLogOffApplyBindingImpl extends IncludeLogOffApplyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slots 1 to 3 go to the bound TextViews without ids, so these two
        // ids take slots 4 and 5.
        sViewsWithIds.put(R.id.phone_tv, 4);
        sViewsWithIds.put(R.id.apply_btn, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public IncludeLogOffApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeLogOffApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value; bit 1 alone still passes the 0x3
                // test in executeBindings, so the texts are written on the next pass.
                mDirtyFlags = 0x2L;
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
        // config is the only variable; any other id returns false, so the caller knows nothing was
        // set.
        if (BR.config == variableId) {
            setConfig((com.zaltarix.zaltarix.model.LogOffInfoEntity.ResultEntity.ConfigEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfig(@Nullable com.zaltarix.zaltarix.model.LogOffInfoEntity.ResultEntity.ConfigEntity Config) {
        this.mConfig = Config;
        synchronized(this) {
            // OR keeps a pending invalidate bit. Example: right after construction the flags are
            // 0x2, and setting a config makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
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
            // Taking and clearing the flags in one locked step lets a setConfig that lands during
            // the view updates raise a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        java.lang.String text3 = null;
        // Read once into a local, so all three strings come from the same entity even if mConfig
        // is replaced meanwhile.
        com.zaltarix.zaltarix.model.LogOffInfoEntity.ResultEntity.ConfigEntity config = mConfig;

        if ((dirtyFlags & 0x3L) != 0) {
                if (config != null) {
                    text1 = config.getApply_nntice_title();
                    text2 = config.getApply_notice_body();
                    text3 = config.getApply_notice_foot();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
}
