/*
 * Subclass of FavoriteStoreItem that inflates its layout, injects its service beans and finds its
 * name view. A constructor or build call sets up the beans through init_. Inflation in
 * onFinishInflate then fires the view-changed notifier, which calls onViewChanged to look up the
 * views.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.StoreBookingTimeService_;
import com.zaltarix.zaltarix.service.StoreService_;
import com.zaltarix.zaltarix.umeng.CountEvent_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavoriteStoreItem_
    extends FavoriteStoreItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FavoriteStoreItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Built in code rather than from XML, so onFinishInflate is called by hand to inflate the
     * layout and fill in the view fields before the instance is returned.
     */
    public static FavoriteStoreItem build(Context context) {
        FavoriteStoreItem_ instance = new FavoriteStoreItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen once, even if onFinishInflate runs again. Inflating must
        // come before the notification so that findViewById can find the name view.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_favorite_store, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is swapped in so that the listener registration attaches to it,
        // and the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        storeService = StoreService_.getInstance_(getContext());
        storeBookingTimeService = StoreBookingTimeService_.getInstance_(getContext());
        countEvent = CountEvent_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        name = (TextView) hasViews.internalFindViewById(R.id.name);
    }

}
