/*
 * Shows a cancelable dialog with the message of a PublicInfoEvent argument. The submit button
 * opens the event's URL in ADWebViewActivity and then dismisses the dialog, while off only
 * dismisses it.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.event.PublicInfoEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment
public class PublicInfoDialog extends BaseDialogFragment {
    @ViewById
    TextView message;
    @ViewById
    Button submit, off;
    @FragmentArg
    PublicInfoEvent model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The value returned by the superclass is ignored; the dialog's layout is inflated here
        // because @EFragment names no layout.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.public_info_dialog, container, false);
    }

    @AfterViews
    void afterViews() {
        setCancelable(true);
        // model must be non-null here; the dialog assumes a PublicInfoEvent argument was supplied.
        message.setText(model.getMessage());
    }

    @Click
    void submit(){
        // The page is opened before dismissing, while getActivity() still returns the host
        // activity.
        ADWebViewActivity.startActivity(getActivity(),model.getUrl());
        dismissAllowingStateLoss();
    }

    @Click
    void off(){
        dismissAllowingStateLoss();
    }
}
