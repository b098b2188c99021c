/*
 * Builds the working EveryDayRentItemView. The constructor injects the service beans, and build()
 * then inflates the layout once. Inflation notifies this view through onViewChanged, which looks
 * up and assigns title, date and price. Cells should be created through build(), because bind()
 * dereferences those fields, and they are assigned only once inflation has notified this view.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.service.BaseService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EveryDayRentItemView_
    extends EveryDayRentItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against adding the layout's children twice if onFinishInflate is also called by the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EveryDayRentItemView_(Context context) {
        super(context);
        init_();
    }

    public static EveryDayRentItemView build(Context context) {
        EveryDayRentItemView_ instance = new EveryDayRentItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.every_day_rent_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped for this view's own while registering, and the previous
        // one is restored after, so the listener attaches to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        baseService = BaseService_.getInstance_(getContext());
        preferenceDao = PreferenceDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        title = hasViews.internalFindViewById(R.id.title);
        date = hasViews.internalFindViewById(R.id.date);
        price = hasViews.internalFindViewById(R.id.price);
    }

}
