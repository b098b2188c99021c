/*
 * Abstract binding for the include_log_off_apply_success layout, with no variables. It exposes the
 * finish button and the submit notice TextView as final fields, which a subclass constructor sets
 * once. Static factories either inflate the layout or wrap a view already inflated from it, each
 * through the library's default binding component.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class IncludeLogOffApplySuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button finishBtn;

    @NonNull
    public final TextView submitNotice;

    protected IncludeLogOffApplySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, Button finishBtn, TextView submitNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finishBtn = finishBtn;
        this.submitNotice = submitNotice;
    }

    @NonNull
    public static IncludeLogOffApplySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<IncludeLogOffApplySuccessBinding>inflateInternal(inflater, R.layout.include_log_off_apply_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeLogOffApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which leaves the caller to attach the returned root.
        return ViewDataBinding.<IncludeLogOffApplySuccessBinding>inflateInternal(inflater, R.layout.include_log_off_apply_success, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeLogOffApplySuccessBinding bind(@NonNull View view) {
        // Uses an existing view instead of inflating one; the layout id tells the library which
        // binding class to build.
        return (IncludeLogOffApplySuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_log_off_apply_success);
    }
}
