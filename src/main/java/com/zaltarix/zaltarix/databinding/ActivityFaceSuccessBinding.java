/*
 * Defines the face-success screen's binding, which keeps one reference, the success text view. It
 * offers inflate and bind entry points for R.layout.activity_face_success using the default
 * binding component. A subclass supplies the text view when it constructs the binding.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class ActivityFaceSuccessBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and final, so it always points at the view passed in for the
     * bound tree.
     */
    @NonNull
    public final TextView tvSuccess;

    protected ActivityFaceSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSuccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSuccess = tvSuccess;
    }

    @NonNull
    public static ActivityFaceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFaceSuccessBinding>inflateInternal(inflater, R.layout.activity_face_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller attaches the returned root.
        return ViewDataBinding.<ActivityFaceSuccessBinding>inflateInternal(inflater, R.layout.activity_face_success, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFaceSuccessBinding bind(@NonNull View view) {
        return (ActivityFaceSuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_face_success);
    }
}
