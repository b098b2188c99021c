/*
 * Completes AboutActivity before and after its own onCreate. init_ loads five strings from
 * resources, gets the UpdateService_ instance and registers this activity for view changes on its
 * own notifier. setContentView then triggers onViewChanged, which looks up the toolbar and two
 * text views and wires the WeChat row to followWXLayout. Only after that does it call initToolbar
 * and then afterViews.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.service.UpdateService_;
import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Fills AboutActivity's strings, bean and views and wires the WeChat row. */
public final class AboutActivity_ extends AboutActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent onCreate, so the strings and updateService are already set while
        // that method executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored; the notification still reaches this
        // activity because setContentView uses the instance field, not the current global
        // notifier.
        setContentView(R.layout.activity_about);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        updateSoftUpdateLater = resources_.getString(R.string.updateSoftUpdateLater);
        updateSoftUpdateUpdateBtn = resources_.getString(R.string.updateSoftUpdateUpdateBtn);
        aboutUpdate = resources_.getString(R.string.aboutUpdate);
        updateService = UpdateService_.getInstance_(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain activity lookup, which returns null for an id that is not in the layout.
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so replacing the content later rebinds the fields and runs
        // initToolbar and afterViews again.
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
        version = (TextView) hasViews.internalFindViewById(R.id.version);
        updateContent = (TextView) hasViews.internalFindViewById(R.id.updateContent);
        View view_followWXLayout = hasViews.internalFindViewById(R.id.followWXLayout);
        if (view_followWXLayout != null) {
            view_followWXLayout.setOnClickListener(view -> AboutActivity_.this.followWXLayout());
        }
        // The order matters: toolbar must be assigned before initToolbar, and every view before
        // afterViews.
        initToolbar();
        afterViews();
    }
}
