/*
 * Base binding for activity_respect_doctor_easy_rent_apply with no view fields; the static
 * factories inflate that layout or bind an existing view through ViewDataBinding, each time with
 * the default binding component, which is null unless one was set.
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

public abstract class ActivityRespectDoctorEasyRentApplyBinding extends ViewDataBinding {
    protected ActivityRespectDoctorEasyRentApplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount is the number of observable fields watched; the implementation passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRespectDoctorEasyRentApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityRespectDoctorEasyRentApplyBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent_apply, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRespectDoctorEasyRentApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false.
        return ViewDataBinding.<ActivityRespectDoctorEasyRentApplyBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent_apply, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRespectDoctorEasyRentApplyBinding bind(@NonNull View view) {
        // The cast assumes view came from this layout.
        return (ActivityRespectDoctorEasyRentApplyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_respect_doctor_easy_rent_apply);
    }
}
