/*
 * Performs the injection declared on LongRentCarTypeActivity. On create it loads two string
 * resources, obtains the LongRentService instance and reads the cityId extra. Once the content
 * view is set, it binds both RecyclerViews and calls afterViews. Each setContentView overload
 * notifies this instance's OnViewChangedNotifier, which calls back onViewChanged. IntentBuilder_
 * stores cityId under CITY_ID_EXTRA, and injectExtras_ reads it back under the same key.
 */
package com.zaltarix.zaltarix.activity.longrent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.LongRentService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LongRentCarTypeActivity_
    extends LongRentCarTypeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. onCreate makes it the current one, so the registration in init_ lands
     * here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Key shared by the builder's cityId setter and injectExtras_. If only one side changed,
     * cityId would never be assigned on arrival.
     */
    public final static String CITY_ID_EXTRA = "cityId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous global notifier, which is put back after
        // super.onCreate. Listeners registered during init_ therefore go only to this activity's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so longRentService and cityId are already set when
        // base-class onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so views are bound and afterViews runs only
        // here, after the notifier has been restored.
        setContentView(R.layout.long_rent_car_type_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast, so a view of the wrong type surfaces only at the caller's cast in
        // onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        longRentService = LongRentService_.getInstance_(this);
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

    public static LongRentCarTypeActivity_.IntentBuilder_ intent(android.content.Context context) {
        return new LongRentCarTypeActivity_.IntentBuilder_(context);
    }

    public static LongRentCarTypeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new LongRentCarTypeActivity_.IntentBuilder_(supportFragment);
    }

    public static LongRentCarTypeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LongRentCarTypeActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both RecyclerViews are bound before initToolbar and afterViews, so the data callback can
        // attach adapters to them.
        recyclerViewLeft = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerViewLeft));
        recyclerViewRight = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerViewRight));
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras, or without the key, cityId keeps its current value, which is null on
        // first creation.
        if (extras_!= null) {
            if (extras_.containsKey(CITY_ID_EXTRA)) {
                cityId = extras_.getString(CITY_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replaced intent re-reads cityId, but afterViews is not called again, so loaded car
        // types are not refreshed by this alone.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LongRentCarTypeActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LongRentCarTypeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LongRentCarTypeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LongRentCarTypeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is chosen in this order: support fragment, platform fragment, then
            // an Activity context. The support-fragment call passes no lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive results, so it falls
                        // back to a plain start and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public LongRentCarTypeActivity_.IntentBuilder_ cityId(String cityId) {
            return ((LongRentCarTypeActivity_.IntentBuilder_) super.extra(CITY_ID_EXTRA, cityId));
        }

    }

}
