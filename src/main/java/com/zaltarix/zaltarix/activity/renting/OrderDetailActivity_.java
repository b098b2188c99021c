/*
 * Subclass of OrderDetailActivity that prepares it in a fixed order. onCreate first runs init_,
 * which loads two string resources, gets the bean instances and copies the extras into the fields.
 * Only then does the base onCreate run, followed by setContentView. Each setContentView overload
 * notifies onViewChanged, which binds the views and the submit click, sets up the toolbar and then
 * calls afterViews, so afterViews sees both the extras and the views.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.BaseService_;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects OrderDetailActivity's resources, beans and extras and binds its views and clicks; start it through intent(). */
public final class OrderDetailActivity_ extends OrderDetailActivity implements HasViews, OnViewChangedListener {
    public static final String TAKE_STORE_EXTRA = "ARG_TAKE_STORE";
    public static final String RETURN_STORE_EXTRA = "ARG_RETURN_STORE";
    public static final String CAR_TYPE_EXTRA = "ARG_CAR_TYPE";
    public static final String TAKE_AT_EXTRA = "ARG_TAKE_TIME";
    public static final String RETURN_AT_EXTRA = "ARG_RETURN_TIME";
    public static final String ORDER_CHANNEL_ID_EXTRA = "ARG_ORDER_CHANNEL_ID";
    public static final String IS_HOTEL_ORDER_EXTRA = "ARG_IS_HOTEL_ORDER";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that the listener registration in init_ goes to this
        // activity's notifier. The previous one is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the base onCreate, so afterViews runs only once the base class
        // has set itself up.
        setContentView(R.layout.activity_order_detail);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before setContentView this returns null for every id, as findViewById does on an
        // activity without content.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These load string resources into the fields invalidToken and comRequestError.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        baseService = BaseService_.getInstance_(this);
        storeDao = StoreDao_.getInstance_(this);
        carTypeDao = CarTypeDao_.getInstance_(this);
        preferenceDao = PreferenceDao_.getInstance_(this);
        // The extras are read before the base onCreate, so the fields are already set when any
        // base-class code runs.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload triggers onViewChanged again, which rebinds the views and
        // reruns afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * Starting from a fragment means startForResult delivers the result to that fragment.
     */
    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        car_tv = (TextView) hasViews.internalFindViewById(R.id.car_tv);
        take_store_tv = (TextView) hasViews.internalFindViewById(R.id.take_store_tv);
        return_store_tv = (TextView) hasViews.internalFindViewById(R.id.return_store_tv);
        take_at_tv = (TextView) hasViews.internalFindViewById(R.id.take_at_tv);
        return_at_tv = (TextView) hasViews.internalFindViewById(R.id.return_at_tv);
        View view_0 = hasViews.internalFindViewById(R.id.submit);
        // The click is bound only if the layout contains a submit view.
        if (view_0 != null) {
            view_0.setOnClickListener(view -> OrderDetailActivity_.this.submit());
        }
        // The toolbar is set up before afterViews fills in the text views.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Absent keys leave the field null or false, which makes afterViews fall back to the
            // caches. A key present with a null value has the same effect.
            if (extras_.containsKey(TAKE_STORE_EXTRA)) {
                take_store = (Store) extras_.getSerializable(TAKE_STORE_EXTRA);
            }
            if (extras_.containsKey(RETURN_STORE_EXTRA)) {
                return_store = (Store) extras_.getSerializable(RETURN_STORE_EXTRA);
            }
            if (extras_.containsKey(CAR_TYPE_EXTRA)) {
                car_type = (CarTypeEntity) extras_.getSerializable(CAR_TYPE_EXTRA);
            }
            if (extras_.containsKey(TAKE_AT_EXTRA)) {
                take_at = extras_.getString(TAKE_AT_EXTRA);
            }
            if (extras_.containsKey(RETURN_AT_EXTRA)) {
                return_at = extras_.getString(RETURN_AT_EXTRA);
            }
            if (extras_.containsKey(ORDER_CHANNEL_ID_EXTRA)) {
                order_channel_id = extras_.getString(ORDER_CHANNEL_ID_EXTRA);
            }
            if (extras_.containsKey(IS_HOTEL_ORDER_EXTRA)) {
                isHotelOrder = extras_.getBoolean(IS_HOTEL_ORDER_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent has its extras copied into the fields again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OrderDetailActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), OrderDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result goes to the fragment. With an Activity context, it is
            // started for a result with the last options. Any other context can only start the
            // activity, so no result comes back.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ take_store(Store take_store) {
            // Stores and car types are passed as Serializable, matching how injectExtras_ reads
            // them back with getSerializable.
            return super.extra(TAKE_STORE_EXTRA, (java.io.Serializable) take_store);
        }

        public IntentBuilder_ return_store(Store return_store) {
            return super.extra(RETURN_STORE_EXTRA, (java.io.Serializable) return_store);
        }

        public IntentBuilder_ car_type(CarTypeEntity car_type) {
            return super.extra(CAR_TYPE_EXTRA, (java.io.Serializable) car_type);
        }

        public IntentBuilder_ take_at(String take_at) {
            return super.extra(TAKE_AT_EXTRA, take_at);
        }

        public IntentBuilder_ return_at(String return_at) {
            return super.extra(RETURN_AT_EXTRA, return_at);
        }

        public IntentBuilder_ order_channel_id(String order_channel_id) {
            return super.extra(ORDER_CHANNEL_ID_EXTRA, order_channel_id);
        }

        public IntentBuilder_ isHotelOrder(boolean isHotelOrder) {
            return super.extra(IS_HOTEL_ORDER_EXTRA, isHotelOrder);
        }
    }
}
