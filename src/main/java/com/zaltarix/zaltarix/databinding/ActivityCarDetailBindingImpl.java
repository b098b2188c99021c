/*
 * Shows a car's category and a summary line in two TextViews, taken from a CarDetail variable.
 * setVariable stores the car, sets dirty bit 0x1 and schedules a rebind. executeBindings later
 * takes a snapshot of the flags; if bit 0x1 or the full-invalidate bit 0x2 is set, it reads the
 * car's result entity and writes both texts. The car field and the dirty flags are shared between
 * these calls, and flag access is guarded by the instance lock.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltarix.zaltarix.BR;
import com.zaltarix.zaltarix.R;

public class ActivityCarDetailBindingImpl extends ActivityCarDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Null until setVariable receives BR.car; a null car or a null result leaves both texts null.
     */
    @Nullable
    private com.zaltarix.zaltarix.model.CarDetail mCar;

    public ActivityCarDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCarDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, separate from the variable's bit 0x1, so a full invalidate on its
                // own still passes the 0x3 test in executeBindings.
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
        if (BR.car == variableId) {
            this.mCar = (com.zaltarix.zaltarix.model.CarDetail) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies property listeners before scheduling the rebind; the views change only when
            // executeBindings runs.
            notifyPropertyChanged(BR.car);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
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
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        // Read outside the lock, so the car used is whichever one is set at this point.
        com.zaltarix.zaltarix.model.CarDetail.ResultEntity car = mCar == null ? null : mCar.getResult();

        if ((dirtyFlags & 0x3L) != 0) {
                if (car != null) {
                    text1 = car.getCategory_name();
                    // For example, displacement 1.6, gear name "AT", seat quantity 5 and vehicle
                    // name "Sedan" give "1.6 AT/5座 Sedan"; a null object part is concatenated as
                    // the text "null".
                    text2 = car.getDisplacement() + " " + car.getGear_name() + "/" + car.getSeat_qty() + "座 " + car.getVehicle_name();
                }
            // Runs whenever either bit is set, even with a null car, so old text is replaced by
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
