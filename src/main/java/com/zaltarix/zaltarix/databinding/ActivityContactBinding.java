/*
 * Declares the binding type for the activity_contact layout. It exposes the EditTexts emailEt,
 * emergencyContactsEt and emergencyMobileEt and the TextView phoneTv as final public fields, each
 * assigned once by the constructor. The static inflate and bind methods obtain the concrete
 * binding from ViewDataBinding using this layout id and the default DataBindingComponent.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class ActivityContactBinding extends ViewDataBinding {
    @NonNull
    public final EditText emailEt;

    @NonNull
    public final EditText emergencyContactsEt;

    @NonNull
    public final EditText emergencyMobileEt;

    @NonNull
    public final TextView phoneTv;

    /**
     * Three parameters share the EditText type, so argument order alone ties each field to its
     * view; a call with two of them swapped still compiles.
     */
    protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText emailEt, EditText emergencyContactsEt, EditText emergencyMobileEt, TextView phoneTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEt = emailEt;
        this.emergencyContactsEt = emergencyContactsEt;
        this.emergencyMobileEt = emergencyMobileEt;
        this.phoneTv = phoneTv;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument inflate with a null parent and no attaching.
        return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactBinding bind(@NonNull View view) {
        return (ActivityContactBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_contact);
    }
}
