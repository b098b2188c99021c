/*
 * Connects StoreEvaluation to its layout and its launch intent. onCreate swaps in this instance's
 * notifier and registers the activity as a listener. It reads app strings and the "entity" extra
 * into allComment, then restores the previous notifier after super.onCreate. Setting the content
 * view notifies the listener, and onViewChanged binds toolbar and recyclerView and then calls
 * initToolbar and setupRecycler. The extras are therefore loaded before the list is built.
 */
package com.zaltarix.zaltarix.activity.store;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.Store;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreEvaluation_ extends StoreEvaluation
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered during onCreate; every setContentView overload notifies it.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    private void initResources(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just made
        // annotationHelper.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        Resources resources_ = getResources();
        this.appName = resources_.getString(R.string.app_name);
        this.callPhone = resources_.getString(R.string.call_phone);
        loadExtras();
    }

    private void loadExtras() {
        final Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Leaves allComment unchanged when the key is absent, so on a first launch without the
            // extra it stays null.
            if (extras_.containsKey("entity")) {
                this.allComment = ((Store.AllComment) extras_.getParcelable("entity"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: if the caller's expected type does not match the view with that
        // id, a ClassCastException is thrown where the result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        this.recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        initToolbar();
        setupRecycler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to wrap initResources so that the registration lands on this activity's
        // notifier; restoring it afterwards leaves any outer notifier as it was.
        OnViewChangedNotifier previousAnnotationHelper_ = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        initResources(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousAnnotationHelper_);
        // Runs after the notifier is restored, yet still reaches onViewChanged because the
        // setContentView override notifies annotationHelper directly.
        setContentView(R.layout.activity_store_evaluation);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes only the allComment field from the new intent; an adapter built earlier keeps
        // the old list until setupRecycler runs again.
        loadExtras();
    }
}
