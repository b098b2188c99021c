/*
 * Completes ForgetPasswordActivity. init_ loads two error strings, gets the CommonService_ and
 * RegisterForgetPasswordService_ instances and registers for view changes, all before the parent
 * onCreate runs. setContentView then fires onViewChanged. That method looks up the toolbar, the
 * four edit texts and the code button, wires getSMSCode and confirm, and calls initToolbar. Unlike
 * the About and follow screens, it has no afterViews step.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.CommonService_;
import com.zaltarix.zaltarix.service.RegisterForgetPasswordService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Fills ForgetPasswordActivity's beans and views and wires its two clicks. */
public final class ForgetPasswordActivity_ extends ForgetPasswordActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The beans must exist before the parent onCreate runs and before any click can reach
        // them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is restored; the instance notifier still reaches this
        // activity.
        setContentView(R.layout.fragment_register_forgetpassword);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        commonService = CommonService_.getInstance_(this);
        service = RegisterForgetPasswordService_.getInstance_(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for ids the layout lacks, which the null checks below rely on.
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify, so replacing the content rebinds both the fields and the
        // click handlers.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        phone = (EditText) hasViews.internalFindViewById(R.id.phone);
        smsCode = (EditText) hasViews.internalFindViewById(R.id.smsCode);
        password = (EditText) hasViews.internalFindViewById(R.id.password);
        confirmPassword = (EditText) hasViews.internalFindViewById(R.id.confirmPassword);
        getSMSCode = (TextView) hasViews.internalFindViewById(R.id.getSMSCode);
        // The confirm button is needed only for its click, so it is held in a local variable
        // rather than a field.
        View view_confirm = hasViews.internalFindViewById(R.id.confirm);
        // The code button is both a field and a click source; the field and the method it calls
        // share the name getSMSCode.
        if (getSMSCode != null) {
            getSMSCode.setOnClickListener(view -> ForgetPasswordActivity_.this.getSMSCode());
        }
        if (view_confirm != null) {
            view_confirm.setOnClickListener(view -> ForgetPasswordActivity_.this.confirm());
        }
        initToolbar();
    }
}
