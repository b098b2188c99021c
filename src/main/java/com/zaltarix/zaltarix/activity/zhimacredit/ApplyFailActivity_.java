/*
 * Subclass of ApplyFailActivity that reads the meg extra, binds its views and click handler, and
 * builds launch intents. onCreate installs its own view-change notifier so that init_ registers
 * this activity on it while the superclass creates, then restores the previous notifier. The later
 * setContentView fires the notifier, and onViewChanged looks up the views, wires submit, and then
 * calls initToolbar and afterViews. IntentBuilder_ launches the screen from a context, a framework
 * fragment or a support fragment.
 */
package com.zaltarix.zaltarix.activity.zhimacredit;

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

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApplyFailActivity_
    extends ApplyFailActivity
    implements HasViews, OnViewChangedListener
{

    public final static String MEG_EXTRA = "meg";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier first means the registerOnViewChangedListener call inside init_
        // lands on this instance's notifier. Restoring it afterwards leaves any outer notifier as
        // it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_zhima_credit_apply_fail);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast to whatever view type the caller assigns. A mismatched type
        // fails with ClassCastException where the result is used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        injectExtras_();
    }

    /**
     * All three setContentView overrides notify listeners after the layout is attached, so the
     * views are rebound however the content is set.
     */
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

    public static ApplyFailActivity_.IntentBuilder_ intent(Context context) {
        return new ApplyFailActivity_.IntentBuilder_(context);
    }

    public static ApplyFailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ApplyFailActivity_.IntentBuilder_(fragment);
    }

    public static ApplyFailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ApplyFailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        message_tv = ((TextView) hasViews.internalFindViewById(R.id.message_tv));
        // Submit is optional in the layout. When the id is absent, no listener is attached and the
        // click method is never reached.
        View view_submit = hasViews.internalFindViewById(R.id.submit);
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ApplyFailActivity_ .this.submit();
                }

            });
        }
        // These calls run after every field is assigned, so afterViews can write meg into
        // message_tv with the view already found.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // When the key is missing, or there are no extras at all, meg keeps its current value,
            // which is null on first creation.
            if (extras_.containsKey(MEG_EXTRA)) {
                meg = extras_.getString(MEG_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // This re-reads extras so meg reflects the new intent; message_tv is not refreshed here.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ApplyFailActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on the constructor. Both stay null
         * when the builder is created from a Context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ApplyFailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ApplyFailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ApplyFailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch priority is support fragment, then framework fragment, then an Activity
            // context with a request code. A plain Context cannot return a result, so the intent
            // is simply started and the request code is dropped. Options are passed only on API 16
            // and above.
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

        public ApplyFailActivity_.IntentBuilder_ meg(String meg) {
            // Stores the text under MEG_EXTRA, the same key injectExtras_ reads.
            return super.extra(MEG_EXTRA, meg);
        }

    }

}
