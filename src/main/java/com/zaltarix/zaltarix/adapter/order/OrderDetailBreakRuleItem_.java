/*
 * Inflates its row layout into itself once and then fills the five TextView fields of
 * OrderDetailBreakRuleItem from it. The constructor registers the instance as a listener on its
 * own notifier, build() triggers the inflation, and the notifier calls onViewChanged, which finds
 * each view by id through internalFindViewById.
 */
package com.zaltarix.zaltarix.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Inflates item_order_detail_break_rule into this view and binds the fields OrderDetailBreakRuleItem declares; build it through build(). */
public final class OrderDetailBreakRuleItem_ extends OrderDetailBreakRuleItem implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate so that a later call, such as Android's own after inflating
     * this view from XML, does not add the layout's children twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderDetailBreakRuleItem_(Context context) {
        super(context);
        // Swaps this instance's notifier in just long enough to register on it, then restores the
        // previous one so that other views being built keep their own listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static OrderDetailBreakRuleItem build(Context context) {
        OrderDetailBreakRuleItem_ instance = new OrderDetailBreakRuleItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_order_detail_break_rule, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        time = (TextView) hasViews.internalFindViewById(R.id.time);
        address = (TextView) hasViews.internalFindViewById(R.id.address);
        description = (TextView) hasViews.internalFindViewById(R.id.description);
        fine = (TextView) hasViews.internalFindViewById(R.id.fine);
        deduct_points = (TextView) hasViews.internalFindViewById(R.id.deduct_points);
    }
}
