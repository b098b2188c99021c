/*
 * Screen that lists saved invoices and leads to adding, editing and deleting them. setupList
 * attaches an InvoiceAdapter and requests the list; the InvoiceList event on the main thread then
 * fills the adapter. Tapping an item opens AddEditInvoiceActivity_ with that entity. A long press
 * asks for confirmation and then calls deleteInvoice, and a successful InvoiceDelete event
 * triggers another load. onReload and onNewIntent also reload the list.
 */
package com.zaltarix.zaltarix.activity.personal.invoice;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.d.InvoiceApi;
import com.zaltarix.zaltarix.model.InvoiceDelete;
import com.zaltarix.zaltarix.model.InvoiceList;
import com.zaltarix.zaltarix.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

public class InvoiceActivity extends InvoiceBaseActivity {

    ListView listView;

    InvoiceApi invoiceApi;
    /**
     * Created in setupList; the list event handler writes into it.
     */
    private InvoiceAdapter invoiceAdapter;

    void setupList() {
        // The adapter is stored and attached in one step, so later InvoiceList events reach the
        // adapter the list view shows.
        listView.setAdapter(invoiceAdapter = new InvoiceAdapter(this));

        reloadInvoices();
    }

    /**
     * Only sends the request; the items arrive later through the InvoiceList event.
     */
    private void reloadInvoices() {
        invoiceApi.loadInvoices();
    }

    /**
     * The entity travels as an extra, so the editor opens in edit mode with its title and flag
     * filled in.
     */
    void openEditor(InvoiceList.ResultEntity invoice) {
        AddEditInvoiceActivity_.createIntentBuilder(this).entity(invoice).start();
    }

    void confirmDelete(final InvoiceList.ResultEntity invoice) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }

            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                // The delete request is sent before the dialog closes; its outcome arrives as an
                // InvoiceDelete event.
                invoiceApi.deleteInvoice(invoice.getId());
                super.onPositiveActionClicked(fragment);
            }
        };

        builder.message("确定删除该常用发票？").title("提示").positiveAction("确定").negativeAction("取消");

        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onReload() {
        super.onReload();
        reloadInvoices();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_invoice_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_invoice) {
            // Opens the editor without an entity, so it starts in add mode.
            openActivity(AddEditInvoiceActivity_.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceList invoiceList) {
        if (handleError(invoiceList)) return;

        if (invoiceList.isSuccess()) {
            // A null result leaves the current adapter items unchanged.
            if (invoiceList.getResult() != null)
                invoiceAdapter.setItems(invoiceList.getResult());
        } else
            ToastUtil.show(R.string.loading_error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceDelete invoiceDelete) {
        if (handleError(invoiceDelete)) return;

        if (invoiceDelete.isSuccess()) {
            ToastUtil.show("删除成功");
            // The list is reloaded from the server rather than the item being removed locally.
            reloadInvoices();
        } else
            ToastUtil.show(R.string.loading_error);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it, then refreshes the list.
        setIntent(intent);
        reloadInvoices();
    }
}
