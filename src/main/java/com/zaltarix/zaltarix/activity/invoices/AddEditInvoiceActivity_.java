/*
 * Wires AddEditInvoiceActivity at runtime. Before the parent's onCreate it loads two strings,
 * fetches the invoice and base-data services and copies the entity extra into its field. Setting
 * the layout then binds the views and click handlers and calls initToolbar and afterViews. Every
 * setContentView variant triggers that binding, so views are looked up only once a layout exists.
 * The nested IntentBuilder_ builds the launch intent with the entity extra and starts the screen
 * from a context or a support fragment.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.InvoicesList;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.InvoicesService_;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects AddEditInvoiceActivity's resources, beans and extras and binds its views and clicks; start it through intent(). */
public final class AddEditInvoiceActivity_ extends AddEditInvoiceActivity implements HasViews, OnViewChangedListener {
    /**
     * Intent extras key for the invoice being edited.
     */
    public static final String ENTITY_EXTRA = "entity";
    /**
     * Per-instance notifier that calls onViewChanged whenever content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier while the parent's onCreate runs, so listeners
        // registered in that window attach here; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the injected fields are ready when the parent's setup uses
        // them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires onViewChanged, which is where views and clicks get bound.
        setContentView(R.layout.activity_add_edit_invoice);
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
        invoiceService = InvoicesService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        // Extras are read last; a missing bundle or key leaves entity unchanged.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each layout change re-runs the binding in onViewChanged.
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
        type_personal_tv = (TextView) hasViews.internalFindViewById(R.id.type_personal_tv);
        type_enterprise_tv = (TextView) hasViews.internalFindViewById(R.id.type_enterprise_tv);
        invoice_note_tv = (TextView) hasViews.internalFindViewById(R.id.invoice_note_tv);
        title_et = (EditText) hasViews.internalFindViewById(R.id.title_et);
        buyer_tax_code_et = (EditText) hasViews.internalFindViewById(R.id.buyer_tax_code_et);
        checkBox = (CheckBox) hasViews.internalFindViewById(R.id.checkBox);
        View view_0 = hasViews.internalFindViewById(R.id.type_personal_tv);
        // Clicks bind only to views the layout has; a missing id is skipped instead of failing.
        if (view_0 != null) {
            view_0.setOnClickListener(view -> AddEditInvoiceActivity_.this.type_personal_tv());
        }
        View view_1 = hasViews.internalFindViewById(R.id.type_enterprise_tv);
        if (view_1 != null) {
            view_1.setOnClickListener(view -> AddEditInvoiceActivity_.this.type_enterprise_tv());
        }
        View view_2 = hasViews.internalFindViewById(R.id.default_invoice);
        if (view_2 != null) {
            view_2.setOnClickListener(view -> AddEditInvoiceActivity_.this.default_invoice());
        }
        View view_3 = hasViews.internalFindViewById(R.id.submit);
        if (view_3 != null) {
            view_3.setOnClickListener(view -> AddEditInvoiceActivity_.this.submit());
        }
        // initToolbar and afterViews run after every field above is set, so they can rely on the
        // views.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(ENTITY_EXTRA)) {
                entity = (InvoicesList.ResultEntity) extras_.getSerializable(ENTITY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps entity in step with an intent that is set later.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddEditInvoiceActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // Uses the fragment's activity as the context and keeps the fragment so results go
            // back to it.
            super(fragment.getActivity(), AddEditInvoiceActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Result routing tries the fragment first, then an activity context; any other context
            // starts the screen with no result.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ entity(InvoicesList.ResultEntity entity) {
            // The cast stores the entity as Serializable, so the model class must be serializable
            // to travel in the intent.
            return super.extra(ENTITY_EXTRA, (java.io.Serializable) entity);
        }
    }
}
