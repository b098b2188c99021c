/*
 * Binds IntegralExchangeActivity to its layout and dependencies. Before the superclass onCreate
 * runs, init_ loads the cancel and done strings and fills the fields for the integral managers,
 * the API client, two services and the city DAO, each taken from its getInstance or getInstance_
 * factory with this activity as context. Setting the layout then fires onViewChanged. That
 * callback assigns the toolbar and the list, then calls initToolbar and initViews, so both run
 * with every field already set.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.data.remote.api.IntegralApi;
import com.zaltarix.zaltarix.manager.IntegralExchangeManager;
import com.zaltarix.zaltarix.manager.IntegralManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralExchangeActivity_ extends IntegralExchangeActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes the registration in init_ attach to this activity's notifier;
        // the previous one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView((int) 2130968624);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        cancelText = resources_.getString(R.string.cancel);
        doneText = resources_.getString(R.string.done);
        // All dependencies are assigned before super.onCreate, so they are already usable from any
        // code the superclass runs during creation.
        integralManager = IntegralManager.getInstance(this);
        integralExchangeManager = IntegralExchangeManager.getInstance(this);
        integralApi = IntegralApi.getInstance(this);
        integralService = com.zaltarix.zaltarix.service.IntegralService_.getInstance_(this);
        guangGaoService = com.zaltarix.zaltarix.service.GuangGaoService_.getInstance_(this);
        cityDao = com.zaltarix.zaltarix.db.snappydb.dao.CityDao_.getInstance_(this);
    }
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a mismatched type fails where the value is assigned.
        return (T) findViewById(id);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        // Null if the layout lacks this id; initViews is still called either way.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        initToolbar();
        initViews();
    }

}
