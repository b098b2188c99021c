/*
 * The class the intent builders below start in place of SelectDateActivity: it fills the inherited
 * fields and beans, reads the selectDate extra, sets the date layout and binds its views. onCreate
 * installs this instance's OnViewChangedNotifier, runs init_, then the superclass onCreate, then
 * restores the earlier notifier and sets the layout. That last step fires onViewChanged, which
 * finds the toolbar and sticky list and runs initToolbar and then afterViews. The builder's
 * selectDate method writes the same key that injectExtras_ reads, and setIntent reads it again
 * when a new intent arrives.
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.adapter.renting.SelectDateAdapter_;
import com.zaltarix.zaltarix.service.BaseDataService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class SelectDateActivity_
    extends SelectDateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Shared by the builder, which writes it, and injectExtras_, which reads it; changing one side
     * alone breaks the hand-off.
     */
    public final static String SELECT_DATE_EXTRA = "selectDate";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the registration in init_ land on this activity's notifier; the previous one is
        // put back after the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the superclass onCreate, so afterViews, which builds the day list, sees beans
        // and extras already in place.
        setContentView(R.layout.activity_select_date);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // The adapter and data service must exist before afterViews attaches one and calls the
        // other.
        selectDateAdapter = SelectDateAdapter_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        // Extras are read before super.onCreate, so selectDate is already known when the day list
        // is built.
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

    public static SelectDateActivity_.IntentBuilder_ intent(Context context) {
        return new SelectDateActivity_.IntentBuilder_(context);
    }

    public static SelectDateActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SelectDateActivity_.IntentBuilder_(fragment);
    }

    public static SelectDateActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SelectDateActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        // Null if the layout lacks this id, and afterViews then fails setting the adapter.
        list = (StickyListHeadersListView) hasViews.internalFindViewById(R.id.list);
        initToolbar();
        // initToolbar goes first so the toolbar is ready before afterViews.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Only a present key overwrites the field; with no extras selectDate stays null and no day
        // is marked.
        if (extras_ != null && extras_.containsKey(SELECT_DATE_EXTRA)) {
            selectDate = extras_.getString(SELECT_DATE_EXTRA);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras so a new intent replaces selectDate; the list already built is not
        // rebuilt here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SelectDateActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelectDateActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must be attached.
            super(fragment.getActivity(), SelectDateActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SelectDateActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then framework fragment, then the context, so the result
            // returns to the one that asked.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A non-Activity context can only start the screen, so no result comes back and
                // requestCode is unused.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public SelectDateActivity_.IntentBuilder_ selectDate(String selectDate) {
            // Stores the yyyy-MM-dd text under the shared key; passing null still puts the key,
            // and the screen then reads it as null.
            return super.extra(SELECT_DATE_EXTRA, selectDate);
        }
    }
}
