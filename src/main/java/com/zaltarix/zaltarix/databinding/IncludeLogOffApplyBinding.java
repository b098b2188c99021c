/*
 * Abstract binding for the include_log_off_apply layout, which carries one bindable variable, a
 * ConfigEntity. It exposes the apply button and phone TextView as final fields and keeps the
 * variable in mConfig for getConfig to read. setConfig is left to the subclass, so that setting
 * the variable can also mark the binding dirty and schedule a rebind. Static factories inflate the
 * layout or wrap an existing view through the default binding component.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.LogOffInfoEntity;

public abstract class IncludeLogOffApplyBinding extends ViewDataBinding {
    @NonNull
    public final Button applyBtn;

    @NonNull
    public final TextView phoneTv;

    /**
     * Written only by the subclass's setConfig and may be null, in which case the bound texts are
     * given null.
     */
    @Bindable
    protected LogOffInfoEntity.ResultEntity.ConfigEntity mConfig;

    protected IncludeLogOffApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button applyBtn, TextView phoneTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyBtn = applyBtn;
        this.phoneTv = phoneTv;
    }

    /**
     * Implementations must store the value in mConfig before requesting a rebind, because the
     * rebind reads that field.
     */
    public abstract void setConfig(@Nullable LogOffInfoEntity.ResultEntity.ConfigEntity config);

    @Nullable
    public LogOffInfoEntity.ResultEntity.ConfigEntity getConfig() {
        return mConfig;
    }

    @NonNull
    public static IncludeLogOffApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<IncludeLogOffApplyBinding>inflateInternal(inflater, R.layout.include_log_off_apply, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeLogOffApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<IncludeLogOffApplyBinding>inflateInternal(inflater, R.layout.include_log_off_apply, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeLogOffApplyBinding bind(@NonNull View view) {
        return (IncludeLogOffApplyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_log_off_apply);
    }
}
