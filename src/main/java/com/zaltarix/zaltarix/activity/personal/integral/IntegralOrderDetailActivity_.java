/*
 * Fills IntegralOrderDetailActivity in a fixed order. First, init_ reads the strings and the
 * integral_no extra before the base onCreate runs. Setting the layout then fires the notifier,
 * whose onViewChanged binds toolbar and detail_tv and only then calls initToolbar and afterViews.
 * Each activity has its own notifier, swapped in around init_ so the listener registration lands
 * on it. The nested IntentBuilder_ starts this screen from a Context or a support Fragment, with
 * the number under INTEGRAL_NO_EXTRA.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects the extra and strings into IntegralOrderDetailActivity, sets its layout and binds its views. */
public final class IntegralOrderDetailActivity_
    extends IntegralOrderDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Shared by injectExtras_ and IntentBuilder_.integral_no, so a caller and this screen agree on
     * the key.
     */
    public final static String INTEGRAL_NO_EXTRA = "integral_no";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one, so
        // registerOnViewChangedListener inside init_ attaches to it. The previous notifier is put
        // back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the swap, so the overridden setContentView notifies this activity's own
        // notifier, and the views are bound with the extras already in place.
        setContentView(R.layout.activity_integral_order_detail);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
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

    public static IntegralOrderDetailActivity_.IntentBuilder_ intent(Context context) {
        return new IntegralOrderDetailActivity_.IntentBuilder_(context);
    }

    public static IntegralOrderDetailActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new IntegralOrderDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        detail_tv = ((TextView) hasViews.internalFindViewById(R.id.detail_tv));
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // A missing key, or no extras at all, leaves integral_no as it was: null on a fresh start.
        if (extras_!= null && extras_.containsKey(INTEGRAL_NO_EXTRA)) {
            integral_no = extras_.getString(INTEGRAL_NO_EXTRA);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the field follows a new intent. The views and the request come from onViewChanged,
        // which is not run again here.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntegralOrderDetailActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, IntegralOrderDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the context for the intent. The fragment is kept so
            // results go back to it.
            super(fragment.getActivity(), IntegralOrderDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment start comes first, so the fragment's onActivityResult gets requestCode.
            // An Activity context comes next. Any other context starts the screen with no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntegralOrderDetailActivity_.IntentBuilder_ integral_no(String integral_no) {
            return super.extra(INTEGRAL_NO_EXTRA, integral_no);
        }
    }
}
