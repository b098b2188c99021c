/*
 * Builds the rental time-selection screen on top of RentSelectTimeActivity: before the
 * superclass's onCreate runs, it reads string resources, fetches service and DAO instances, and
 * copies intent extras into inherited fields. Setting the layout fires a view-changed
 * notification. That notification binds the views, wires three click handlers and then calls
 * initToolbar and afterViews, so those two always see bound views. Each click handler calls a
 * superclass action and then reports the click to AspectJListener. The nested IntentBuilder_
 * writes extras under the same keys that injectExtras_ reads, so a launcher and this screen agree
 * on names.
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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.adapter.renting.SelectDateAdapter_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.ComputeReturnTimeService_;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.StoreBookingTimeService_;
import com.zaltarix.zaltarix.utils.AspectJListener;
import com.rey.material.widget.Button;

import java.util.Calendar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class RentSelectTimeActivity_
    extends RentSelectTimeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_ and fires onViewChanged whenever any
     * setContentView overload runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * These keys are shared by the IntentBuilder_ setters and injectExtras_. Changing a value
     * keeps those two consistent, but intents built elsewhere with the old literal would no longer
     * be read.
     */
    public final static String TAKE_TIME_EXTRA = "takeTimeExtra";
    public final static String RETURN_TIME_EXTRA = "returnTimeExtra";
    public final static String M_TAKE_STORE_ID_EXTRA = "mTakeStoreId";
    public final static String M_RETURN_STORE_ID_EXTRA = "mReturnStoreId";
    public final static String ORDER_ID_EXTRA = "orderId";
    public final static String PROMOTION_ID_EXTRA = "promotion_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier as the current one, so the registration inside init_
        // lands on it. The previous notifier is returned so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so resources, services and extras are already set when the
        // superclass's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier, so registrations made after this point no longer go to
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last. The overridden setContentView notifies listeners, which runs
        // onViewChanged and, from there, afterViews.
        setContentView(R.layout.activity_select_time);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier look views up through this activity. It returns null when the id is
        // not in the current layout.
        return findViewById(id);
    }

    /**
     * Fills inherited fields. It is called from onCreate before any layout exists, so it must not
     * touch views.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        selectDateAdapter = SelectDateAdapter_.getInstance_(this);
        computeReturnTimeService = ComputeReturnTimeService_.getInstance_(this);
        preferenceDao = PreferenceDao_.getInstance_(this);
        baseService = BaseService_.getInstance_(this);
        orderService = OrderService_.getInstance_(this);
        storeBookingTimeService = StoreBookingTimeService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Because every layout change notifies, onViewChanged runs again on each setContentView
        // call, and so do initToolbar and afterViews.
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
     * Entry points for launching this screen; each returns a builder bound to the given context or
     * fragment.
     */
    public static RentSelectTimeActivity_.IntentBuilder_ intent(Context context) {
        return new RentSelectTimeActivity_.IntentBuilder_(context);
    }

    public static RentSelectTimeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RentSelectTimeActivity_.IntentBuilder_(fragment);
    }

    public static RentSelectTimeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RentSelectTimeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views absent from the layout come back null. The fields are assigned anyway, while the
        // listeners below are attached only to views that exist.
        submit = ((Button) hasViews.internalFindViewById(R.id.submit));
        viewTake1 = ((TextView) hasViews.internalFindViewById(R.id.viewTake1));
        viewTake2 = ((TextView) hasViews.internalFindViewById(R.id.viewTake2));
        viewTake3 = ((TextView) hasViews.internalFindViewById(R.id.viewTake3));
        viewReturn1 = ((TextView) hasViews.internalFindViewById(R.id.viewReturn1));
        viewReturn2 = ((TextView) hasViews.internalFindViewById(R.id.viewReturn2));
        viewReturn3 = ((TextView) hasViews.internalFindViewById(R.id.viewReturn3));
        rentingData = ((TextView) hasViews.internalFindViewById(R.id.rentingData));
        list = ((StickyListHeadersListView) hasViews.internalFindViewById(R.id.list));
        viewTake4 = ((TextView) hasViews.internalFindViewById(R.id.viewTake4));
        viewReturn4 = ((TextView) hasViews.internalFindViewById(R.id.viewReturn4));
        select_time_activity = hasViews.internalFindViewById(R.id.select_time_activity);
        // The two layout containers are kept only as locals, used just to attach their click
        // handlers.
        View view_takeTimeLayout = hasViews.internalFindViewById(R.id.takeTimeLayout);
        View view_returnTimeLayout = hasViews.internalFindViewById(R.id.returnTimeLayout);
        if (submit != null) {
            submit.setOnClickListener(new View.OnClickListener() {
                private JoinPoint.StaticPart ajc$tjp_0 = null;

                @Override
                public void onClick(View view) {
                    // join point handed to the click aspect once the handler has run
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                    // The aspect callback sits in finally, so afterOnClick runs even when submit
                    // throws; the exception still propagates afterwards.
                    try {
                        RentSelectTimeActivity_.this.submit();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }

                {
                    // ajc$tjp_0 is filled once, when the listener is created, so it is set before
                    // any click can build a join point from it.
                    ajc$preClinit();
                }

                private void ajc$preClinit() {
                    Factory factory = new Factory("RentSelectTimeActivity_.java", getClass());
                    // Describes this listener's public onClick(View) method for the join point. It
                    // is built once per listener instance, not once per click.
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.renting.RentSelectTimeActivity_$1", "android.view.View", "view", "", "void"), 129);
                }
            }
            );
        }
        // The take-time and return-time handlers follow the same pattern as the submit handler,
        // calling takeTimeLayout and returnTimeLayout on the activity.
        if (view_takeTimeLayout!= null) {
            view_takeTimeLayout.setOnClickListener(new View.OnClickListener() {
                private JoinPoint.StaticPart ajc$tjp_0 = null;

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        RentSelectTimeActivity_.this.takeTimeLayout();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }

                {
                    ajc$preClinit();
                }

                private void ajc$preClinit() {
                    Factory factory = new Factory("RentSelectTimeActivity_.java", getClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.renting.RentSelectTimeActivity_$2", "android.view.View", "view", "", "void"), 139);
                }
            }
            );
        }
        if (view_returnTimeLayout!= null) {
            view_returnTimeLayout.setOnClickListener(new View.OnClickListener() {
                private JoinPoint.StaticPart ajc$tjp_0 = null;

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        RentSelectTimeActivity_.this.returnTimeLayout();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }

                {
                    ajc$preClinit();
                }

                private void ajc$preClinit() {
                    Factory factory = new Factory("RentSelectTimeActivity_.java", getClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.renting.RentSelectTimeActivity_$3", "android.view.View", "view", "", "void"), 149);
                }
            }
            );
        }
        // Runs only after all fields and listeners above are set, so toolbar setup and afterViews
        // can rely on them.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // getIntent returns whichever intent is current, so after setIntent this reads the
        // replacement.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each field is written only when its key is present. A missing key keeps the previous
            // value; for example, a new intent without orderId leaves the earlier orderId in
            // place. A present key with a null value sets the field to null.
            if (extras_.containsKey(TAKE_TIME_EXTRA)) {
                // The stored value is cast to Calendar, so an extra of another Serializable type
                // under this key throws ClassCastException here.
                takeTimeExtra = ((Calendar) extras_.getSerializable(TAKE_TIME_EXTRA));
            }
            if (extras_.containsKey(RETURN_TIME_EXTRA)) {
                returnTimeExtra = ((Calendar) extras_.getSerializable(RETURN_TIME_EXTRA));
            }
            if (extras_.containsKey(M_TAKE_STORE_ID_EXTRA)) {
                mTakeStoreId = extras_.getString(M_TAKE_STORE_ID_EXTRA);
            }
            if (extras_.containsKey(M_RETURN_STORE_ID_EXTRA)) {
                mReturnStoreId = extras_.getString(M_RETURN_STORE_ID_EXTRA);
            }
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(PROMOTION_ID_EXTRA)) {
                promotion_id = extras_.getString(PROMOTION_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so the fields follow the replacement intent, under the same key-present
        // rule as above.
        injectExtras_();
    }

    /**
     * A chainable builder holding an Intent aimed at this activity. At most one of the two
     * fragment fields is set, depending on which constructor was used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<RentSelectTimeActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RentSelectTimeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context; getActivity returns null
            // for a fragment not attached to an activity.
            super(fragment.getActivity(), RentSelectTimeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RentSelectTimeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so the request code is
                        // dropped and the activity is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public RentSelectTimeActivity_.IntentBuilder_ takeTimeExtra(Calendar takeTimeExtra) {
            // Stores the Calendar as a Serializable extra under the key that injectExtras_ reads
            // back.
            return super.extra(TAKE_TIME_EXTRA, takeTimeExtra);
        }

        public RentSelectTimeActivity_.IntentBuilder_ returnTimeExtra(Calendar returnTimeExtra) {
            return super.extra(RETURN_TIME_EXTRA, returnTimeExtra);
        }

        public RentSelectTimeActivity_.IntentBuilder_ mTakeStoreId(String mTakeStoreId) {
            return super.extra(M_TAKE_STORE_ID_EXTRA, mTakeStoreId);
        }

        public RentSelectTimeActivity_.IntentBuilder_ mReturnStoreId(String mReturnStoreId) {
            return super.extra(M_RETURN_STORE_ID_EXTRA, mReturnStoreId);
        }

        public RentSelectTimeActivity_.IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

        public RentSelectTimeActivity_.IntentBuilder_ promotion_id(String promotion_id) {
            return super.extra(PROMOTION_ID_EXTRA, promotion_id);
        }

    }

}
