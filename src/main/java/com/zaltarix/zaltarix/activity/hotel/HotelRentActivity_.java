/*
 * Subclass of HotelRentActivity that assigns its string resources and service and DAO instances
 * before the parent's onCreate runs, then binds views and click handlers once a content view is
 * set. onCreate installs this activity's own OnViewChangedNotifier so that init_ can register the
 * activity as a listener, restores the previous notifier after super.onCreate, and then sets the
 * hotel_rent_view layout. Each setContentView override notifies that notifier, which calls
 * onViewChanged to look up views, attach click listeners and run initToolbar and afterViews.
 * IntentBuilder_ builds an intent aimed at this class and starts it from a Context, a platform
 * Fragment or a support Fragment.
 */
package com.zaltarix.zaltarix.activity.hotel;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.CityService_;
import com.zaltarix.zaltarix.service.GuangGaoService_;
import com.zaltarix.zaltarix.service.HotelService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;
import com.rey.material.widget.Button;
import com.zhy.android.percent.support.PercentLinearLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelRentActivity_ extends HotelRentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_ and fires it on every setContentView call, so the
     * view bindings are redone each time the layout is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance the current static notifier, so
        // registerOnViewChangedListener inside init_ attaches to it and not to another activity's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the strings and service fields are already assigned when
        // the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored triggers onViewChanged, so view fields
        // stay null until this call returns.
        setContentView(R.layout.hotel_rent_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a view of another type under the same id only fails at the
        // caller's assignment, with a ClassCastException.
        return ((T) findViewById(id));
    }

    /**
     * The listener registration must happen while onCreate has this activity's notifier installed,
     * which is why init_ is only called from there.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        sharedElement1 = resources_.getString(R.string.sharedElement1);
        cityService = CityService_.getInstance_(this);
        cityDao = CityDao_.getInstance_(this);
        baseService = BaseService_.getInstance_(this);
        guangGaoService = GuangGaoService_.getInstance_(this);
        hotelService = HotelService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        loginService = LoginService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after super has inflated the layout, so internalFindViewById can find the
        // new views; a second call rebinds every field and runs afterViews again.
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
     * Static entry points that wrap the launching Context or fragment in an IntentBuilder_
     * targeting this activity.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the layout has no such id, and the null checks below then
        // skip the listener for that view.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        banner = ((SimpleImageBanner) hasViews.internalFindViewById(R.id.banner));
        curCityTake = ((TextView) hasViews.internalFindViewById(R.id.curCityTake));
        hotel_name_tv = ((EditText) hasViews.internalFindViewById(R.id.hotel_name_tv));
        selectDateTimeLayout = ((PercentLinearLayout) hasViews.internalFindViewById(R.id.selectDateTimeLayout));
        expectedTakeAt1 = ((TextView) hasViews.internalFindViewById(R.id.expectedTakeAt1));
        expectedTakeAt2 = ((TextView) hasViews.internalFindViewById(R.id.expectedTakeAt2));
        expectedReturnAt1 = ((TextView) hasViews.internalFindViewById(R.id.expectedReturnAt1));
        expectedReturnAt2 = ((TextView) hasViews.internalFindViewById(R.id.expectedReturnAt2));
        rentingData = ((TextView) hasViews.internalFindViewById(R.id.rentingData));
        submit = ((Button) hasViews.internalFindViewById(R.id.submit));
        // locCity is only needed for its click listener, so it is kept in a local variable and not
        // in a field.
        View view_locCity = hasViews.internalFindViewById(R.id.locCity);
        if (curCityTake!= null) {
            curCityTake.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    curCityTake();
                }

            });
        }
        if (view_locCity!= null) {
            view_locCity.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    locCity();
                }

            });
        }
        if (selectDateTimeLayout!= null) {
            selectDateTimeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    selectDateTimeLayout();
                }

            });
        }
        if (submit!= null) {
            submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    submit();
                }

            });
        }
        // Called last, so initToolbar and afterViews can rely on every field and click listener
        // being in place.
        initToolbar();
        afterViews();
    }

    /**
     * Remembers which fragment, if any, launched the activity, so that startForResult can deliver
     * the result back to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HotelRentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HotelRentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HotelRentActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the launcher in order: support fragment, then platform fragment, then an Activity
         * context; a plain Context can only start the activity, so the requestCode is dropped
         * there. The builder's options bundle is passed wherever the API takes one. The
         * support-fragment call passes none, and platform fragments and plain contexts pass it
         * only from JELLY_BEAN.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
