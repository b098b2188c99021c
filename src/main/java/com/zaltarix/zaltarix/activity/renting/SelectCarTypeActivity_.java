/*
 * Adds view binding, injection of resources and beans, and a typed launch builder on top of
 * SelectCarTypeActivity. onCreate first fills three strings, the services, the DAOs and the
 * isFromOrderDetail extra, then lets the superclass run, then sets the layout. That setContentView
 * call fires the notifier. Its onViewChanged looks up the toolbar, the date views and the tab
 * views, hooks two click handlers, and finally runs initToolbar and then afterViews. Callers
 * launch the screen through intent(...), optionally setting isFromOrderDetail, and the extra is
 * read again whenever setIntent replaces the intent.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.CarTypePromotionAvailableTimeService_;
import com.zaltarix.zaltarix.service.CarTypeService_;
import com.zaltarix.zaltarix.service.ComputeReturnTimeService_;
import com.zaltarix.zaltarix.service.HotelService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zhy.android.percent.support.PercentLinearLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectCarTypeActivity_
    extends SelectCarTypeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key shared by the builder's isFromOrderDetail setter and by injectExtras_. If only one
     * side changes, the flag silently keeps its previous value.
     */
    public final static String IS_FROM_ORDER_DETAIL_EXTRA = "isFromOrderDetail";
    /**
     * Per-instance notifier. init_ registers onViewChanged on it, and every setContentView
     * overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's one while init_ runs, so
        // registerOnViewChangedListener(this) attaches to onViewChangedNotifier_. The previous
        // notifier is restored afterwards. init_ comes before super.onCreate so the injected
        // fields are already assigned when the superclass runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier swap is undone and triggers onViewChanged, so views are bound
        // and afterViews runs at the end of onCreate.
        setContentView(R.layout.activity_select_car_type);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if a layout id's view has another type, the ClassCastException only
        // shows up at the cast in onViewChanged.
        return ((T) findViewById(id));
    }

    /**
     * Resolves the three string resources and gets each service and DAO through getInstance_ for
     * this Context, then reads extras. It must run before any code that uses these fields.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        sharedElement1 = resources_.getString(R.string.sharedElement1);
        computeReturnTimeService = ComputeReturnTimeService_.getInstance_(this);
        carTypeDao = CarTypeDao_.getInstance_(this);
        storeDao = StoreDao_.getInstance_(this);
        baseService = BaseService_.getInstance_(this);
        cityDao = CityDao_.getInstance_(this);
        preferenceDao = PreferenceDao_.getInstance_(this);
        loginService = LoginService_.getInstance_(this);
        promotionAvailableTimeService = CarTypePromotionAvailableTimeService_.getInstance_(this);
        hotelService = HotelService_.getInstance_(this);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        carTypeService = CarTypeService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so replacing the content view binds all view fields again and
        // reruns initToolbar and afterViews.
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
     * Launch entry points. The Fragment variants make startForResult deliver the result to that
     * fragment rather than to an activity.
     */
    public static SelectCarTypeActivity_ .IntentBuilder_ intent(Context context) {
        return new SelectCarTypeActivity_ .IntentBuilder_(context);
    }

    public static SelectCarTypeActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SelectCarTypeActivity_ .IntentBuilder_(fragment);
    }

    public static SelectCarTypeActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SelectCarTypeActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Runs once per notifyViewChanged. A listener is attached only when its view exists in the
     * current layout. initToolbar always runs before afterViews.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        selectDateTimeLayout = ((PercentLinearLayout) hasViews.internalFindViewById(R.id.selectDateTimeLayout));
        takeTime1 = ((TextView) hasViews.internalFindViewById(R.id.takeTime1));
        takeTime2 = ((TextView) hasViews.internalFindViewById(R.id.takeTime2));
        rentingData = ((TextView) hasViews.internalFindViewById(R.id.rentingData));
        returnTime1 = ((TextView) hasViews.internalFindViewById(R.id.returnTime1));
        returnTime2 = ((TextView) hasViews.internalFindViewById(R.id.returnTime2));
        operation = ((TextView) hasViews.internalFindViewById(R.id.operation));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tabLayout));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        if (operation!= null) {
            operation.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    operation();
                }

            }
            );
        }
        if (selectDateTimeLayout!= null) {
            selectDateTimeLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    selectDateTimeLayout();
                }

            }
            );
        }
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or no matching key, isFromOrderDetail keeps its current value.
        if (extras_!= null) {
            if (extras_.containsKey(IS_FROM_ORDER_DETAIL_EXTRA)) {
                isFromOrderDetail = ((boolean) extras_.getBoolean(IS_FROM_ORDER_DETAIL_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reads the extra again after the intent is replaced, so a new intent carrying
        // isFromOrderDetail updates the flag. An intent without the key leaves the old value.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SelectCarTypeActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on the constructor used. Both null means a plain
         * Context launch.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelectCarTypeActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the Context for building the intent.
            super(fragment.getActivity(), SelectCarTypeActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SelectCarTypeActivity_ .class);
            fragmentSupport_ = fragment;
        }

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
            // Returned so callers can chain post-launch actions on the originating context.
            return new PostActivityStarter(context);
        }

        /**
         * Stores the flag under IS_FROM_ORDER_DETAIL_EXTRA, which injectExtras_ reads in the
         * started activity.
         */
        public SelectCarTypeActivity_ .IntentBuilder_ isFromOrderDetail(boolean isFromOrderDetail) {
            return super.extra(IS_FROM_ORDER_DETAIL_EXTRA, isFromOrderDetail);
        }

    }

}
