/*
 * Wires EasyRentActivity for AndroidAnnotations. onCreate injects the string resources, the
 * delayInSeconds extra and the three service beans before the base onCreate runs. Setting the
 * layout then fires onViewChanged, which binds every view field, attaches the click handlers, sets
 * up the toolbar and finally calls afterViews. All three setContentView overloads notify the
 * listener. IntentBuilder_ starts the screen, optionally with delayInSeconds.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.EasyRentService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects EasyRentActivity's resources, beans and extra and binds its views and clicks; start it through intent(). */
public final class EasyRentActivity_ extends EasyRentActivity implements HasViews, OnViewChangedListener {
    public static final String DELAY_IN_SECONDS_EXTRA = "delayInSeconds";
    /**
     * Holds this activity's view-changed listeners. onCreate makes it the current notifier while
     * init_ registers the activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps this notifier in, so the registration in init_ lands on it.
        // Restoring the previous one afterwards leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Injection runs before super.onCreate, so the fields are already set when the base
        // class's onCreate code runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which runs onViewChanged and with it
        // afterViews.
        setContentView(R.layout.activity_easy_rent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A wrong view type surfaces as a ClassCastException at the
        // explicit cast in onViewChanged.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        injectExtras_();
        personalCenterService = PersonalCenterService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        easyRentService = EasyRentService_.getInstance_(this);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // toolbar is an inherited field. It is bound here so that initToolbar below finds it.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        level_tv = (TextView) hasViews.internalFindViewById(R.id.level_tv);
        term_tv = (TextView) hasViews.internalFindViewById(R.id.term_tv);
        quota_tv = (TextView) hasViews.internalFindViewById(R.id.quota_tv);
        deposit_tv = (TextView) hasViews.internalFindViewById(R.id.deposit_tv);
        upgrade_tv = (TextView) hasViews.internalFindViewById(R.id.upgrade_tv);
        new_upgrade_tv = (TextView) hasViews.internalFindViewById(R.id.new_upgrade_tv);
        continue_tv = (TextView) hasViews.internalFindViewById(R.id.continue_tv);
        refund_tv = (TextView) hasViews.internalFindViewById(R.id.refund_tv);
        benefits_ll = (LinearLayout) hasViews.internalFindViewById(R.id.benefits_ll);
        apply_btn = hasViews.internalFindViewById(R.id.apply_btn);
        // A view missing from the layout comes back null, and its field stays null with no
        // listener.
        if (apply_btn != null) {
            apply_btn.setOnClickListener(view -> EasyRentActivity_.this.apply_btn());
        }
        if (upgrade_tv != null) {
            upgrade_tv.setOnClickListener(view -> EasyRentActivity_.this.upgrade_tv());
        }
        if (new_upgrade_tv != null) {
            new_upgrade_tv.setOnClickListener(view -> EasyRentActivity_.this.new_upgrade_tv());
        }
        if (continue_tv != null) {
            continue_tv.setOnClickListener(view -> EasyRentActivity_.this.continue_tv());
        }
        if (refund_tv != null) {
            refund_tv.setOnClickListener(view -> EasyRentActivity_.this.refund_tv());
        }
        // The toolbar and all view fields are bound before afterViews starts the loads.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without the key, delayInSeconds keeps its previous value, which is 0 on a fresh
        // instance.
        if (extras_ != null && extras_.containsKey(DELAY_IN_SECONDS_EXTRA)) {
            delayInSeconds = extras_.getInt(DELAY_IN_SECONDS_EXTRA);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are read again, so a new intent set on this instance updates delayInSeconds.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EasyRentActivity_.class);
        }

        /**
         * A fragment start uses the fragment's activity as context and sends the result back to
         * the fragment.
         */
        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EasyRentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result goes to the fragment when the builder came from one, otherwise to an
            // Activity context. A plain context only starts the screen, and requestCode is
            // dropped.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ delayInSeconds(int delayInSeconds) {
            // Stores the int under DELAY_IN_SECONDS_EXTRA, the key that injectExtras_ reads.
            return super.extra(DELAY_IN_SECONDS_EXTRA, delayInSeconds);
        }
    }
}
