/*
 * Base binding for activity_personal_profile: it exposes seven views as public final fields, set
 * once by the protected constructor, and static factories that inflate the layout or bind an
 * existing view through ViewDataBinding using the default binding component.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;

public abstract class ActivityPersonalProfileBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarSdr;

    @NonNull
    public final TextView drivingLicenceVerifyTv;

    @NonNull
    public final LinearLayout llyChangePhone;

    @NonNull
    public final TextView logOffNoteTv;

    @NonNull
    public final TextView realNameVerifyTv;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvWechatBind;

    /**
     * Parameters follow the alphabetical order of the field names, not slot order; a subclass must
     * pass each view in the matching position, since two swapped TextViews would compile yet bind
     * the wrong widgets.
     */
    protected ActivityPersonalProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatarSdr, TextView drivingLicenceVerifyTv, LinearLayout llyChangePhone, TextView logOffNoteTv, TextView realNameVerifyTv, TextView tvPhone, TextView tvWechatBind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarSdr = avatarSdr;
        this.drivingLicenceVerifyTv = drivingLicenceVerifyTv;
        this.llyChangePhone = llyChangePhone;
        this.logOffNoteTv = logOffNoteTv;
        this.realNameVerifyTv = realNameVerifyTv;
        this.tvPhone = tvPhone;
        this.tvWechatBind = tvWechatBind;
    }

    @NonNull
    public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // stays detached.
        return ViewDataBinding.<ActivityPersonalProfileBinding>inflateInternal(inflater, R.layout.activity_personal_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityPersonalProfileBinding>inflateInternal(inflater, R.layout.activity_personal_profile, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalProfileBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from activity_personal_profile.
        return (ActivityPersonalProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_personal_profile);
    }
}
