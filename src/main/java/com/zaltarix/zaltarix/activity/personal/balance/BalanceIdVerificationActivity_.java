/*
 * Prepares BalanceIdVerificationActivity and starts it. Before the parent's onCreate, init_
 * registers for view changes, loads the two error strings, takes BalanceService and copies the
 * title extra into its field. Whenever a setContentView overload runs, onViewChanged binds the
 * toolbar and points the submit button at submit_btn, then runs initToolbar. This onCreate sets no
 * layout itself, so binding waits for the first setContentView call. IntentBuilder_ stores the
 * title under the same key that injectExtras_ reads.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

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

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.BalanceService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects the title extra, strings and BalanceService into BalanceIdVerificationActivity and wires its submit button. */
public final class BalanceIdVerificationActivity_
    extends BalanceIdVerificationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by IntentBuilder_.title and injectExtras_; changing it on one side only
     * leaves title unset.
     */
    public final static String TITLE_EXTRA = "title";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registerOnViewChangedListener call in
        // init_ attach to onViewChangedNotifier_. The old notifier is restored once the parent's
        // onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        balanceService = BalanceService_.getInstance_(this);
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

    public static BalanceIdVerificationActivity_.IntentBuilder_ intent(Context context) {
        return new BalanceIdVerificationActivity_.IntentBuilder_(context);
    }

    public static BalanceIdVerificationActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new BalanceIdVerificationActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        View submitBtn = hasViews.internalFindViewById(R.id.submit_btn);
        if (submitBtn != null) {
            submitBtn.setOnClickListener(view -> BalanceIdVerificationActivity_.this.submit_btn());
        }
        initToolbar();
    }

    private void injectExtras_() {
        // title is overwritten only when the key is present, so an intent without it leaves the
        // field's current value in place.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BalanceIdVerificationActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BalanceIdVerificationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, and the fragment is kept
            // so a result can be sent back to it.
            super(fragment.getActivity(), BalanceIdVerificationActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result in its own onActivityResult, and an Activity context
            // gets it through ActivityCompat. Any other context can only start the screen, so
            // requestCode is dropped and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public BalanceIdVerificationActivity_.IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }
    }
}
