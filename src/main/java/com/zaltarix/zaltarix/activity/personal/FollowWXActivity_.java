/*
 * Completes FollowWXActivity. init_ loads two error strings and registers for view changes before
 * the parent onCreate runs. setContentView then triggers onViewChanged. There the toolbar is
 * looked up, the room row is wired to roomLayout(), and initToolbar and afterViews run in that
 * order.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Wires FollowWXActivity's copy row. */
public final class FollowWXActivity_ extends FollowWXActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent onCreate, so both strings and the listener registration are in
        // place while that method executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent onCreate has returned and the previous notifier
        // is back in place.
        setContentView(R.layout.activity_follow_wx);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload notifies, so replacing the content runs the lookups, the click wiring,
        // initToolbar and afterViews again.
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
        View view_roomLayout = hasViews.internalFindViewById(R.id.roomLayout);
        // A layout without this row only leaves it without a click handler; nothing fails.
        if (view_roomLayout != null) {
            view_roomLayout.setOnClickListener(view -> FollowWXActivity_.this.roomLayout());
        }
        // initToolbar needs the toolbar field, which is assigned at the start of this method.
        initToolbar();
        afterViews();
    }
}
