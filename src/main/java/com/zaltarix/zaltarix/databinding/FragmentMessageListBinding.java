/*
 * Binding for the message list layout that exposes the conversation list layout, the LinearLayout
 * infoCl and the TextView tvUnRead in addition to the root. The subclass constructor takes each
 * view from its mapped array and passes it here, where it is stored once as a final field. All
 * static methods pass this layout's id to the library.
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

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.zaltarix.zaltarix.R;

public abstract class FragmentMessageListBinding extends ViewDataBinding {
    @NonNull
    public final ConversationListLayout conversationList;

    @NonNull
    public final LinearLayout infoCl;

    @NonNull
    public final TextView tvUnRead;

    /**
     * Views arrive in the alphabetical order of the field names, which the subclass must match
     * slot by slot.
     */
    protected FragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConversationListLayout conversationList, LinearLayout infoCl, TextView tvUnRead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conversationList = conversationList;
        this.infoCl = infoCl;
        this.tvUnRead = tvUnRead;
    }

    @NonNull
    public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root; with
        // false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentMessageListBinding>inflateInternal(inflater, R.layout.fragment_message_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentMessageListBinding>inflateInternal(inflater, R.layout.fragment_message_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageListBinding bind(@NonNull View view) {
        return (FragmentMessageListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_message_list);
    }
}
