/*
 * Builds a list-row view for another store. The constructor fills the inherited service, DAO and
 * adapter fields through getInstance_ calls with the view's context. The first onFinishInflate
 * call then inflates the other_store_items layout into this view and sends a view-changed notice.
 * That notice reaches onViewChanged, which looks up each child view into the inherited fields and
 * routes taps on the memo layout and the day-price row to the inherited handlers. Call build, or
 * let the framework call onFinishInflate, before using any view field, because those fields stay
 * null until inflation.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.ComputePriceService_;
import com.zaltarix.zaltarix.service.HotelService_;
import com.zaltarix.zaltarix.service.StoreService_;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OtherStoreItemView_ extends OtherStoreItemView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice: build calls onFinishInflate itself, and any later call must
     * not add a second copy of the layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OtherStoreItemView_(Context context) {
        super(context);
        init_();
    }

    public static OtherStoreItemView build(Context context) {
        OtherStoreItemView_ instance = new OtherStoreItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the parent, so the layout's children are attached
            // straight to it and are found by findViewById below.
            inflate(getContext(), R.layout.other_store_items, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The library keeps one current notifier, and registration goes to whichever notifier is
        // current. Swapping in this view's own notifier sends the next registration to it, and
        // restoring the old one at the end leaves other views being built unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These fields are set before inflation, so they are already available when the click
        // handlers first run.
        computePriceService = ComputePriceService_.getInstance_(getContext());
        storeDao = StoreDao_.getInstance_(getContext());
        storeService = StoreService_.getInstance_(getContext());
        preferenceDao = PreferenceDao_.getInstance_(getContext());
        everyDayRentAdapter = EveryDayRentAdapter_.getInstance_(getContext());
        baseService = BaseService_.getInstance_(getContext());
        cityDao = CityDao_.getInstance_(getContext());
        hotelService = HotelService_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        carMemoLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.carMemoLayout);
        storeName = (TextView) hasViews.internalFindViewById(R.id.storeName);
        address = (TextView) hasViews.internalFindViewById(R.id.address);
        distance = (TextView) hasViews.internalFindViewById(R.id.distance);
        price = (TextView) hasViews.internalFindViewById(R.id.price);
        showDayPrice = (LinearLayout) hasViews.internalFindViewById(R.id.showDayPrice);
        showDayPriceIcon = (ImageView) hasViews.internalFindViewById(R.id.showDayPriceIcon);
        loadingDatePriceIcon = (CircularProgressBar) hasViews.internalFindViewById(R.id.loadingDatePriceIcon);
        cal = (LinearLayout) hasViews.internalFindViewById(R.id.cal);
        gridView = (androidx.recyclerview.widget.RecyclerView) hasViews.internalFindViewById(R.id.gridView);
        // A lookup returns null when the layout has no view with that id, so listeners are
        // attached only to views that were found.
        if (carMemoLayout != null) {
            carMemoLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The listener calls the inherited handler on this view, so the handler sees
                    // the fields assigned above.
                    OtherStoreItemView_.this.carMemoLayout();
                }
            });
        }
        if (showDayPrice != null) {
            showDayPrice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    OtherStoreItemView_.this.showDayPrice();
                }
            });
        }
    }
}
