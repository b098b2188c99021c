/*
 * Wires CreditcardAddActivity into a subclass that the static intent() builders start, and defines
 * the orderId extra key. onCreate installs its own view-change notifier, loads the error strings
 * and a CreditcardSerivce_ instance, and reads the extras before super.onCreate. It then sets the
 * layout. Setting the layout makes onViewChanged bind the bank views, attach the next click
 * handler and set up the toolbar; unlike the other screens' wiring, it calls no afterViews.
 * setIntent reads the extras again, so orderId follows the current intent.
 */
package com.zaltarix.zaltarix.activity.personal.creditcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.CreditcardSerivce_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects the orderId extra, strings and CreditcardSerivce into CreditcardAddActivity, sets its layout and binds its views. */
public final class CreditcardAddActivity_
    extends CreditcardAddActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The same key is written by IntentBuilder_.orderId and read by injectExtras_, so the two stay
     * in step.
     */
    public final static String ORDER_ID_EXTRA = "orderId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this activity on whichever notifier is current, so the instance notifier
        // is swapped in first and the previous one restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView overrides notify the instance notifier directly, so binding happens
        // even with the static notifier restored.
        setContentView(R.layout.activity_creditcard_add);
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
        creditcardSerivce = CreditcardSerivce_.getInstance_(this);
        // Extras are read before super.onCreate runs, so orderId is already set by the time the
        // base class's onCreate runs.
        injectExtras_();
    }

    /**
     * Each overload notifies after setting content, so any way of setting content rebinds the
     * views.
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

    public static CreditcardAddActivity_.IntentBuilder_ intent(Context context) {
        return new CreditcardAddActivity_.IntentBuilder_(context);
    }

    public static CreditcardAddActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new CreditcardAddActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids missing from the layout; only next is null-checked before a
        // listener is attached.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        bank_name_tv = ((TextView) hasViews.internalFindViewById(R.id.bank_name_tv));
        cardNoET = ((TextView) hasViews.internalFindViewById(R.id.cardNoET));
        bank_icon_sdv = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.bank_icon_sdv));
        // bank_ll and next are kept as plain Views.
        bank_ll = hasViews.internalFindViewById(R.id.bank_ll);
        next = hasViews.internalFindViewById(R.id.next);
        if (next != null) {
            next.setOnClickListener(view -> CreditcardAddActivity_.this.next());
        }
        initToolbar();
    }

    /**
     * orderId changes only when the key is present, so an intent without it keeps the earlier
     * value, null at first.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
        }
    }

    /**
     * Android does not call setIntent by itself when a new intent arrives, so orderId is refreshed
     * only where something calls this.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CreditcardAddActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CreditcardAddActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must be attached.
            super(fragment.getActivity(), CreditcardAddActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A fragment receives the result in its own onActivityResult, then an Activity context
         * does. A plain Context cannot return a result, so requestCode is dropped and the activity
         * just starts.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Writes under ORDER_ID_EXTRA, the key injectExtras_ reads back.
         */
        public CreditcardAddActivity_.IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }
    }
}
