/*
 * Holds references to the views of the integral center layout. The constructor maps six slots,
 * keeps five views as public fields and the root privately, and schedules a rebind. No variables
 * or bound expressions are handled, so executeBindings only clears the dirty flags and setVariable
 * stores nothing. Callers fill the score text and the two lists themselves through the public
 * fields. Instances come from the inflate overloads or from bind, which accepts only a view tagged
 * for this layout.
 */
package com.zaltarix.zaltarix.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

public class ActivityIntegralCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout hotCouponLl;
    @NonNull
    public final RecyclerView hotCouponRv;
    @NonNull
    public final View hotCouponV;
    @NonNull
    public final TextView integralScoreTv;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView taskRv;

    static {
        // Ids map to slots 1 to 5 of the bindings array; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.integral_score_tv, 1);
        sViewsWithIds.put(R.id.task_rv, 2);
        sViewsWithIds.put(R.id.hot_coupon_v, 3);
        sViewsWithIds.put(R.id.hot_coupon_ll, 4);
        sViewsWithIds.put(R.id.hot_coupon_rv, 5);
    }

    public ActivityIntegralCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.hotCouponLl = (FrameLayout) bindings[4];
        this.hotCouponRv = (RecyclerView) bindings[5];
        this.hotCouponV = (View) bindings[3];
        this.integralScoreTv = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here; setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        this.taskRv = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since only a full invalidation marks this binding dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since no variable is read anywhere in this
        // class.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The copied value is not used further; clearing the flags under the lock is the
            // method's whole effect.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityIntegralCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and returns its binding; attachToRoot decides whether
     * the new root is added to the parent.
     */
    @NonNull
    public static ActivityIntegralCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityIntegralCenterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_integral_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIntegralCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_integral_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIntegralCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws a RuntimeException that quotes the tag found.
        if ("layout/activity_integral_center_0".equals(view.getTag())) {
            return new ActivityIntegralCenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Never reacts to field changes, since no observable fields are bound.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
