/*
 * Inflates item_relet_discount into itself once and assigns check, name, discount_price and
 * day_differ from it. The constructor registers with this instance's own notifier, build() runs
 * onFinishInflate, and the notifier's callback onViewChanged finds each view by id.
 */
package com.zaltarix.zaltarix.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Inflates item_relet_discount into this view and binds the fields ReletDiscountItem declares; build it through build(). */
public final class ReletDiscountItem_ extends ReletDiscountItem implements HasViews, OnViewChangedListener {
    /**
     * False until the first onFinishInflate; after that the inflate and notify steps are skipped.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReletDiscountItem_(Context context) {
        super(context);
        // Registering against a temporarily installed notifier ties this listener to
        // onViewChangedNotifier_ alone; the old current notifier is put back straight after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ReletDiscountItem build(Context context) {
        ReletDiscountItem_ instance = new ReletDiscountItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_relet_discount, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked here; the ImageView and TextView casts in onViewChanged are where
        // a mismatched layout would throw.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        check = (ImageView) hasViews.internalFindViewById(R.id.check);
        name = (TextView) hasViews.internalFindViewById(R.id.name);
        discount_price = (TextView) hasViews.internalFindViewById(R.id.discount_price);
        day_differ = (TextView) hasViews.internalFindViewById(R.id.day_differ);
    }
}
