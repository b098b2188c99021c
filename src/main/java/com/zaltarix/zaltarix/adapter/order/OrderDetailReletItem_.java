/*
 * Inflates the relet row layout into itself and assigns OrderDetailReletItem's three TextViews,
 * after which bind() can fill them. Construction registers the view with a private notifier.
 * build() calls onFinishInflate, which inflates and then fires that notifier so that onViewChanged
 * looks the views up.
 */
package com.zaltarix.zaltarix.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Inflates item_order_detail_relet into this view and binds the fields OrderDetailReletItem declares; build it through build(). */
public final class OrderDetailReletItem_ extends OrderDetailReletItem implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderDetailReletItem_(Context context) {
        super(context);
        // The static current notifier is borrowed for registration and put back at once, so this
        // listener lands only on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static OrderDetailReletItem build(Context context) {
        OrderDetailReletItem_ instance = new OrderDetailReletItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_order_detail_relet, this);
            // Fires only after inflate has added the children; otherwise every lookup would return
            // null.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong view type fails at the TextView casts in onViewChanged.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        relet_end_at_tv = (TextView) hasViews.internalFindViewById(R.id.relet_end_at_tv);
        amount_tv = (TextView) hasViews.internalFindViewById(R.id.amount_tv);
        status_tv = (TextView) hasViews.internalFindViewById(R.id.status_tv);
    }
}
