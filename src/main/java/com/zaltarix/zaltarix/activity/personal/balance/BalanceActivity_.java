/*
 * Prepares the balance screen: loads two error strings before the screen's own onCreate, and binds
 * the toolbar and calls initToolbar each time content is set. The notifier swap in onCreate ties
 * init_'s listener registration to this activity's own notifier, and every setContentView overload
 * fires that notifier. IntentBuilder_ launches the screen from a Context, a platform Fragment or
 * an androidx Fragment, and its startForResult picks the start call that matches whichever of
 * those it was built from.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BalanceActivity_
    extends BalanceActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the registerOnViewChangedListener call in init_ attach this activity to its own
        // notifier; the previous one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Searches the activity's window, so ids resolve only after some content has been set; an
        // absent id yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Resource strings are read before super.onCreate so the superclass can already use them.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is in place, so onViewChanged, and with it
        // initToolbar, runs again on every content change.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static BalanceActivity_ .IntentBuilder_ intent(Context context) {
        return new BalanceActivity_ .IntentBuilder_(context);
    }

    public static BalanceActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new BalanceActivity_ .IntentBuilder_(fragment);
    }

    public static BalanceActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BalanceActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        initToolbar();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BalanceActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these is set, by the constructor used; startForResult checks them to
         * decide which object starts the activity.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BalanceActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes the host activity as context, so the fragment must be attached when the
            // builder is created.
            super(fragment.getActivity(), BalanceActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BalanceActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of precedence is androidx fragment, then platform fragment, then the context,
            // so the result goes back to whichever object built the intent; e.g.
            // intent(activity).startForResult(5) reaches the ActivityCompat branch with request
            // code 5.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The options-taking startActivityForResult on a platform Fragment exists only
                    // from Jelly Bean on; older devices drop lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is ignored and a plain start is made.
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

    }

}
