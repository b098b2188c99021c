/*
 * Gives callers the entry points for the easy-rent benefit-detail layout. The two inflate methods
 * build a new view tree from R.layout.activity_easy_rent_benifit_detail and return its binding,
 * while bind attaches one to a view tree that already exists. The class exposes no view fields, so
 * callers reach views only through getRoot.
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

public abstract class ActivityEasyRentBenifitDetailBinding extends ViewDataBinding {
    protected ActivityEasyRentBenifitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityEasyRentBenifitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ActivityEasyRentBenifitDetailBinding>inflateInternal(inflater, R.layout.activity_easy_rent_benifit_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEasyRentBenifitDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityEasyRentBenifitDetailBinding>inflateInternal(inflater, R.layout.activity_easy_rent_benifit_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEasyRentBenifitDetailBinding bind(@NonNull View view) {
        return (ActivityEasyRentBenifitDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_easy_rent_benifit_detail);
    }
}
