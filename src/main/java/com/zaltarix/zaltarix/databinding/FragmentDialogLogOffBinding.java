/*
 * Gives typed access to the fragment_dialog_log_off layout: three FrameLayout containers, an
 * ImageView, a plain View, and four nested bindings for included layouts. The nested fields are
 * bindings of their own rather than views, so their inner views are reached through them. The
 * concrete subclass resolves everything and passes it to the constructor, while the static
 * factories build that subclass through ViewDataBinding.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

public abstract class FragmentDialogLogOffBinding extends ViewDataBinding {
    @NonNull
    public final IncludeLogOffApplyBinding applyLayout;

    @NonNull
    public final FrameLayout confirmFl;

    @NonNull
    public final IncludeLogOffConfirmBinding confirmInclude;

    @NonNull
    public final ImageView finisIv;

    @NonNull
    public final FrameLayout successFl;

    @NonNull
    public final IncludeLogOffApplySuccessBinding successInculde;

    @NonNull
    public final View transparentV;

    @NonNull
    public final FrameLayout verifyFl;

    @NonNull
    public final IncludeLogOffVerifyBinding verifyInclude;

    /**
     * Nine references are stored once in final fields; the four binding arguments are separate
     * ViewDataBinding objects, not views.
     */
    protected FragmentDialogLogOffBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeLogOffApplyBinding applyLayout, FrameLayout confirmFl, IncludeLogOffConfirmBinding confirmInclude, ImageView finisIv, FrameLayout successFl, IncludeLogOffApplySuccessBinding successInculde, View transparentV, FrameLayout verifyFl, IncludeLogOffVerifyBinding verifyInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyLayout = applyLayout;
        this.confirmFl = confirmFl;
        this.confirmInclude = confirmInclude;
        this.finisIv = finisIv;
        this.successFl = successFl;
        this.successInculde = successInculde;
        this.transparentV = transparentV;
        this.verifyFl = verifyFl;
        this.verifyInclude = verifyInclude;
    }

    @NonNull
    public static FragmentDialogLogOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The nested bindings are created as part of this inflation, not separately.
        return ViewDataBinding.<FragmentDialogLogOffBinding>inflateInternal(inflater, R.layout.fragment_dialog_log_off, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogLogOffBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the caller attaches the root.
        return ViewDataBinding.<FragmentDialogLogOffBinding>inflateInternal(inflater, R.layout.fragment_dialog_log_off, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogLogOffBinding bind(@NonNull View view) {
        // Binds an existing tree of this layout, including its included parts.
        return (FragmentDialogLogOffBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dialog_log_off);
    }
}
