/*
 * Subclass that does the injection for SelectStoreActivity. In onCreate it makes its own view
 * notifier current and, in init_, reads two strings, fetches the service and DAO instances and
 * copies the intent extras into fields, all before super.onCreate. setContentView then notifies
 * this class, and onViewChanged finds the three views, sets up the toolbar and calls afterViews.
 * IntentBuilder_ writes extras under the same keys that injectExtras_ reads, so the fields set
 * when launching match those read when starting.
 */
package com.zaltarix.zaltarix.activity.hitchhiking;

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
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.model.HitchhikingDetail;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.StoreService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectStoreActivity_ extends SelectStoreActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys match the field names; the builder and injectExtras_ must use the same key for each
     * value to arrive.
     */
    public final static String M_CITY_ID_EXTRA = "mCityId";
    public final static String M_EXPECTED_TAKE_AT_EXTRA = "mExpectedTakeAt";
    public final static String M_HITCHHIKING_DETAIL_EXTRA = "mHitchhikingDetail";
    public final static String M_RETURN_CAR_CITY_ID_EXTRA = "mReturnCarCityId";
    public final static String M_TAKE_CAR_STORE_ID_EXTRA = "mTakeCarStoreId";
    public final static String M_TYPE_EXTRA = "mType";
    public final static String ORDER_DETAIL_ENTITY_EXTRA = "orderDetailEntity";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ attaches to whichever notifier is current. This
        // activity's notifier is made current for that step, and the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that the services and extras are already set when the base
        // class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last; this fires onViewChanged, so afterViews runs inside onCreate
        // with every field and view ready.
        setContentView(R.layout.activity_select_store);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Makes this activity the listener that the notifier calls once a layout is set.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        baseService = BaseService_.getInstance_(this);
        storeDao = StoreDao_.getInstance_(this);
        storeService = StoreService_.getInstance_(this);
        // Extras go in last, after the services, so afterViews sees both.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so the views get bound whichever one is used.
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

    public static SelectStoreActivity_.IntentBuilder_ intent(Context context) {
        return new SelectStoreActivity_.IntentBuilder_(context);
    }

    public static SelectStoreActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SelectStoreActivity_.IntentBuilder_(fragment);
    }

    public static SelectStoreActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SelectStoreActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up before initToolbar and afterViews, because both use them.
        keyword_et = ((EditText) hasViews.internalFindViewById(R.id.keyword_et));
        title_lv = ((ListView) hasViews.internalFindViewById(R.id.title_lv));
        content_lv = ((ListView) hasViews.internalFindViewById(R.id.content_lv));
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // A missing key leaves that field unchanged. For example, with no type extra, mType stays
        // 0, which none of the SelectStoreType values match.
        if (extras_!= null) {
            if (extras_.containsKey(M_CITY_ID_EXTRA)) {
                mCityId = extras_.getString(M_CITY_ID_EXTRA);
            }
            if (extras_.containsKey(M_RETURN_CAR_CITY_ID_EXTRA)) {
                mReturnCarCityId = extras_.getString(M_RETURN_CAR_CITY_ID_EXTRA);
            }
            if (extras_.containsKey(M_TAKE_CAR_STORE_ID_EXTRA)) {
                mTakeCarStoreId = extras_.getString(M_TAKE_CAR_STORE_ID_EXTRA);
            }
            if (extras_.containsKey(M_EXPECTED_TAKE_AT_EXTRA)) {
                mExpectedTakeAt = extras_.getString(M_EXPECTED_TAKE_AT_EXTRA);
            }
            if (extras_.containsKey(M_TYPE_EXTRA)) {
                mType = extras_.getInt(M_TYPE_EXTRA);
            }
            if (extras_.containsKey(M_HITCHHIKING_DETAIL_EXTRA)) {
                mHitchhikingDetail = ((HitchhikingDetail.ResultEntity.FreeRidesEntity) extras_.getSerializable(M_HITCHHIKING_DETAIL_EXTRA));
            }
            if (extras_.containsKey(ORDER_DETAIL_ENTITY_EXTRA)) {
                orderDetailEntity = ((OrderDetail.ResultEntity) extras_.getSerializable(ORDER_DETAIL_ENTITY_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent copies its extras into the fields again. afterViews is not run again here,
        // so the lists keep their current data.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SelectStoreActivity_.IntentBuilder_>
    {

        /**
         * Set only by the matching constructor, so at most one of these two is non-null.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelectStoreActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SelectStoreActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SelectStoreActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launches from the support fragment, then the platform fragment, then an Activity
            // context. A plain context can only use startActivity, so there the request code is
            // dropped and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can chain a step after the launch.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores one extra under its key and returns the builder, so calls can be
         * chained as the startActivity helpers do.
         */
        public SelectStoreActivity_.IntentBuilder_ mCityId(String mCityId) {
            return ((SelectStoreActivity_.IntentBuilder_) super.extra(M_CITY_ID_EXTRA, mCityId));
        }

        public SelectStoreActivity_.IntentBuilder_ mReturnCarCityId(String mReturnCarCityId) {
            return ((SelectStoreActivity_.IntentBuilder_) super.extra(M_RETURN_CAR_CITY_ID_EXTRA, mReturnCarCityId));
        }

        public SelectStoreActivity_.IntentBuilder_ mTakeCarStoreId(String mTakeCarStoreId) {
            return ((SelectStoreActivity_.IntentBuilder_) super.extra(M_TAKE_CAR_STORE_ID_EXTRA, mTakeCarStoreId));
        }

        public SelectStoreActivity_.IntentBuilder_ mExpectedTakeAt(String mExpectedTakeAt) {
            return ((SelectStoreActivity_.IntentBuilder_) super.extra(M_EXPECTED_TAKE_AT_EXTRA, mExpectedTakeAt));
        }

        public SelectStoreActivity_.IntentBuilder_ mType(int mType) {
            return ((SelectStoreActivity_.IntentBuilder_) super.extra(M_TYPE_EXTRA, mType));
        }

        public SelectStoreActivity_.IntentBuilder_ mHitchhikingDetail(HitchhikingDetail.ResultEntity.FreeRidesEntity mHitchhikingDetail) {
            return ((SelectStoreActivity_.IntentBuilder_) super.extra(M_HITCHHIKING_DETAIL_EXTRA, mHitchhikingDetail));
        }

        /**
         * The order entity is stored as a Serializable extra; injectExtras_ reads it back with
         * getSerializable under the same key.
         */
        public SelectStoreActivity_.IntentBuilder_ orderDetailEntity(OrderDetail.ResultEntity orderDetailEntity) {
            return ((SelectStoreActivity_.IntentBuilder_) super.extra(ORDER_DETAIL_ENTITY_EXTRA, orderDetailEntity));
        }

    }

}
