/*
 * StoreDetailActivity is started as this subclass, which fills the injected fields and the
 * store_id extra, hooks up the click listeners, and calls initToolbar and afterViews once a
 * content view is set. onCreate makes this instance's notifier current, runs init_, and then runs
 * the parent onCreate. That parent's setContentView call notifies listeners, which invokes
 * onViewChanged here. IntentBuilder_ builds the launch intent from a context or either kind of
 * fragment, carrying the store id under STORE_ID_EXTRA.
 */
package com.zaltarix.zaltarix.activity.store;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.StoreService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreDetailActivity_
    extends StoreDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the store_id builder method and injectExtras_; both must use the same name for
     * the id to arrive.
     */
    public final static String STORE_ID_EXTRA = "store_id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ has to run while this notifier is current, so that registerOnViewChangedListener
        // attaches this activity to it. The previous notifier is restored once super.onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Runs before the parent onCreate, so storeService, the two error strings and store_id are
     * already set when afterViews uses them.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        storeService = StoreService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload notifies listeners only after the layout is installed, so
        // onViewChanged can find the views.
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

    public static StoreDetailActivity_.IntentBuilder_ intent(Context context) {
        return new StoreDetailActivity_.IntentBuilder_(context);
    }

    public static StoreDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new StoreDetailActivity_.IntentBuilder_(fragment);
    }

    public static StoreDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new StoreDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id; listeners are attached only to
        // views that were found.
        View view_more = ((View) hasViews.internalFindViewById(R.id.more));
        View view_address = ((View) hasViews.internalFindViewById(R.id.address));
        View view_submit = ((View) hasViews.internalFindViewById(R.id.submit));
        View view_server = ((View) hasViews.internalFindViewById(R.id.server));
        if (view_more!= null) {
            view_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StoreDetailActivity_.this.more();
                }
            });
        }
        if (view_address!= null) {
            view_address.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StoreDetailActivity_.this.address();
                }
            });
        }
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StoreDetailActivity_.this.submit();
                }
            });
        }
        if (view_server!= null) {
            view_server.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StoreDetailActivity_.this.server();
                }
            });
        }
        // initToolbar runs before afterViews, and both run again on every setContentView call.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // When extras are absent or lack the key, store_id keeps its current value, which is null
        // on a first launch.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(STORE_ID_EXTRA)) {
                this.store_id = extras_.getString(STORE_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras whenever a new intent is set, so store_id follows the latest intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StoreDetailActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StoreDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's activity as the context and keeps the fragment, so
            // startForResult can route the result back to it.
            super(fragment.getActivity(), StoreDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StoreDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Precedence runs support fragment first, then platform fragment, then an Activity
            // context through ActivityCompat. Any other context falls back to a plain
            // startActivity without a request code.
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
            return new PostActivityStarter(context);
        }

        public StoreDetailActivity_.IntentBuilder_ store_id(String store_id) {
            return super.extra(STORE_ID_EXTRA, store_id);
        }

    }

}
