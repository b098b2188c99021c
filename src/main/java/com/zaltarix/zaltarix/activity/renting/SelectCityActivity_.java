/*
 * AndroidAnnotations subclass of SelectCityActivity that wires up what the parent declares through
 * annotations: string resources, service and adapter beans, intent extras and views. onCreate runs
 * init_ while its own view-change notifier is installed. setContentView then fires that notifier,
 * and onViewChanged binds the three views, sets up the toolbar and calls afterViews. The nested
 * IntentBuilder_ writes extras under the same keys injectExtras_ reads, and starts the screen from
 * a context or from either kind of fragment.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.adapter.renting.CityListAdapter_;
import com.zaltarix.zaltarix.model.HitchhikingFollowListEntity;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.CityService_;
import com.zaltarix.zaltarix.service.HitchhikingService_;
import com.zaltarix.zaltarix.widget.SideBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectCityActivity_ extends SelectCityActivity implements HasViews, OnViewChangedListener {
    /**
     * The builder writes and injectExtras_ reads extras through these keys, so both sides must use
     * the same constant for an extra to arrive.
     */
    public static final String FOLLOW_ENTITY_EXTRA = "followEntity";
    public static final String M_EXPECTED_TAKE_AT_EXTRA = "mExpectedTakeAt";
    public static final String M_TAKE_CAR_STORE_ID_EXTRA = "mTakeCarStoreId";
    public static final String TYPE_EXTRA = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Swapping the notifier around init_ and super.onCreate makes the listener registration in
     * init_ land on this instance's notifier; the previous one is restored afterwards. The final
     * setContentView triggers onViewChanged, so afterViews runs at the end of onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.select_city_view);
    }

    /**
     * The cast is unchecked, so the caller's expected view type must match the view with that id.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Resources, beans and extras are all set here, before super.onCreate and before any view is
     * bound, so type and the other extras are in place when afterViews runs.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        selectCityTitle = resources_.getString(R.string.selectCityTitle);
        selectCityGPS = resources_.getString(R.string.selectCityGPS);
        selectCityPopular = resources_.getString(R.string.selectCityPopular);
        selectCityGPSShort = resources_.getString(R.string.selectCityGPSShort);
        selectCityPopularShort = resources_.getString(R.string.selectCityPopularShort);
        cityListAdapter = CityListAdapter_.getInstance_(this);
        cityService = CityService_.getInstance_(this);
        hitchhikingService = HitchhikingService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Each setContentView variant notifies after the content is set, so any later call rebinds the
     * views and runs afterViews again.
     */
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

    /**
     * Each factory returns a builder whose extra setters chain before start or startForResult.
     */
    public static SelectCityActivity_.IntentBuilder_ intent(Context context) {
        return new SelectCityActivity_.IntentBuilder_(context);
    }

    public static SelectCityActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SelectCityActivity_.IntentBuilder_(fragment);
    }

    public static SelectCityActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SelectCityActivity_.IntentBuilder_(fragment);
    }

    /**
     * initToolbar runs before afterViews, and the three views are bound first, so the parent's
     * setup can use them.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        sideBar = ((SideBar) hasViews.internalFindViewById(R.id.sideBar));
        keyword_et = ((EditText) hasViews.internalFindViewById(R.id.keyword_et));
        initToolbar();
        afterViews();
    }

    /**
     * Only keys that are present overwrite their fields; without a type key, type stays 0, which
     * the parent treats as the default city list with GPS and popular rows.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(FOLLOW_ENTITY_EXTRA)) {
                followEntity = ((HitchhikingFollowListEntity.ResultEntity) extras_.getSerializable(FOLLOW_ENTITY_EXTRA));
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
            if (extras_.containsKey(M_TAKE_CAR_STORE_ID_EXTRA)) {
                mTakeCarStoreId = extras_.getString(M_TAKE_CAR_STORE_ID_EXTRA);
            }
            if (extras_.containsKey(M_EXPECTED_TAKE_AT_EXTRA)) {
                mExpectedTakeAt = extras_.getString(M_EXPECTED_TAKE_AT_EXTRA);
            }
        }
    }

    /**
     * A new intent refreshes the extra fields only; the list already loaded is not rebuilt.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Builds the launch intent; the fragment fields decide who receives the result in
     * startForResult.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<SelectCityActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelectCityActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context and keeps the fragment so the result is
         * delivered to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SelectCityActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SelectCityActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context.
         * A context that is not an Activity can only start the screen without a result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * These setters store values under the keys injectExtras_ reads; followEntity goes in as a
         * Serializable extra.
         */
        public SelectCityActivity_.IntentBuilder_ followEntity(HitchhikingFollowListEntity.ResultEntity followEntity) {
            return (SelectCityActivity_.IntentBuilder_) super.extra(FOLLOW_ENTITY_EXTRA, followEntity);
        }

        public SelectCityActivity_.IntentBuilder_ type(int type) {
            return (SelectCityActivity_.IntentBuilder_) super.extra(TYPE_EXTRA, type);
        }

        public SelectCityActivity_.IntentBuilder_ mTakeCarStoreId(String mTakeCarStoreId) {
            return (SelectCityActivity_.IntentBuilder_) super.extra(M_TAKE_CAR_STORE_ID_EXTRA, mTakeCarStoreId);
        }

        public SelectCityActivity_.IntentBuilder_ mExpectedTakeAt(String mExpectedTakeAt) {
            return (SelectCityActivity_.IntentBuilder_) super.extra(M_EXPECTED_TAKE_AT_EXTRA, mExpectedTakeAt);
        }
    }
}
