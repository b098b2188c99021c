/*
 * Wires CreditcardDetailActivity into a subclass that the static intent() builders start, and
 * defines the orderId and cardInfo extra keys. onCreate installs its own view-change notifier,
 * loads the error strings and reads both extras before super.onCreate. It then sets the layout.
 * Setting the layout makes onViewChanged bind the form fields, attach the expiry and next click
 * handlers, set up the toolbar and run afterViews. setIntent reads the extras again for a replaced
 * intent.
 */
package com.zaltarix.zaltarix.activity.personal.creditcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.CreditcardInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects the extras and strings into CreditcardDetailActivity, sets its layout and binds its views. */
public final class CreditcardDetailActivity_
    extends CreditcardDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Both keys are shared by IntentBuilder_ and injectExtras_, so values written by the builder
     * are read back under the same names.
     */
    public final static String ORDER_ID_EXTRA = "orderId";
    public final static String CARD_INFO_EXTRA = "cardInfo";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this activity on whichever notifier is current, so the instance notifier
        // is swapped in first and the previous one restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView overrides notify the instance notifier directly, so binding still
        // reaches this activity after the restore.
        setContentView(R.layout.activity_creditcard_detail);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a mismatched view type fails with ClassCastException where the
        // caller assigns it.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Extras are read here, before the layout is set, so cardInfo is in place when afterViews
        // reads it during binding.
        injectExtras_();
    }

    /**
     * Every overload notifies after setting content, so any call rebinds the views and runs
     * afterViews again.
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

    public static CreditcardDetailActivity_.IntentBuilder_ intent(Context context) {
        return new CreditcardDetailActivity_.IntentBuilder_(context);
    }

    public static CreditcardDetailActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new CreditcardDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        bank_name_tv = ((TextView) hasViews.internalFindViewById(R.id.bank_name_tv));
        holder_name_et = ((EditText) hasViews.internalFindViewById(R.id.holder_name_et));
        valid_date_tv = ((TextView) hasViews.internalFindViewById(R.id.valid_date_tv));
        cvv2_et = ((EditText) hasViews.internalFindViewById(R.id.cvv2_et));
        id_number_et = ((EditText) hasViews.internalFindViewById(R.id.id_number_et));
        mobile_et = ((EditText) hasViews.internalFindViewById(R.id.mobile_et));
        // The expiry listener is attached only when the view exists; a layout without it leaves
        // the field null.
        if (valid_date_tv != null) {
            valid_date_tv.setOnClickListener(view -> CreditcardDetailActivity_.this.valid_date_tv());
        }
        // The next button is looked up only to attach its listener and is not stored in a field.
        View nextView = hasViews.internalFindViewById(R.id.next);
        if (nextView != null) {
            nextView.setOnClickListener(view -> CreditcardDetailActivity_.this.next());
        }
        initToolbar();
        // Runs last, after all views and the toolbar are bound, because afterViews writes to
        // bank_name_tv.
        afterViews();
    }

    /**
     * Each field changes only when its key is present, so an intent missing one keeps the earlier
     * value, null at first.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(CARD_INFO_EXTRA)) {
                // getSerializable returns the stored object, which is cast back; a value of
                // another type under this key fails with ClassCastException.
                cardInfo = (CreditcardInfo.ResultEntity) extras_.getSerializable(CARD_INFO_EXTRA);
            }
        }
    }

    /**
     * Android does not call setIntent by itself for a new intent, so the extras are refreshed only
     * where something calls it.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CreditcardDetailActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CreditcardDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must be attached.
            super(fragment.getActivity(), CreditcardDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The fragment gets the result first if given, else an Activity context. Any other Context
         * cannot receive a result, so it starts the activity without one.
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

        public CreditcardDetailActivity_.IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

        /**
         * Stored as a Serializable extra, which injectExtras_ reads back with getSerializable.
         */
        public CreditcardDetailActivity_.IntentBuilder_ cardInfo(CreditcardInfo.ResultEntity cardInfo) {
            return super.extra(CARD_INFO_EXTRA, cardInfo);
        }
    }
}
