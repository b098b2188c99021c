/*
 * Subclass of SelectDateItemView that inflates select_date_item, injects the grid adapter and
 * looks up the grid view. The constructor runs init_ to inject the adapter. Inflation in
 * onFinishInflate then notifies the listener, and onViewChanged fills in gridView.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.view.View;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.widget.GridViewForScrollView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectDateItemView_
    extends SelectDateItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectDateItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Built in code rather than from XML, so onFinishInflate is called directly to inflate the
     * layout before the view is returned.
     */
    public static SelectDateItemView build(Context context) {
        SelectDateItemView_ instance = new SelectDateItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation to the first call. The layout must be inflated before the
        // notifier fires, so that the grid view exists when onViewChanged looks it up.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.select_date_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier while registering the listener and injecting the adapter,
        // then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        selectDateGridAdapter = SelectDateGridAdapter_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        gridView = (GridViewForScrollView) hasViews.internalFindViewById(R.id.gridView);
    }

}
