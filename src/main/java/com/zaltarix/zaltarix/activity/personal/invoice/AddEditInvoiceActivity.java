/*
 * Form screen that creates a new invoice title or edits an existing one, along with its default
 * flag. Whether it edits depends only on invoiceEntity: when it is set, fillForm copies its title
 * and default flag into the views, and saveInvoice sends an update with its id instead of an add.
 * The request result comes back on the main thread as an InvoiceEdit or InvoiceAdd EventBus event.
 * An error_code of "1" shows a toast and opens InvoiceActivity_; any other code shows the server
 * message or a fixed fallback. The views and invoiceApi are assigned by the subclass before
 * fillForm runs.
 */
package com.zaltarix.zaltarix.activity.personal.invoice;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.d.InvoiceApi;
import com.zaltarix.zaltarix.model.InvoiceAdd;
import com.zaltarix.zaltarix.model.InvoiceEdit;
import com.zaltarix.zaltarix.model.InvoiceList;
import com.zaltarix.zaltarix.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.common.lang.text.StringChecks;

public class AddEditInvoiceActivity extends InvoiceBaseActivity {

    /**
     * Null when adding a new invoice; when non-null, both fillForm and saveInvoice switch to edit
     * behaviour.
     */
    InvoiceList.ResultEntity invoiceEntity;

    EditText titleEdit;
    CheckBox defaultCheckBox;

    InvoiceApi invoiceApi;

    /**
     * Does nothing when no entity was passed, so the form starts empty for a new invoice; it needs
     * titleEdit and defaultCheckBox already bound.
     */
    void fillForm() {
        if (invoiceEntity != null) {
            titleEdit.setText(StringChecks.toDisplayText(invoiceEntity.getTitle()));
            defaultCheckBox.setChecked(invoiceEntity.getIs_default());
        }
    }

    /**
     * Lets a tap on the surrounding row flip the box, not just a tap on the check box itself.
     */
    void toggleDefault() {
        defaultCheckBox.setChecked(!defaultCheckBox.isChecked());
    }

    private void saveInvoice() {
        String title = titleEdit.getText().toString();
        // The API takes the flag as text, "1" when checked and "0" when not.
        String isDefault = defaultCheckBox.isChecked() ? "1" : "0";

        // An existing entity means edit, otherwise a new invoice is created
        if (invoiceEntity != null) invoiceApi.updateInvoice(invoiceEntity.getId(), title, isDefault);
        else invoiceApi.addInvoice(title, isDefault);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_invoice_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.menu_save_invoice) {
            saveInvoice();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceEdit invoiceEdit) {
        // When the base class's handleError returns true, the event counts as handled and no toast
        // or navigation happens here.
        if (handleError(invoiceEdit)) return;

        // Success is signalled by error_code "1", not by an isSuccess flag as in the list screen.
        if (invoiceEdit.getError_code().equals("1")) {
            ToastUtil.show("更新成功");
            openActivity(InvoiceActivity_.class);
        } else
            ToastUtil.show(StringChecks.hasText(invoiceEdit.getError_msg()) ? invoiceEdit.getError_msg() : "更新失败");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceAdd invoiceAdd) {
        if (handleError(invoiceAdd)) return;

        // On success the server message, if it has text, replaces the fixed success text.
        if (invoiceAdd.getError_code().equals("1")) {
            ToastUtil.show(StringChecks.hasText(invoiceAdd.getError_msg()) ? invoiceAdd.getError_msg() : "发票创建成功");
            openActivity(InvoiceActivity_.class);
        } else
            ToastUtil.show(StringChecks.hasText(invoiceAdd.getError_msg()) ? invoiceAdd.getError_msg() : "发票创建失败");
    }
}
