/*
 * Sets up FeedbackTypeActivity. init_ fills the two error strings, the type adapter and the
 * base-data service before the base onCreate. Setting the layout then makes the notifier call
 * onViewChanged, which binds the toolbar and list, hooks up the item click, and finally calls
 * initToolbar and afterViews.
 */
package com.zaltarix.zaltarix.activity.personal.feedback;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.adapter.personal.FeedbackTypeAdapter_;
import com.zaltarix.zaltarix.service.BaseDataService_;

import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fills FeedbackTypeActivity's resources, beans and views, and wires the list's item click.
 */
public final class FeedbackTypeActivity_
    extends FeedbackTypeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_'s registration land on this instance's notifier, and the old
        // notifier is back in place before setContentView triggers the notification.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_feedback_type);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        feedbackTypeAdapter = FeedbackTypeAdapter_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the view is set, so onViewChanged never runs before the
        // layout exists.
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
    @SuppressWarnings("unchecked")
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        list = hasViews.internalFindViewById(R.id.list);
        // Without a list view in the layout, no click handler is set.
        if (list!= null) {
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked item is taken from the adapter at that position and handed on as
                    // a String-to-Integer map entry; the cast is unchecked, so the adapter has to
                    // hold such entries.
                    listItemClicked(((Map.Entry<String, Integer>) parent.getAdapter().getItem(position)));
                }
            }
            );
        }
        // Runs after the fields are bound, so the toolbar and list are ready for these calls.
        initToolbar();
        afterViews();
    }
}
