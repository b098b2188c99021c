/*
 * Binds fragment_dialog_log_off, a layout with four included layouts, by mapping eleven slots: 0
 * to 4 are containers, 5 and 6 are id views, and 7 to 10 are nested bindings. Besides keeping its
 * own dirty flag, this binding forwards invalidation, pending checks, the lifecycle owner and
 * execution to each nested binding, so callers can treat the whole tree as one binding.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltarix.zaltarix.R;

public class FragmentDialogLogOffBindingImpl extends FragmentDialogLogOffBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the total slot count, shared with mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include inside the view at slot 1 becomes a nested binding at slot 7, using
        // include_log_off_apply; the next lines do the same for slots 2, 3 and 4 into 8, 9 and 10.
        sIncludes.setIncludes(1, new String[] {"include_log_off_apply"}, new int[] {7}, new int[] {R.layout.include_log_off_apply});
        sIncludes.setIncludes(2, new String[] {"include_log_off_verify"}, new int[] {8}, new int[] {R.layout.include_log_off_verify});
        sIncludes.setIncludes(3, new String[] {"include_log_off_confirm"}, new int[] {9}, new int[] {R.layout.include_log_off_confirm});
        sIncludes.setIncludes(4, new String[] {"include_log_off_apply_success"}, new int[] {10}, new int[] {R.layout.include_log_off_apply_success});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 are found by id; slots 0 to 4 are found by their layout tags.
        sViewsWithIds.put(R.id.transparent_v, 5);
        sViewsWithIds.put(R.id.finis_iv, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDialogLogOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentDialogLogOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order reads slots 7, 3, 9, 6, 4, 10, 5, 2, 8. For example, verifyFl is the
        // container at slot 2 and verifyInclude its nested binding at slot 8.
        super(bindingComponent, root, 0
            , (com.zaltarix.zaltarix.databinding.IncludeLogOffApplyBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zaltarix.zaltarix.databinding.IncludeLogOffConfirmBinding) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zaltarix.zaltarix.databinding.IncludeLogOffApplySuccessBinding) bindings[10]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.zaltarix.zaltarix.databinding.IncludeLogOffVerifyBinding) bindings[8]
            );
        // The three containers here, and the two private views below, have their mapping tags
        // cleared once resolved.
        this.confirmFl.setTag(null);
        this.successFl.setTag(null);
        this.verifyFl.setTag(null);
        // Registering each nested binding as contained makes its rebind requests go through this
        // binding.
        setContainedBinding(this.applyLayout);
        setContainedBinding(this.confirmInclude);
        setContainedBinding(this.successInculde);
        setContainedBinding(this.verifyInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Each nested binding is invalidated too, so one call marks the whole tree dirty before
        // the single rebind request.
        applyLayout.invalidateAll();
        confirmInclude.invalidateAll();
        successInculde.invalidateAll();
        verifyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are checked in order with an early return, so the first one with
        // work ends the scan.
        if (applyLayout.hasPendingBindings()) {
            return true;
        }
        if (confirmInclude.hasPendingBindings()) {
            return true;
        }
        if (successInculde.hasPendingBindings()) {
            return true;
        }
        if (verifyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so each nested binding uses the same lifecycle owner as the parent.
        applyLayout.setLifecycleOwner(lifecycleOwner);
        confirmInclude.setLifecycleOwner(lifecycleOwner);
        successInculde.setLifecycleOwner(lifecycleOwner);
        verifyInclude.setLifecycleOwner(lifecycleOwner);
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
        // Runs each nested binding's pending pass within this pass, in a fixed order; this binding
        // itself has no expressions to apply.
        executeBindingsOn(applyLayout);
        executeBindingsOn(confirmInclude);
        executeBindingsOn(successInculde);
        executeBindingsOn(verifyInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
