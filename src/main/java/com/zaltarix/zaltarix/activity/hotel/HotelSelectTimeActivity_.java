/*
 * The class the intent builders below start in place of HotelSelectTimeActivity: it fills the
 * inherited fields and beans, reads the booking times and the two chosen days from extras, sets
 * the time layout and binds its views. onCreate installs this instance's OnViewChangedNotifier,
 * runs init_, then the superclass onCreate, then restores the earlier notifier and sets the
 * layout. Setting the layout fires onViewChanged, which finds the toolbar, the take and return
 * text views, the bottom panel, the summary text, the submit button and the list, hooks the submit
 * click, and runs initToolbar and then afterViews. Builder methods store the three values as
 * serializable extras under the keys injectExtras_ reads.
 */
package com.zaltarix.zaltarix.activity.hotel;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.rey.material.widget.Button;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.adapter.renting.SelectDateAdapter_;
import com.zaltarix.zaltarix.model.StoreBookingTime;
import com.zaltarix.zaltarix.service.BaseDataService_;

import java.util.Calendar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class HotelSelectTimeActivity_
    extends HotelSelectTimeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The three keys are shared by the builder and injectExtras_; each must stay the same on both
     * sides.
     */
    public final static String BOOKING_TIME_EXTRA_EXTRA = "bookingTimeExtra";
    public final static String TAKE_TIME_EXTRA_EXTRA = "takeTimeExtra";
    public final static String RETURN_TIME_EXTRA_EXTRA = "returnTimeExtra";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the registration in init_ land on this activity's notifier; the previous one is
        // put back after the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the superclass onCreate, so afterViews runs with beans and extras already in
        // place.
        setContentView(R.layout.activity_select_time);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Both beans must exist before afterViews runs at the layout step.
        baseDataService = BaseDataService_.getInstance_(this);
        selectDateAdapter = SelectDateAdapter_.getInstance_(this);
        // Extras are read before super.onCreate, so the booking times and chosen days are ready
        // before any view work.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static HotelSelectTimeActivity_.IntentBuilder_ intent(Context context) {
        return new HotelSelectTimeActivity_.IntentBuilder_(context);
    }

    public static HotelSelectTimeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HotelSelectTimeActivity_.IntentBuilder_(fragment);
    }

    public static HotelSelectTimeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HotelSelectTimeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        // Each lookup gives null if the layout lacks that id; only submit is checked before use.
        viewTake1 = (TextView) hasViews.internalFindViewById(R.id.viewTake1);
        viewTake2 = (TextView) hasViews.internalFindViewById(R.id.viewTake2);
        viewTake3 = (TextView) hasViews.internalFindViewById(R.id.viewTake3);
        viewTake4 = (TextView) hasViews.internalFindViewById(R.id.viewTake4);
        viewReturn1 = (TextView) hasViews.internalFindViewById(R.id.viewReturn1);
        viewReturn2 = (TextView) hasViews.internalFindViewById(R.id.viewReturn2);
        viewReturn3 = (TextView) hasViews.internalFindViewById(R.id.viewReturn3);
        viewReturn4 = (TextView) hasViews.internalFindViewById(R.id.viewReturn4);
        bottom_panel_ll = (LinearLayout) hasViews.internalFindViewById(R.id.bottom_panel_ll);
        rentingData = (TextView) hasViews.internalFindViewById(R.id.rentingData);
        submit = (Button) hasViews.internalFindViewById(R.id.submit);
        list = (StickyListHeadersListView) hasViews.internalFindViewById(R.id.list);
        // Without a submit button in the layout no click is hooked, and the rest of the binding
        // still goes ahead.
        if (submit != null) {
            submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HotelSelectTimeActivity_.this.submit();
                }
            });
        }
        initToolbar();
        // initToolbar first, so the toolbar is ready before afterViews.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras at all, the three fields keep whatever the superclass gives them.
        if (extras_ != null) {
            if (extras_.containsKey(BOOKING_TIME_EXTRA_EXTRA)) {
                // Read back as a Serializable and cast; the builder stores a StoreBookingTime
                // under this key, so the types match.
                bookingTimeExtra = (StoreBookingTime) extras_.getSerializable(BOOKING_TIME_EXTRA_EXTRA);
            }
            if (extras_.containsKey(TAKE_TIME_EXTRA_EXTRA)) {
                // Calendar is Serializable, so each chosen day travels as a full calendar, time of
                // day included.
                takeTimeExtra = (Calendar) extras_.getSerializable(TAKE_TIME_EXTRA_EXTRA);
            }
            if (extras_.containsKey(RETURN_TIME_EXTRA_EXTRA)) {
                returnTimeExtra = (Calendar) extras_.getSerializable(RETURN_TIME_EXTRA_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras so a new intent replaces the booking times and days; views already
        // filled are not refreshed here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HotelSelectTimeActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HotelSelectTimeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must be attached.
            super(fragment.getActivity(), HotelSelectTimeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HotelSelectTimeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then framework fragment, then the context, so the result
            // returns to the one that asked.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A non-Activity context can only start the screen; requestCode is then unused.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public HotelSelectTimeActivity_.IntentBuilder_ bookingTimeExtra(StoreBookingTime bookingTimeExtra) {
            // Stored as a serializable extra, so StoreBookingTime and what it holds must be
            // serializable when the intent is sent.
            return super.extra(BOOKING_TIME_EXTRA_EXTRA, bookingTimeExtra);
        }

        public HotelSelectTimeActivity_.IntentBuilder_ takeTimeExtra(Calendar takeTimeExtra) {
            // The calendar is serialized into the intent, so the screen works on its own copy
            // rather than the caller's object.
            return super.extra(TAKE_TIME_EXTRA_EXTRA, takeTimeExtra);
        }

        public HotelSelectTimeActivity_.IntentBuilder_ returnTimeExtra(Calendar returnTimeExtra) {
            return super.extra(RETURN_TIME_EXTRA_EXTRA, returnTimeExtra);
        }
    }
}
