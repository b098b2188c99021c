/*
 * Concrete subclass that wires AddEditInvoiceActivity into the activity lifecycle. Before the base
 * onCreate runs, it registers itself for view-change callbacks, loads the message strings, obtains
 * invoiceApi and reads the "entity" extra. Calling setContentView then notifies the listener, and
 * onViewChanged binds the toolbar, check box, title field and row click before calling
 * setupToolbar and fillForm. The extras must be read before the content is set, so that fillForm
 * sees invoiceEntity. InvoiceActivity uses createIntentBuilder to pass the entity in.
 */
package com.zaltarix.zaltarix.activity.personal.invoice;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.d.InvoiceApiProvider;
import com.zaltarix.zaltarix.model.InvoiceList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddEditInvoiceActivity_
        extends AddEditInvoiceActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance; every setContentView overload fires it, which re-runs onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration in init_ attaches to it; the
        // previous notifier is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The content is set last, so the binding in onViewChanged finds the extras and invoiceApi
        // already in place.
        setContentView(R.layout.activity_add_invoice);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        Resources resources_ = this.getResources();
        messageText = resources_.getString(R.string.message_text);
        errorText = resources_.getString(R.string.loading_error);
        invoiceApi = InvoiceApiProvider.getInstance(this);
        // Read here so that the fillForm call at the end of onViewChanged already has the entity.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change redoes the view lookups, the listeners and fillForm.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    /**
     * A replacement intent re-reads the extras and may replace invoiceEntity, but the form is only
     * refilled when onViewChanged runs again.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * With no extras, or no "entity" key, invoiceEntity keeps its current value, so a fresh start
     * stays in add mode.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("entity")) {
                invoiceEntity = ((InvoiceList.ResultEntity) extras_.getSerializable("entity"));
            }
        }
    }
    /**
     * Unchecked cast: the caller's target type must match the actual view, or the cast fails at
     * the assignment.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }


    /**
     * Any lookup can return null if the layout lacks the id; only the defaultLayout click wiring
     * checks for that.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        defaultCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.defaultCheckBox));
        titleEdit = ((EditText) hasViews.internalFindViewById(R.id.titleEdit));

        View view_defaultLayout = hasViews.internalFindViewById(R.id.defaultLayout);
        if (view_defaultLayout != null) {
            view_defaultLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleDefault();
                }
            });
        }
        // fillForm runs last because it writes into titleEdit and defaultCheckBox, which are
        // assigned just above.
        setupToolbar();
        fillForm();
    }

    public static AddEditInvoiceIntentBuilder createIntentBuilder(Context context) {
        return new AddEditInvoiceIntentBuilder(context);
    }
}
