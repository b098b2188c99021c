/*
 * Subclass of OtherSelectActivity that injects its fields and builds its launch intent. onCreate
 * makes this activity's own notifier current and runs init_, which loads two strings, gets the
 * BaseService and CarTypeDao instances and reads the channel extra. It then lets the parent's
 * onCreate run, restores the old notifier and sets the layout. Setting any content view fires
 * onViewChanged, which binds the toolbar, header, tabs and pager and then calls initToolbar and
 * afterViews. IntentBuilder_ writes the extra and chooses how to start the screen.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao_;
import com.zaltarix.zaltarix.service.BaseService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OtherSelectActivity_
        extends OtherSelectActivity
        implements HasViews, OnViewChangedListener {

    /**
     * IntentBuilder_.easyRentOrderChannelId4DayPrice writes this key and injectExtras_ reads it,
     * so both sides must use this same constant.
     */
    public static final String EASY_RENT_ORDER_CHANNEL_ID4_DAY_PRICE_EXTRA = "easyRentOrderChannelId4DayPrice";
    /**
     * Holds the listener registered during init_ and calls its onViewChanged each time
     * setContentView runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to whichever notifier is current, so this swap must wrap
        // init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The beans and the extra are set before the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent's onCreate, and view binding and afterViews are
        // triggered from here.
        setContentView(R.layout.other_select_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another class fails at the assignment site with
        // ClassCastException.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        baseService = BaseService_.getInstance_(this);
        carTypeDao = CarTypeDao_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call re-runs onViewChanged, which rebinds the views and runs afterViews again.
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
     * Overloads per caller kind; the chosen one decides where startForResult sends the result.
     */
    public static OtherSelectActivity_.IntentBuilder_ intent(Context context) {
        return new OtherSelectActivity_.IntentBuilder_(context);
    }

    public static OtherSelectActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new OtherSelectActivity_.IntentBuilder_(fragment);
    }

    public static OtherSelectActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new OtherSelectActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null for an id absent from the layout; nothing is checked here, and
        // afterViews uses these fields directly.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        carImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.carImage));
        typeName = ((TextView) hasViews.internalFindViewById(R.id.typeName));
        memo = ((TextView) hasViews.internalFindViewById(R.id.memo));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tabLayout));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        // toolbar is bound before initToolbar runs, and afterViews comes last so the header, tabs
        // and pager are already set.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // Leaves the field unchanged when there are no extras or no matching key.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EASY_RENT_ORDER_CHANNEL_ID4_DAY_PRICE_EXTRA)) {
                easyRentOrderChannelId4DayPrice = extras_.getString(EASY_RENT_ORDER_CHANNEL_ID4_DAY_PRICE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes only the field from the new intent; the header and tabs are not rebuilt here.
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<OtherSelectActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OtherSelectActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), OtherSelectActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), OtherSelectActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then platform fragment, then an Activity context; each of
            // these paths delivers the result to its caller.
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
                        // A non-Activity context starts the screen without a request code, so no
                        // result comes back.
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
         * Puts the value under the extra key and returns the builder for chaining.
         */
        public OtherSelectActivity_.IntentBuilder_ easyRentOrderChannelId4DayPrice(String easyRentOrderChannelId4DayPrice) {
            return super.extra(EASY_RENT_ORDER_CHANNEL_ID4_DAY_PRICE_EXTRA, easyRentOrderChannelId4DayPrice);
        }

    }

}
