/*
 * Exposes static factories for the activity_respect_doctor_easy_rent_upload_credential layout and
 * declares no view fields. inflate builds the view tree and the binding together, while bind
 * adopts a view already inflated from this layout and casts the base result to this type.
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

public abstract class ActivityRespectDoctorEasyRentUploadCredentialBinding extends ViewDataBinding {
    protected ActivityRespectDoctorEasyRentUploadCredentialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRespectDoctorEasyRentUploadCredentialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.<ActivityRespectDoctorEasyRentUploadCredentialBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent_upload_credential, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRespectDoctorEasyRentUploadCredentialBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityRespectDoctorEasyRentUploadCredentialBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent_upload_credential, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRespectDoctorEasyRentUploadCredentialBinding bind(@NonNull View view) {
        return (ActivityRespectDoctorEasyRentUploadCredentialBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_respect_doctor_easy_rent_upload_credential);
    }
}
