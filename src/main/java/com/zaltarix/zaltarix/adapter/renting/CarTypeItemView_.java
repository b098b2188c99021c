/*
 * Sets up CarTypeItemView at run time. The constructor fills the bean fields, onFinishInflate
 * inflates item_select_car_type into the view, and onViewChanged looks up each child view and
 * attaches the click handlers. The order of these steps matters. init_ registers this view with
 * its own OnViewChangedNotifier, and onFinishInflate fires that notifier after inflating. Until
 * then the view fields are null, so bind must not be called on an instance that was only
 * constructed. build runs both steps and returns an instance that is ready to bind.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.ComputePriceService_;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarTypeItemView_ extends CarTypeItemView
        implements HasViews, OnViewChangedListener {

    /**
     * onFinishInflate can run more than once. This flag makes sure the layout is inflated and the
     * views are looked up only on the first call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public CarTypeItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The factory to use. The constructor alone does not inflate, so build calls onFinishInflate
     * to add the child views and wire them.
     */
    public static CarTypeItemView build(Context context) {
        CarTypeItemView_ instance = new CarTypeItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Uses this view as the root, so the layout's children are attached straight to this
            // RelativeLayout.
            inflate(getContext(), R.layout.item_select_car_type, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Puts this view's notifier in place while registering and then restores the previous one. The
     * registration goes to this instance only and does not reach a component being set up around
     * it.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        baseService = BaseService_.getInstance_(getContext());
        storeDao = StoreDao_.getInstance_(getContext());
        carTypeDao = CarTypeDao_.getInstance_(getContext());
        computePriceService = ComputePriceService_.getInstance_(getContext());
        preferenceDao = PreferenceDao_.getInstance_(getContext());
        cache = Cache_.getInstance_(getContext());
        everyDayRentAdapter = EveryDayRentAdapter_.getInstance_(getContext());
        carTypePromotionAdapter = CarTypePromotionAdapter_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lets the notifier find ids through this view's own findViewById.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Fills each view field by id and casts it. A view of the wrong type in the layout fails here
     * with ClassCastException. Handlers are attached only to views that exist, so a layout that
     * lacks an id silently loses that handler.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        carLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.carLayout));
        carImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.carImage));
        carMemoLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.carMemoLayout));
        typeName = ((TextView) hasViews.internalFindViewById(R.id.typeName));
        typeMemo = ((TextView) hasViews.internalFindViewById(R.id.typeMemo));
        priceLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.priceLayout));
        price = ((TextView) hasViews.internalFindViewById(R.id.price));
        img1 = ((ImageView) hasViews.internalFindViewById(R.id.img1));
        img2 = ((ImageView) hasViews.internalFindViewById(R.id.img2));
        bodyLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.bodyLinearLayout));
        showDayPrice = ((LinearLayout) hasViews.internalFindViewById(R.id.showDayPrice));
        moreSelect = ((TextView) hasViews.internalFindViewById(R.id.moreSelect));
        showDayPriceIcon = ((ImageView) hasViews.internalFindViewById(R.id.showDayPriceIcon));
        loadingDatePriceIcon = ((CircularProgressBar) hasViews.internalFindViewById(R.id.loadingDatePriceIcon));
        layout2 = ((LinearLayout) hasViews.internalFindViewById(R.id.layout2));
        text1 = ((TextView) hasViews.internalFindViewById(R.id.text1));
        layout3 = ((LinearLayout) hasViews.internalFindViewById(R.id.layout3));
        text2 = ((TextView) hasViews.internalFindViewById(R.id.text2));
        promotionListView = ((ListView) hasViews.internalFindViewById(R.id.promotionListView));
        cal = ((LinearLayout) hasViews.internalFindViewById(R.id.cal));
        easy_rent_note_ll = ((View) hasViews.internalFindViewById(R.id.easy_rent_note_ll));
        easy_rent_note_tv = ((TextView) hasViews.internalFindViewById(R.id.easy_rent_note_tv));
        gridView = ((androidx.recyclerview.widget.RecyclerView) hasViews.internalFindViewById(R.id.gridView));
        ysq = ((TextView) hasViews.internalFindViewById(R.id.ysq));
        easy_rent_holiday_points_tv = ((TextView) hasViews.internalFindViewById(R.id.easy_rent_holiday_points_tv));
        easy_rent_holiday_points_ll = ((View) hasViews.internalFindViewById(R.id.easy_rent_holiday_points_ll));
        // These two ids have no field, so they are looked up only to attach their click handlers.
        View view_change_date_tv = hasViews.internalFindViewById(R.id.change_date_tv);
        View view_easy_rent_upgrade_tv = hasViews.internalFindViewById(R.id.easy_rent_upgrade_tv);
        if (view_change_date_tv != null) {
            view_change_date_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarTypeItemView_.this.change_date_tv();
                }
            });
        }
        if (carMemoLayout != null) {
            carMemoLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarTypeItemView_.this.carMemoLayout();
                }
            });
        }
        if (bodyLinearLayout != null) {
            bodyLinearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarTypeItemView_.this.bodyLinearLayout();
                }
            });
        }
        if (showDayPrice != null) {
            showDayPrice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarTypeItemView_.this.showDayPrice();
                }
            });
        }
        if (carLayout != null) {
            carLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarTypeItemView_.this.carLayout();
                }
            });
        }
        if (layout3 != null) {
            layout3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarTypeItemView_.this.layout3();
                }
            });
        }
        if (view_easy_rent_upgrade_tv != null) {
            view_easy_rent_upgrade_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarTypeItemView_.this.easy_rent_upgrade_tv();
                }
            });
        }
        if (easy_rent_holiday_points_tv != null) {
            easy_rent_holiday_points_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarTypeItemView_.this.easy_rent_holiday_points_tv();
                }
            });
        }
        // The tapped item is taken from the list's adapter and cast to Promotion. The list must
        // therefore hold promotions, as the adapter set by bind does.
        if (promotionListView != null) {
            promotionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CarTypeItemView_.this.promotionListViewItemClicked((CarTypeEntity.Promotion) parent.getAdapter().getItem(position));
                }
            });
        }
    }

}
