/*
 * Inflates item_integral into itself and assigns IntegralDetailItem's integralItemContent,
 * integralItemDate and integralItemChange. init_ registers a notifier owned by the instance during
 * construction. build() calls onFinishInflate, which inflates the layout once and then fires the
 * notifier, and onViewChanged fetches the three views by id.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.zaltarix.zaltarix.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralDetailItem_
    extends IntegralDetailItem
    implements HasViews, OnViewChangedListener
{
    /**
     * Turns repeated onFinishInflate calls into no-ops, apart from the superclass call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public IntegralDetailItem_(Context context) {
        super(context);
        init_();
    }

    public static IntegralDetailItem build(Context context) {
        IntegralDetailItem_ instance = new IntegralDetailItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_integral, this);
            // Must follow inflate, since the lookups in onViewChanged need the children to exist.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers on whichever notifier is current, so this one is installed first and the
        // previous one is restored afterwards.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        integralItemContent = (TextView) hasViews.internalFindViewById(R.id.integralItemContent);
        integralItemDate = (TextView) hasViews.internalFindViewById(R.id.integralItemDate);
        // Missing ids leave the fields null.
        integralItemChange = (TextView) hasViews.internalFindViewById(R.id.integralItemChange);
    }
}
