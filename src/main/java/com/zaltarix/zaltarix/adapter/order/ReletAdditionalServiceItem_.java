/*
 * Puts the additional-service row layout inside this view and binds its title, price and
 * description TextViews to the inherited fields. The constructor registers with a notifier owned
 * by this instance, build() inflates through onFinishInflate, and the notifier then calls
 * onViewChanged to fetch each view.
 */
package com.zaltarix.zaltarix.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Inflates item_relet_additional_service into this view and binds the fields ReletAdditionalServiceItem declares; build it through build(). */
public final class ReletAdditionalServiceItem_ extends ReletAdditionalServiceItem implements HasViews, OnViewChangedListener {
    /**
     * Keeps repeated onFinishInflate calls from inflating the layout again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReletAdditionalServiceItem_(Context context) {
        super(context);
        // Registration goes through the static current notifier, which is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ReletAdditionalServiceItem build(Context context) {
        ReletAdditionalServiceItem_ instance = new ReletAdditionalServiceItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_relet_additional_service, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, after the fields are bound on the first one.
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        price = (TextView) hasViews.internalFindViewById(R.id.price);
        // An id missing from the layout leaves its field null, since findViewById returns null.
        description = (TextView) hasViews.internalFindViewById(R.id.description);
    }
}
