/*
 * Concrete subclass that wires InvoiceActivity into the activity lifecycle. Before the base
 * onCreate, init_ registers the view-change listener under a temporarily swapped notifier, loads
 * the message strings and obtains invoiceApi; no extras are read. Setting the activity_invoice
 * layout triggers onViewChanged, which binds the toolbar and list and attaches the tap and
 * long-press listeners. It then calls setupToolbar and setupList, and setupList starts the first
 * load, so invoiceApi must be assigned before the content is set.
 */
package com.zaltarix.zaltarix.activity.personal.invoice;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.d.InvoiceApiProvider;
import com.zaltarix.zaltarix.model.InvoiceList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvoiceActivity_
        extends InvoiceActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in init_ attaches here; the
        // previous notifier is restored once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content last runs the binding only after invoiceApi exists, since setupList
        // uses it at once.
        setContentView(R.layout.activity_invoice);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        Resources resources_ = this.getResources();
        messageText = resources_.getString(R.string.message_text);
        errorText = resources_.getString(R.string.loading_error);
        // Needed before setupList, which calls loadInvoices on it during the first binding.
        invoiceApi = InvoiceApiProvider.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-binds the views, re-creates the adapter and reloads the list.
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
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        if (listView != null) {
            // A tap turns the adapter row into its entity and opens the editor for it.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The position is resolved through the adapter, so the cast depends on
                    // InvoiceAdapter returning ResultEntity items.
                    openEditor((InvoiceList.ResultEntity) adapterView.getAdapter().getItem(i));
                }
            });
        }
        if (listView != null) {
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                    confirmDelete((InvoiceList.ResultEntity) adapterView.getAdapter().getItem(i));
                    // Returning true consumes the long press, so no ordinary tap fires after it.
                    return true;
                }
            });
        }
        setupToolbar();
        // setupList runs last because it needs listView, which is bound above.
        setupList();
    }
}
