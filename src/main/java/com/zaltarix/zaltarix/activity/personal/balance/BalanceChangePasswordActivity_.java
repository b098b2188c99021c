/*
 * Generated subclass that is the activity actually launched for the change-password screen.
 * onCreate installs its own view-change notifier, runs init_ (string resources, service injection,
 * listener registration) before the parent's onCreate, then restores the previous notifier. Each
 * setContentView override notifies listeners, so onViewChanged calls initToolbar right after any
 * layout is set. The static intent methods return a builder that starts this activity from a
 * Context, a platform Fragment or a support Fragment.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.BalanceService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BalanceChangePasswordActivity_ extends BalanceChangePasswordActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back once this
        // activity's setup is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before super.onCreate, because the parent's onCreate sets the layout; if
        // the listener were not registered by then, initToolbar would not run before the parent
        // uses the toolbar.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched view type only fails where the caller assigns the
        // result.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Fills the inherited invalidToken and comRequestError fields from string resources.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        balanceService = BalanceService_.getInstance_(this);
        // Registers with whichever notifier is current, which here is onViewChangedNotifier_
        // installed in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification comes after super so the inflated views already exist when listeners look
        // them up.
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

    public static BalanceChangePasswordActivity_.IntentBuilder_ intent(Context context) {
        return new BalanceChangePasswordActivity_.IntentBuilder_(context);
    }

    public static BalanceChangePasswordActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BalanceChangePasswordActivity_.IntentBuilder_(fragment);
    }

    public static BalanceChangePasswordActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new BalanceChangePasswordActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No views are bound for this screen; the only view work is toolbar setup.
        initToolbar();
    }

    /**
     * Chains extras and options onto an intent aimed at this generated class, then starts it.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<BalanceChangePasswordActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BalanceChangePasswordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BalanceChangePasswordActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BalanceChangePasswordActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starters are tried in order: support fragment, platform fragment, Activity context,
            // and finally a plain context. The support-fragment path does not pass lastOptions.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the activity is
                        // started normally and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
