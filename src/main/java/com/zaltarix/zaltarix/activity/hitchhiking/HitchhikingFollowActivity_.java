/*
 * The class the intent builders below start in place of HitchhikingFollowActivity: it fills the
 * inherited fields, sets the follow layout, binds its views and offers ways to launch the screen.
 * onCreate installs this instance's OnViewChangedNotifier, runs init_ (two string resources plus
 * the hitchhiking and city service beans), then the superclass onCreate, and then restores the
 * earlier notifier. Setting the content view fires the notifier, which calls onViewChanged to look
 * up the toolbar, list and empty text, hook the edit_tv click, and run initToolbar and afterViews
 * in that order.
 */
package com.zaltarix.zaltarix.activity.hitchhiking;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.CityService_;
import com.zaltarix.zaltarix.service.HitchhikingService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HitchhikingFollowActivity_
    extends HitchhikingFollowActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this activity alone; init_ registers the activity on it, and each setContentView
     * overload fires it so views are bound whichever overload is used.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration inside init_ land on this activity's notifier instead of
        // whichever one was current; restoring it afterwards leaves the shared static slot as it
        // was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so resources and service beans are already set when the
        // superclass setup uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called only after the superclass onCreate, so onViewChanged and afterViews see a fully
        // set-up activity.
        setContentView(R.layout.activity_hitchhiking_follow);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a view of the wrong type fails only at the caller's cast in
        // onViewChanged, as a ClassCastException.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        hitchhikingService = HitchhikingService_.getInstance_(this);
        cityService = CityService_.getInstance_(this);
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

    public static HitchhikingFollowActivity_.IntentBuilder_ intent(Context context) {
        return new HitchhikingFollowActivity_.IntentBuilder_(context);
    }

    public static HitchhikingFollowActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HitchhikingFollowActivity_.IntentBuilder_(fragment);
    }

    public static HitchhikingFollowActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HitchhikingFollowActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null if the layout lacks that id; only edit_tv is checked before use.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        list = (ListView) hasViews.internalFindViewById(R.id.list);
        empty_tv = (TextView) hasViews.internalFindViewById(R.id.empty_tv);
        View view_edit_tv = hasViews.internalFindViewById(R.id.edit_tv);
        if (view_edit_tv != null) {
            view_edit_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HitchhikingFollowActivity_.this.edit_tv();
                }
            });
        }
        // initToolbar goes first so afterViews already has a set-up toolbar.
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HitchhikingFollowActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HitchhikingFollowActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must be attached
            // when the builder is made.
            super(fragment.getActivity(), HitchhikingFollowActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HitchhikingFollowActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment wins over framework fragment, which wins over the context, so the
            // result returns to the fragment that asked for it.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A context that is not an Activity cannot receive a result, so the screen is only
                // started and requestCode goes unused.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
