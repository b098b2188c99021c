/*
 * Creates and wires a SearchStoreRightItem. build constructs it and runs onFinishInflate, which
 * inflates item_search_store_right into the view once and then sends a view-changed notice.
 * onViewChanged answers that notice by assigning the three TextView fields and making a tap on the
 * distance view call the inherited distance_tv handler.
 */
package com.zaltarix.zaltarix.adapter.store;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchStoreRightItem_ extends SearchStoreRightItem implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a second call (from build and then from the framework)
     * does not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchStoreRightItem_(Context context) {
        super(context);
        init_();
    }

    public static SearchStoreRightItem build(Context context) {
        SearchStoreRightItem_ instance = new SearchStoreRightItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_search_store_right, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this view's notifier is installed
        // for that one call and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null if the layout has no view with that id; only the distance view's
        // listener is guarded against that.
        address_tv = (TextView) hasViews.internalFindViewById(R.id.address_tv);
        distance_tv = (TextView) hasViews.internalFindViewById(R.id.distance_tv);
        shop_name_tv = (TextView) hasViews.internalFindViewById(R.id.shop_name_tv);
        if (distance_tv != null) {
            distance_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SearchStoreRightItem_.this.distance_tv();
                }
            });
        }
    }
}
