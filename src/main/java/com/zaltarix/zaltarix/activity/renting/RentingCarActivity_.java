/*
 * Sets up the car-renting screen on top of RentingCarActivity. During creation it loads four
 * string resources and the shared service and DAO instances, reads the intent extras, and only
 * then inflates the layout. Inflating the layout makes onViewChanged look up the views, attach the
 * click handlers and call initToolbar and afterViews. Swapping in a private OnViewChangedNotifier
 * around init_ ties that callback to this instance. The nested IntentBuilder_ packs the six extras
 * under matching keys and starts the activity from a Context, a platform Fragment or a support
 * Fragment.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.CityService_;
import com.zaltarix.zaltarix.service.ComputeReturnTimeService_;
import com.zaltarix.zaltarix.service.LocStoreService_;
import com.zaltarix.zaltarix.service.StoreService_;
import com.zaltarix.zaltarix.umeng.CountEvent_;
import com.rey.material.widget.Button;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RentingCarActivity_
    extends RentingCarActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are the Bundle names injectExtras_ reads, and the builder methods below write the
     * same literal strings. Renaming one side without the other leaves the field unset with no
     * error.
     */
    public final static String RETURN_AT_TIME_EXTRA = "returnAtTime";
    public final static String TAKE_CITY_EXTRA = "takeCityExtra";
    public final static String TAKE_AT_TIME_EXTRA = "takeAtTime";
    public final static String TAKE_STORE_EXTRA = "takeStoreExtra";
    public final static String RETURN_CITY_EXTRA = "returnCityExtra";
    public final static String RETURN_STORE_EXTRA = "returnStoreExtra";
    /**
     * Owned by this instance; init_ registers this activity as its listener, and every
     * setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier as the current one, so
        // registerOnViewChangedListener inside init_ attaches to it. The previous notifier is
        // restored at the end, so other screens keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so strings, services and extras are already in the fields
        // when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the override below still reaches
        // onViewChangedNotifier_, so onViewChanged runs here with all injected fields set.
        setContentView(R.layout.renting_car_view);
    }

    /**
     * The cast is unchecked, so T is whatever the caller assigns to; a view of another type fails
     * with ClassCastException at that assignment.
     */
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Resources are read once, so the four string fields hold the text for the configuration
        // active at creation.
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        rentingCarSelectStoreFirst = resources_.getString(R.string.rentingCarSelectStoreFirst);
        sharedElement1 = resources_.getString(R.string.sharedElement1);
        // Each getInstance_ receives this activity as the context.
        cityService = CityService_.getInstance_(this);
        cityDao = CityDao_.getInstance_(this);
        baseService = BaseService_.getInstance_(this);
        storeService = StoreService_.getInstance_(this);
        computeReturnTimeService = ComputeReturnTimeService_.getInstance_(this);
        preferenceDao = PreferenceDao_.getInstance_(this);
        storeDao = StoreDao_.getInstance_(this);
        cache = Cache_.getInstance_(this);
        countEvent = CountEvent_.getInstance_(this);
        locStoreService = LocStoreService_.getInstance_(this);
        // Extras are read last, after the services; they only fill fields and call no service.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notification comes after super.setContentView so the view hierarchy exists when
        // onViewChanged searches it; all three overloads follow this order.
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

    /**
     * Entry points for callers; the overload chosen decides which object startForResult uses to
     * launch.
     */
    public static RentingCarActivity_.IntentBuilder_ intent(Context context) {
        return new RentingCarActivity_.IntentBuilder_(context);
    }

    public static RentingCarActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RentingCarActivity_.IntentBuilder_(fragment);
    }

    public static RentingCarActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RentingCarActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Any lookup returns null if the layout lacks that id. Click listeners are attached only to
     * views that were found, so a missing view simply has no handler.
     */
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        // No cast here; the field's declared type decides what the generic internalFindViewById
        // returns.
        warning_ll = hasViews.internalFindViewById(R.id.warning_ll);
        diff_store_notice_tv = ((TextView) hasViews.internalFindViewById(R.id.diff_store_notice_tv));
        night_service_fee_tv = ((TextView) hasViews.internalFindViewById(R.id.night_service_fee_tv));
        take_city_tv = ((TextView) hasViews.internalFindViewById(R.id.take_city_tv));
        return_city_tv = ((TextView) hasViews.internalFindViewById(R.id.return_city_tv));
        take_store_tv = ((TextView) hasViews.internalFindViewById(R.id.take_store_tv));
        return_store_tv = ((TextView) hasViews.internalFindViewById(R.id.return_store_tv));
        selectDateTimeLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.selectDateTimeLayout));
        expectedTakeAt1 = ((TextView) hasViews.internalFindViewById(R.id.expectedTakeAt1));
        expectedTakeAt2 = ((TextView) hasViews.internalFindViewById(R.id.expectedTakeAt2));
        expectedReturnAt1 = ((TextView) hasViews.internalFindViewById(R.id.expectedReturnAt1));
        expectedReturnAt2 = ((TextView) hasViews.internalFindViewById(R.id.expectedReturnAt2));
        rentingData = ((TextView) hasViews.internalFindViewById(R.id.rentingData));
        submit = ((Button) hasViews.internalFindViewById(R.id.submit));
        if (take_city_tv!= null) {
            take_city_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Each listener forwards to the parent method of the same name, ignoring the
                    // clicked view.
                    RentingCarActivity_.this.take_city_tv();
                }

            });
        }
        if (return_city_tv!= null) {
            return_city_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RentingCarActivity_.this.return_city_tv();
                }

            });
        }
        if (take_store_tv!= null) {
            take_store_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RentingCarActivity_.this.take_store_tv();
                }

            });
        }
        if (return_store_tv!= null) {
            return_store_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RentingCarActivity_.this.return_store_tv();
                }

            });
        }
        if (selectDateTimeLayout!= null) {
            selectDateTimeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RentingCarActivity_.this.selectDateTimeLayout();
                }

            });
        }
        if (submit!= null) {
            submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RentingCarActivity_.this.submit();
                }

            });
        }
        // initToolbar and afterViews run only after every view field and listener above has been
        // assigned, so they can rely on them, null checks aside.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // getExtras is null for an intent without extras, and then nothing is touched. Absent keys
        // also leave fields as they were: if a later intent lacks takeCityExtra, the City from the
        // earlier intent stays.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TAKE_AT_TIME_EXTRA)) {
                takeAtTime = extras_.getString(TAKE_AT_TIME_EXTRA);
            }
            if (extras_.containsKey(RETURN_AT_TIME_EXTRA)) {
                returnAtTime = extras_.getString(RETURN_AT_TIME_EXTRA);
            }
            if (extras_.containsKey(TAKE_CITY_EXTRA)) {
                // Cities are read as Serializable and stores as Parcelable. This must match how
                // the builder stored them, or the cast fails.
                takeCityExtra = ((City) extras_.getSerializable(TAKE_CITY_EXTRA));
            }
            if (extras_.containsKey(RETURN_CITY_EXTRA)) {
                returnCityExtra = ((City) extras_.getSerializable(RETURN_CITY_EXTRA));
            }
            if (extras_.containsKey(TAKE_STORE_EXTRA)) {
                takeStoreExtra = ((Store) extras_.getParcelable(TAKE_STORE_EXTRA));
            }
            if (extras_.containsKey(RETURN_STORE_EXTRA)) {
                returnStoreExtra = ((Store) extras_.getParcelable(RETURN_STORE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so the fields follow the new intent. Values from the old intent
        // survive where the new one has no such key.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Fluent builder; each extra method returns the same builder so calls chain before
     * startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<RentingCarActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, by the constructor used; it decides who gets
         * onActivityResult.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RentingCarActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context; a fragment not yet attached
            // gives a null context.
            super(fragment.getActivity(), RentingCarActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RentingCarActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch order: support fragment first, then platform fragment, then an Activity context.
         * Any other context falls back to plain startActivity, where requestCode is dropped and no
         * result comes back.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // Only from API 16 does the platform Fragment accept a launch-options Bundle;
                    // older devices launch without lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat forwards lastOptions and requestCode, so the calling
                        // activity receives the result.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A non-Activity context, such as an application context, starts the
                            // activity without a result.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Wraps the builder's context so the caller can chain follow-up calls after the
            // launch.
            return new PostActivityStarter(context);
        }

        public RentingCarActivity_.IntentBuilder_ takeAtTime(String takeAtTime) {
            // The literal key equals TAKE_AT_TIME_EXTRA; a null value stores a null String, which
            // injectExtras_ then copies into the field because the key is present.
            return ((RentingCarActivity_.IntentBuilder_) super.extra("takeAtTime", takeAtTime));
        }

        public RentingCarActivity_.IntentBuilder_ returnAtTime(String returnAtTime) {
            return ((RentingCarActivity_.IntentBuilder_) super.extra("returnAtTime", returnAtTime));
        }

        public RentingCarActivity_.IntentBuilder_ takeCityExtra(City takeCityExtra) {
            // City goes through the Serializable form of extra, matching getSerializable on the
            // reading side.
            return ((RentingCarActivity_.IntentBuilder_) super.extra("takeCityExtra", takeCityExtra));
        }

        public RentingCarActivity_.IntentBuilder_ returnCityExtra(City returnCityExtra) {
            return ((RentingCarActivity_.IntentBuilder_) super.extra("returnCityExtra", returnCityExtra));
        }

        public RentingCarActivity_.IntentBuilder_ takeStoreExtra(Store takeStoreExtra) {
            // The Parcelable cast picks the Parcelable overload of extra, matching getParcelable
            // in injectExtras_.
            return ((RentingCarActivity_.IntentBuilder_) super.extra("takeStoreExtra", ((Parcelable) takeStoreExtra)));
        }

        public RentingCarActivity_.IntentBuilder_ returnStoreExtra(Store returnStoreExtra) {
            return ((RentingCarActivity_.IntentBuilder_) super.extra("returnStoreExtra", ((Parcelable) returnStoreExtra)));
        }

    }

}
