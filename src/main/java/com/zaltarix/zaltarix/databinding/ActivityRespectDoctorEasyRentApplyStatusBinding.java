/*
 * Base binding for activity_respect_doctor_easy_rent_apply_status with no view fields; its static
 * factories inflate that layout or bind an existing view through ViewDataBinding, each passing the
 * default binding component, which is null unless one was set.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class ActivityRespectDoctorEasyRentApplyStatusBinding extends ViewDataBinding {
    /**
     * Takes the binding component, root view and count of observable fields straight to
     * ViewDataBinding.
     */
    protected ActivityRespectDoctorEasyRentApplyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRespectDoctorEasyRentApplyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivityRespectDoctorEasyRentApplyStatusBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent_apply_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRespectDoctorEasyRentApplyStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityRespectDoctorEasyRentApplyStatusBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent_apply_status, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRespectDoctorEasyRentApplyStatusBinding bind(@NonNull View view) {
        // The cast holds only for a view from this layout.
        return (ActivityRespectDoctorEasyRentApplyStatusBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_respect_doctor_easy_rent_apply_status);
    }
}
