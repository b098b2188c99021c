/*
 * onCreate installs its own view notifier and reads strings and the url extra before the parent's
 * onCreate, then sets the layout. Every setContentView override notifies listeners, so
 * onViewChanged binds toolbar and picture, hooks the click to picture(), and only then calls
 * initToolbar and afterViews. The nested builder stores the url under the key url and starts the
 * screen from a context or a support fragment.
 */
package com.zaltarix.zaltarix.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects the url extra, strings and views into FullPicktureActivity; intents must target this class. */
public final class FullPicktureActivity_
    extends FullPicktureActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Intent key for the url; the builder writes it and injectExtras_ reads it.
     */
    public final static String URL_EXTRA = "url";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier while init_ registers its listener, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView triggers onViewChanged, so views are bound only after super.onCreate has
        // run.
        setContentView(R.layout.base_full_picture);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected view type is trusted.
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
        // Each content change reruns onViewChanged, rebinding the views and calling afterViews
        // again.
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

    public static FullPicktureActivity_.IntentBuilder_ intent(Context context) {
        return new FullPicktureActivity_.IntentBuilder_(context);
    }

    public static FullPicktureActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new FullPicktureActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field is null when the layout lacks its id; initToolbar then looks the toolbar up
        // itself and returns if it is still missing.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        picture = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.picture));
        if (picture != null) {
            picture.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FullPicktureActivity_.this.picture();
                }
            });
        }
        // Binding comes first because afterViews uses picture.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // url keeps its earlier value when the key is absent.
            if (extras_.containsKey(URL_EXTRA)) {
                url = extras_.getString(URL_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent updates url but does not reload the picture, since afterViews runs only on
        // a content change.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FullPicktureActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FullPicktureActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's current activity as the context.
            super(fragment.getActivity(), FullPicktureActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Started from a fragment, the result goes to that fragment; an Activity context uses
            // ActivityCompat; any other context just starts the screen, with no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public FullPicktureActivity_.IntentBuilder_ url(String url) {
            // Stores the url under URL_EXTRA and returns the builder for chaining.
            return super.extra(URL_EXTRA, url);
        }
    }
}
