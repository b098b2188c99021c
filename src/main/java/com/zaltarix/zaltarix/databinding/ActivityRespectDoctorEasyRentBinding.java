/*
 * Gives typed entry points for the activity_respect_doctor_easy_rent layout. Both inflate
 * overloads create the view tree and its binding in one call, and bind wraps a view already
 * inflated from that layout. Every path uses the default binding component held by
 * DataBindingUtil, and the concrete subclass supplies the binding logic.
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

public abstract class ActivityRespectDoctorEasyRentBinding extends ViewDataBinding {
    protected ActivityRespectDoctorEasyRentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRespectDoctorEasyRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityRespectDoctorEasyRentBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRespectDoctorEasyRentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false, so the returned
        // root is not added to any view group.
        return ViewDataBinding.<ActivityRespectDoctorEasyRentBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRespectDoctorEasyRentBinding bind(@NonNull View view) {
        return (ActivityRespectDoctorEasyRentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_respect_doctor_easy_rent);
    }
}
