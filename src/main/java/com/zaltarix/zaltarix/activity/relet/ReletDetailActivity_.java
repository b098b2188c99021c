/*
 * Subclass of ReletDetailActivity that fills in its fields and starts it with an order id.
 * onCreate makes this activity's own view notifier the current one and runs init_, which loads
 * strings, gets the order and relet service instances and reads the orderId extra. It then lets
 * the parent's onCreate run, restores the previous notifier and sets the layout. Setting the
 * content view fires the notifier, which calls onViewChanged to bind the views, attach click
 * handlers and run initToolbar and then afterViews. The nested IntentBuilder_ builds the launching
 * intent and picks how to start it.
 */
package com.zaltarix.zaltarix.activity.relet;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.ReletService_;
import com.zaltarix.zaltarix.widget.ListViewForScrollView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReletDetailActivity_ extends ReletDetailActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Extra key shared by IntentBuilder_.orderId, which writes it, and injectExtras_, which reads
     * it; changing it on only one side leaves orderId unset.
     */
    public static final String ORDER_ID_EXTRA = "orderId";
    /**
     * Per-instance notifier; only listeners registered while it is the current one, during init_,
     * receive onViewChanged when a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current and returns the old one;
        // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so
        // init_ must run inside this swap.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so services, strings and orderId are already set if the
        // parent's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so registrations made later elsewhere don't land on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only here, after the parent's onCreate, because the overridden
        // setContentView triggers onViewChanged.
        setContentView(com.zaltarix.zaltarix.R.layout.activity_relet_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type is whatever the assignment site expects, so a layout view of
        // another class throws ClassCastException there rather than here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(com.zaltarix.zaltarix.R.string.invalidToken);
        comRequestError = resources_.getString(com.zaltarix.zaltarix.R.string.comRequestError);
        sharedElement1 = resources_.getString(com.zaltarix.zaltarix.R.string.sharedElement1);
        orderService = OrderService_.getInstance_(this);
        reletService = ReletService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call, including a second setContentView, re-runs onViewChanged, which rebinds the
        // views and calls afterViews again.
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
     * Pick the overload that matches the caller, because the chosen one decides where
     * startForResult sends the result.
     */
    public static ReletDetailActivity_.IntentBuilder_ intent(Context context) {
        return new ReletDetailActivity_.IntentBuilder_(context);
    }

    public static ReletDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ReletDetailActivity_.IntentBuilder_(fragment);
    }

    public static ReletDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ReletDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is missing from the current layout, and the field is
        // assigned regardless.
        toolbar = ((Toolbar) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.toolbar));
        parent_layout = hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.parent_layout);
        car_type_name = ((TextView) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.car_type_name));
        xxxName = ((TextView) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.xxxName));
        carImage = ((SimpleDraweeView) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.carImage));
        take_day = ((TextView) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.take_day));
        take_hour = ((TextView) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.take_hour));
        return_day = ((TextView) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.return_day));
        return_hour = ((TextView) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.return_hour));
        duration = ((TextView) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.duration));
        discount_line = hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.discount_line);
        discount_title = hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.discount_title);
        discount_content = ((ListViewForScrollView) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.discount_content));
        additional_service_line = hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.additional_service_line);
        additional_service_title = hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.additional_service_title);
        additional_service_line_2 = hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.additional_service_line_2);
        additional_service_lv = ((ListViewForScrollView) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.additional_service_lv));
        totalPrice_ll = hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.totalPrice_ll);
        totalPrice_tv = ((TextView) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.totalPrice_tv));
        submit = ((TextView) hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.submit));
        // select_date gets no field; it is looked up only to attach the click handler, and is
        // skipped when the layout lacks it.
        View view_select_date = hasViews.internalFindViewById(com.zaltarix.zaltarix.R.id.select_date);
        if (view_select_date != null) {
            view_select_date.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    select_date();
                }
            });
        }
        if (submit != null) {
            submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    submit();
                }
            });
        }
        // initToolbar runs after the toolbar field is bound, and afterViews runs last, so it can
        // rely on every view field above.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // orderId is overwritten only when the key exists; with no extras or no key, the previous
        // value stays.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras from a new intent so orderId follows it; this method does nothing else,
        // so views are not rebound and afterViews is not re-run.
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<ReletDetailActivity_.IntentBuilder_> {

        /**
         * The matching constructor sets at most one of the two fragment fields; both null means
         * the launch goes through the Context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReletDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context for building the intent, and the
            // fragment itself is kept so the result goes back to it.
            super(fragment.getActivity(), ReletDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ReletDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Routing order is support fragment, then platform fragment, then an Activity context;
            // each of these delivers the result to its caller with requestCode.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // lastOptions are passed only on JELLY_BEAN and above, where the overload
                    // taking an options Bundle exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive results, so this branch starts the
                        // activity normally and requestCode is not used.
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

        public ReletDetailActivity_.IntentBuilder_ orderId(String orderId) {
            // Stores orderId under ORDER_ID_EXTRA and returns the builder for chaining, e.g.
            // intent(ctx).orderId("42").startForResult(1).
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

    }

}
