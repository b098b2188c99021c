/*
 * Builds the working OtherReserveTimeItemView. The constructor injects the DAO and the service,
 * and build() inflates the layout once and then notifies this view. onViewChanged assigns the
 * child views and routes clicks on body to the body() handler. Rows should be created through
 * build(), because bind and the event handler use fields that are assigned only once inflation has
 * notified this view.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.OtherReserveTimeDao_;
import com.zaltarix.zaltarix.service.OtherReserveTimeService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OtherReserveTimeItemView_
    extends OtherReserveTimeItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on first inflation so that repeated onFinishInflate calls do not add the layout's
     * children a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OtherReserveTimeItemView_(Context context) {
        super(context);
        init_();
    }

    public static OtherReserveTimeItemView build(Context context) {
        OtherReserveTimeItemView_ instance = new OtherReserveTimeItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.other_reserve_time_items, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily installs this view's notifier so the registration below targets it, then
        // restores whatever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        otherReserveTimeDao = OtherReserveTimeDao_.getInstance_(getContext());
        otherReserveTimeService = OtherReserveTimeService_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        body = hasViews.internalFindViewById(R.id.body);
        takeTime = hasViews.internalFindViewById(R.id.takeTime);
        returnTime = hasViews.internalFindViewById(R.id.returnTime);
        img1 = hasViews.internalFindViewById(R.id.img1);
        // A click listener is attached only when the inflated layout contains a body view.
        if (body!= null) {
            body.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    OtherReserveTimeItemView_.this.body();
                }
            });
        }
    }

}
