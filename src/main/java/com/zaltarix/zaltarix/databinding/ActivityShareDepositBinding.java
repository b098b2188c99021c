/*
 * Typed binding for activity_share_deposit that exposes five views of that layout as public final
 * fields: four TextViews and a PullListView from this app's widget package. The subclass
 * constructor resolves each view and hands it to the protected constructor. Callers get an
 * instance through inflate or bind, which both use the default binding component.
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
import com.zaltarix.zaltarix.widget.PullListView;

public abstract class ActivityShareDepositBinding extends ViewDataBinding {
    @NonNull
    public final TextView curDepositTv;

    @NonNull
    public final TextView empty;

    @NonNull
    public final PullListView listView;

    @NonNull
    public final TextView refundTv;

    @NonNull
    public final TextView sharingTotalTv;

    /**
     * Arguments arrive in field-name order, not layout order, and the subclass passes the matching
     * slot for each; for example, curDepositTv comes from slot 1 and listView from slot 4.
     */
    protected ActivityShareDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView curDepositTv, TextView empty, PullListView listView, TextView refundTv, TextView sharingTotalTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.curDepositTv = curDepositTv;
        this.empty = empty;
        this.listView = listView;
        this.refundTv = refundTv;
        this.sharingTotalTv = sharingTotalTv;
    }

    @NonNull
    public static ActivityShareDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityShareDepositBinding>inflateInternal(inflater, R.layout.activity_share_deposit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach binding.getRoot() itself, for example with
        // setContentView.
        return ViewDataBinding.<ActivityShareDepositBinding>inflateInternal(inflater, R.layout.activity_share_deposit, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareDepositBinding bind(@NonNull View view) {
        return (ActivityShareDepositBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_share_deposit);
    }
}
