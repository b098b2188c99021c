/*
 * Runs SchemeDispatcherActivity's afterViews each time content is set on the activity. onCreate
 * registers the activity on its own notifier, lets the superclass onCreate run, and only then sets
 * the layout. afterViews therefore sees views from a fully created activity.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Sets activity_dispatcher as content and then runs SchemeDispatcherActivity's afterViews. The
 * manifest registers this class for the app's links.
 */
public final class SchemeDispatcherActivity_ extends SchemeDispatcherActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration has to happen while this activity's notifier is the current one, before the
        // previous notifier is restored.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_dispatcher);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each of the three setContentView overloads fires the notifier, so any later content
        // change runs afterViews again, not just the first one.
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

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks the id up in the activity's window.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }
}
