/*
 * SearchStoreActivity_ is the class the intent builder targets when the screen is launched. It
 * fills SearchStoreActivity's beans and intent extras, binds its views once the layout is set, and
 * then runs afterViews. onCreate injects before super.onCreate and sets the layout after it. Each
 * setContentView overload triggers onViewChanged, which finds the views, wires the city button,
 * and calls initToolbar and then afterViews. IntentBuilder_ writes the same extra keys that
 * injectExtras_ reads back, and starts the screen in a way that depends on what launched it.
 */
package com.zaltarix.zaltarix.activity.store.searchstore;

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
import android.widget.EditText;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.service.AreaService_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.StoreService_;
import com.zaltarix.zaltarix.umeng.CountEvent_;
import com.rey.material.widget.Button;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchStoreActivity_
    extends SearchStoreActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle keys read by injectExtras_; the IntentBuilder_ setters write the same literal
     * strings.
     */
    public final static String TYPE_EXTRA = "type";
    public final static String ORDER_ID_EXTRA = "order_id";
    public final static String M_CITY_EXTRA = "mCity";
    /**
     * Holds the view listeners registered for this activity and tells them when a layout is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier while init_ runs, so its registerOnViewChangedListener
        // call attaches here, and then restores whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged and thus afterViews, so the beans and extras are
        // already in place by then.
        setContentView(R.layout.activity_search_store);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type fails only where the view is later used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Two resource strings are loaded into fields declared in a superclass.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        countEvent = CountEvent_.getInstance_(this);
        areaService = AreaService_.getInstance_(this);
        cache = Cache_.getInstance_(this);
        storeDao = StoreDao_.getInstance_(this);
        storeService = StoreService_.getInstance_(this);
        baseService = BaseService_.getInstance_(this);
        orderService = OrderService_.getInstance_(this);
        cityDao = CityDao_.getInstance_(this);
        // Extras are read last in init_, still before super.onCreate and before the layout
        // triggers afterViews.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies after the layout is in place, so views are found
        // whichever overload is used.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Finds each view by id; the click listener is attached only if the layout has an
        // operation view. initToolbar runs before afterViews.
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        keyword_et = hasViews.internalFindViewById(R.id.keyword_et);
        viewPager = hasViews.internalFindViewById(R.id.viewPager);
        operation = hasViews.internalFindViewById(R.id.operation);
        tabLayout = hasViews.internalFindViewById(R.id.tabLayout);
        if (operation!= null) {
            operation.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SearchStoreActivity_.this.operation();
                }
            });
        }
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // Only keys that are present overwrite fields: with no type, the default 1 stays, and a
        // missing order_id or mCity keeps its current value.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = (extras_.getInt(TYPE_EXTRA));
            }
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                order_id = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(M_CITY_EXTRA)) {
                mCity = ((City) extras_.getSerializable(M_CITY_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reads the extras again from the new intent, so a replacement intent updates type,
        // order_id and mCity.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SearchStoreActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SearchStoreActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SearchStoreActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SearchStoreActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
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
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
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

        /**
         * Each setter stores one extra under the key that injectExtras_ reads and returns the
         * builder for chaining.
         */
        public IntentBuilder_ type(int type) {
            return super.extra("type", type);
        }

        public IntentBuilder_ order_id(String order_id) {
            return super.extra("order_id", order_id);
        }

        public IntentBuilder_ mCity(City mCity) {
            return super.extra("mCity", mCity);
        }

    }

}
