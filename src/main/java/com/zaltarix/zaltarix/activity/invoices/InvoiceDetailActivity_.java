/*
 * Startup runs in this order: onCreate makes this instance's notifier current, then init_
 * registers the listener, reads two strings and copies the intent extras. After super.onCreate,
 * the previous notifier is put back, and setContentView then fires onViewChanged. onViewChanged
 * binds the views and the click, sets up the toolbar and finally calls afterViews, so the detail
 * request always sees the injected extras. IntentBuilder_ writes the same three keys that
 * injectExtras_ reads.
 */
package com.zaltarix.zaltarix.activity.invoices;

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
import com.zaltarix.zaltarix.R;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects InvoiceDetailActivity's resources, beans and extras and binds its views and clicks; start it through intent(). */
public final class InvoiceDetailActivity_ extends InvoiceDetailActivity implements HasViews, OnViewChangedListener {
    /**
     * These keys are shared by IntentBuilder_ and injectExtras_; renaming one side alone would
     * leave the field null.
     */
    public static final String INVOICE_TYPE_EXTRA = "invoice_type";
    public static final String INVOICE_ID_EXTRA = "invoice_id";
    public static final String INVOICE_CATEGORY_EXTRA = "invoice_category";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ goes to the notifier made current here. Restoring the previous
        // one afterwards keeps this listener out of any other component's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This is called only after init_ and super.onCreate, so the extras are in place before
        // the notification runs afterViews and starts the request.
        setContentView(R.layout.activity_invoice_detail_view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // onViewChanged looks up every view through this method.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These are inherited string fields, filled from resources before super.onCreate runs.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload notifies the listener. Replacing the content view
        // therefore rebinds the views and runs afterViews again, which sends another detail
        // request.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        title_tv = (TextView) hasViews.internalFindViewById(R.id.title_tv);
        amount_tv = (TextView) hasViews.internalFindViewById(R.id.amount_tv);
        status_tv = (TextView) hasViews.internalFindViewById(R.id.status_tv);
        email_tv = (TextView) hasViews.internalFindViewById(R.id.email_tv);
        View view_0 = hasViews.internalFindViewById(R.id.view_tv);
        // The null check lets a layout without view_tv load without crashing; it just has no click
        // handler.
        if (view_0 != null) {
            view_0.setOnClickListener(view -> InvoiceDetailActivity_.this.view_tv());
        }
        // The toolbar is set up before afterViews, so it is ready before the request starts.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or a missing key, the field keeps its current value, which is null on
        // first creation.
        if (extras_ != null) {
            if (extras_.containsKey(INVOICE_TYPE_EXTRA)) {
                invoice_type = extras_.getString(INVOICE_TYPE_EXTRA);
            }
            if (extras_.containsKey(INVOICE_ID_EXTRA)) {
                invoice_id = extras_.getString(INVOICE_ID_EXTRA);
            }
            if (extras_.containsKey(INVOICE_CATEGORY_EXTRA)) {
                invoice_category = extras_.getString(INVOICE_CATEGORY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Extras are injected again so the fields follow the new intent; afterViews does not
        // rerun, so the shown data stays as it was.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InvoiceDetailActivity_.class);
        }

        /**
         * The fragment's activity serves as the context, and the fragment is kept so that
         * startForResult delivers the result to the fragment.
         */
        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InvoiceDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ invoice_type(String invoice_type) {
            return super.extra(INVOICE_TYPE_EXTRA, invoice_type);
        }

        public IntentBuilder_ invoice_id(String invoice_id) {
            return super.extra(INVOICE_ID_EXTRA, invoice_id);
        }

        public IntentBuilder_ invoice_category(String invoice_category) {
            return super.extra(INVOICE_CATEGORY_EXTRA, invoice_category);
        }
    }
}
