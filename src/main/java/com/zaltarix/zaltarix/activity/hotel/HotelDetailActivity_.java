/*
 * The class the intent builders below start in place of HotelDetailActivity: it fills the
 * inherited fields and the hotel service bean, reads six extras and binds the toolbar. onCreate
 * installs this instance's OnViewChangedNotifier, runs init_ and then the superclass onCreate, and
 * restores the earlier notifier. This class sets no layout itself; the superclass onCreate calls
 * setContentView with its binding's root, and the override here then fires the notifier so
 * onViewChanged finds the toolbar and runs initToolbar. Builder methods write the extras under the
 * same keys injectExtras_ reads, and setIntent reads them again.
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.HotelService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelDetailActivity_
    extends HotelDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each key matches its builder method and its read in injectExtras_; the values equal the
     * field names.
     */
    public final static String HOTEL_ID_EXTRA = "hotel_id";
    public final static String CHECK_IN_EXTRA = "check_in";
    public final static String CHECK_OUT_EXTRA = "check_out";
    public final static String QUANTITY_EXTRA = "quantity";
    public final static String PRODUCT_ID_EXTRA = "productId";
    public final static String IS_NEED_CAR_INFO_EXTRA = "isNeedCarInfo";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ land on this activity's notifier; the earlier
        // one is restored after the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The superclass onCreate sets the content view and starts loading, so everything init_
        // prepares must be in place before this call.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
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
        hotelService = HotelService_.getInstance_(this);
        // Must run before super.onCreate, whose loadHotel reads hotel_id, check_in and check_out
        // at once.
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

    public static HotelDetailActivity_.IntentBuilder_ intent(Context context) {
        return new HotelDetailActivity_.IntentBuilder_(context);
    }

    public static HotelDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HotelDetailActivity_.IntentBuilder_(fragment);
    }

    public static HotelDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HotelDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the toolbar is bound here; the other views are reached through the data binding.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        initToolbar();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys that are present overwrite fields, so a missing isNeedCarInfo keeps its
        // default of true and missing strings stay null.
        if (extras_ != null) {
            if (extras_.containsKey(HOTEL_ID_EXTRA)) {
                hotel_id = extras_.getString(HOTEL_ID_EXTRA);
            }
            if (extras_.containsKey(CHECK_IN_EXTRA)) {
                check_in = extras_.getString(CHECK_IN_EXTRA);
            }
            if (extras_.containsKey(CHECK_OUT_EXTRA)) {
                check_out = extras_.getString(CHECK_OUT_EXTRA);
            }
            if (extras_.containsKey(QUANTITY_EXTRA)) {
                quantity = extras_.getString(QUANTITY_EXTRA);
            }
            if (extras_.containsKey(PRODUCT_ID_EXTRA)) {
                productId = extras_.getString(PRODUCT_ID_EXTRA);
            }
            if (extras_.containsKey(IS_NEED_CAR_INFO_EXTRA)) {
                // Read as a boolean, matching the builder, which puts a boolean under this key.
                isNeedCarInfo = extras_.getBoolean(IS_NEED_CAR_INFO_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras so a new intent replaces the fields; the shown hotel is not reloaded
        // here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HotelDetailActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HotelDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must be attached.
            super(fragment.getActivity(), HotelDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HotelDetailActivity_.class);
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

        public HotelDetailActivity_.IntentBuilder_ hotel_id(String hotel_id) {
            // Chained use, for example
            // intent(context).hotel_id(id).check_in(day).check_out(day).start(), with days as
            // yyyy-MM-dd.
            return super.extra(HOTEL_ID_EXTRA, hotel_id);
        }

        public HotelDetailActivity_.IntentBuilder_ check_in(String check_in) {
            return super.extra(CHECK_IN_EXTRA, check_in);
        }

        public HotelDetailActivity_.IntentBuilder_ check_out(String check_out) {
            return super.extra(CHECK_OUT_EXTRA, check_out);
        }

        public HotelDetailActivity_.IntentBuilder_ quantity(String quantity) {
            return super.extra(QUANTITY_EXTRA, quantity);
        }

        public HotelDetailActivity_.IntentBuilder_ productId(String productId) {
            return super.extra(PRODUCT_ID_EXTRA, productId);
        }

        public HotelDetailActivity_.IntentBuilder_ isNeedCarInfo(boolean isNeedCarInfo) {
            return super.extra(IS_NEED_CAR_INFO_EXTRA, isNeedCarInfo);
        }
    }
}
