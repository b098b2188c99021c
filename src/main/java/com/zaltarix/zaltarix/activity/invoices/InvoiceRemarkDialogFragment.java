/*
 * Edits the remark, address/phone and bank details held by the host InvoiceActivity: afterViews
 * copies the three values into the edit fields, and submit_btn writes the edited text back, asks
 * the activity to refresh its remark description and closes the dialog.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.widget.EditText;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_invoice_remark_dialog)
public class InvoiceRemarkDialogFragment extends BaseDialogFragment {

    private InvoiceActivity activity;

    @ViewById
    EditText remark_et, address_tel_et, bank_info_et;

    @AfterViews
    void afterViews() {
        // The host must be an InvoiceActivity; any other host makes this cast throw.
        activity = (InvoiceActivity) getActivity();
        remark_et.setText(activity.getRemark());
        address_tel_et.setText(activity.getAddress_tel());
        bank_info_et.setText(activity.getBank_info());
    }

    @Click
    void submit_btn() {
        activity.setRemark(remark_et.getText().toString());
        activity.setAddress_tel(address_tel_et.getText().toString());
        activity.setBank_info(bank_info_et.getText().toString());
        activity.setRemarkDesc();
        // Dismissal is allowed even after state has been saved, so a late tap does not throw.
        this.dismissAllowingStateLoss();
    }

}
