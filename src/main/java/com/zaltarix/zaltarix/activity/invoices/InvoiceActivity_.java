/*
 * Wires InvoiceActivity at runtime. Before the parent's onCreate it loads two strings and copies
 * the order_ids extra into its field. Setting the layout then binds the amount and remark labels
 * and the remark row and submit clicks, and calls initToolbar and afterViews, which starts the
 * amount request. The nested IntentBuilder_ adds the order ids and starts the screen from a
 * context or a support fragment.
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

/** Injects InvoiceActivity's resources, beans and extras and binds its views and clicks; start it through intent(). */
public final class InvoiceActivity_ extends InvoiceActivity implements HasViews, OnViewChangedListener {
    /**
     * Intent key for the comma-joined order ids.
     */
    public static final String ORDER_IDS_EXTRA = "order_ids";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While the parent's onCreate runs, view-change listeners register with this instance's
        // notifier; the old notifier comes back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // order_ids must be set before afterViews sends it to the server, so extras are injected
        // here, ahead of the layout.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding happens here, through the setContentView override.
        setContentView(R.layout.activity_invoice_issue);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later layout change binds the views again and repeats afterViews, so the amount
        // request is sent again.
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
        amount_tv = (TextView) hasViews.internalFindViewById(R.id.amount_tv);
        remark_tv = (TextView) hasViews.internalFindViewById(R.id.remark_tv);
        View view_0 = hasViews.internalFindViewById(R.id.remark_ll);
        // Missing views are skipped, so a layout without the remark row still binds.
        if (view_0 != null) {
            view_0.setOnClickListener(view -> InvoiceActivity_.this.remark_ll());
        }
        View view_1 = hasViews.internalFindViewById(R.id.submit);
        if (view_1 != null) {
            view_1.setOnClickListener(view -> InvoiceActivity_.this.submit());
        }
        initToolbar();
        // afterViews comes last because it writes into amount_tv, which must already be bound.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Without the key, order_ids stays null and the amount request goes out with null.
            if (extras_.containsKey(ORDER_IDS_EXTRA)) {
                order_ids = extras_.getString(ORDER_IDS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the order ids when the intent is replaced; the amount is not fetched again
        // here.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InvoiceActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InvoiceActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself; a plain non-activity context cannot get one
            // back.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ order_ids(String order_ids) {
            // Stored as a String extra under order_ids.
            return super.extra(ORDER_IDS_EXTRA, order_ids);
        }
    }
}
