/*
 * Sets up SettingIpActivity before and after its layout exists. onCreate fills the two error
 * strings, preferenceDao and baseService before the parent's onCreate runs, and then sets
 * setting_ip_view. Each setContentView overload tells the notifier, and its callback onViewChanged
 * looks up the toolbar, the list, the two URL fields and the submit button. onViewChanged then
 * runs initToolbar and afterViews last, so those two see views that are already bound.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Fills SettingIpActivity's beans and views and wires its save button. */
public final class SettingIpActivity_ extends SettingIpActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's own, so the registration inside init_
        // attaches to onViewChangedNotifier_. The previous notifier is put back right after the
        // parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after the notifier is restored, is what fires onViewChanged
        // through the overridden setContentView.
        setContentView(R.layout.setting_ip_view);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        preferenceDao = PreferenceDao_.getInstance_(this);
        baseService = BaseService_.getInstance_(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        mainUrl = (EditText) hasViews.internalFindViewById(R.id.mainUrl);
        mstandUrl = (EditText) hasViews.internalFindViewById(R.id.mstandUrl);
        View view_submit = hasViews.internalFindViewById(R.id.submit);
        // A layout without a submit view gets no click handler instead of failing on a null view.
        if (view_submit != null) {
            view_submit.setOnClickListener(view -> SettingIpActivity_.this.submit());
        }
        initToolbar();
        afterViews();
    }
}
