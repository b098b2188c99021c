/*
 * Subclass of DepositItem that inflates item_deposit into itself once and then fills the desc_tv,
 * txn_at and amount TextView fields by id. The constructor registers the view with its own
 * notifier. build() then calls onFinishInflate, so the fields are set before the view is returned.
 */
package com.zaltarix.zaltarix.adapter.deposit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Inflates item_deposit into this view and binds the fields DepositItem declares; build it through build(). */
public final class DepositItem_ extends DepositItem implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DepositItem_(Context context) {
        super(context);
        // This notifier is made current only long enough to register this view on it; the earlier
        // one is then restored so views built around this one keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static DepositItem build(Context context) {
        DepositItem_ instance = new DepositItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate from inflating the layout again; super still
        // runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_deposit, this);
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
        // Runs once, from notifyViewChanged right after inflation; an id missing from the layout
        // leaves its field null.
        desc_tv = (TextView) hasViews.internalFindViewById(R.id.desc_tv);
        txn_at = (TextView) hasViews.internalFindViewById(R.id.txn_at);
        amount = (TextView) hasViews.internalFindViewById(R.id.amount);
    }
}
