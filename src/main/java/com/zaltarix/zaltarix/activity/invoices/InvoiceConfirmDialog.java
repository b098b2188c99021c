/*
 * Confirms and issues an electronic invoice for the orders in mOrderId. The three values are kept
 * as fragment arguments and shown in afterViews. submit_tv sends them, together with the remark,
 * address/phone and bank text of an InvoiceActivity host when there is one, to issueInvoice. On
 * success it shows a toast, closes the dialog and then finishes the host.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.model.InvoiceIssueEntity;
import com.zaltarix.zaltarix.model.InvoicesList;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.InvoicesService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Shows the invoice about to be issued (title, buyer type, tax code, email) and issues it for the
 * order ids in mOrderId; the remark, address and bank of an InvoiceActivity host go with it.
 */
@EFragment
public class InvoiceConfirmDialog extends BaseDialogFragment {
    @ViewById
    TextView type_tv, title_tv, buyer_code_tv, email_tv;
    @ViewById
    LinearLayout buyer_code_ll, email_ll;
    @Bean
    InvoicesService invoicesService;
    @FragmentArg
    String mOrderId;
    @FragmentArg
    String mEmail;
    @FragmentArg
    InvoicesList.ResultEntity mInvoice;

    /**
     * Going through the InvoiceConfirmDialog_ builder stores the order ids, email and invoice as
     * fragment arguments, so they are injected into the fields rather than set directly.
     */
    public static InvoiceConfirmDialog getDialog(String orderId, String email, InvoicesList.ResultEntity invoice) {
        return InvoiceConfirmDialog_.builder().mOrderId(orderId).mEmail(email).mInvoice(invoice).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The class-level @EFragment names no layout, so this method inflates
        // dialog_invoice_confirm itself and discards whatever super returns.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_invoice_confirm, container, false);
    }

    @AfterViews
    void afterViews() {
        // mInvoice must be non-null here. Any buyer type other than BUYER_TYPE_ENTERPRISE,
        // including null, is labelled personal and hides the tax-code row.
        boolean enterprise = InvoicesList.BUYER_TYPE_ENTERPRISE.equals(mInvoice.getBuyer_type());
        type_tv.setText(enterprise ? "企业" : "个人");
        title_tv.setText(mInvoice.getTitle());
        buyer_code_ll.setVisibility(enterprise ? View.VISIBLE : View.GONE);
        // The tax code is set even when its row is hidden, so the text view is never left stale.
        buyer_code_tv.setText(mInvoice.getBuyer_tax_code());
        // A null or empty email hides the email row.
        email_ll.setVisibility(TextUtils.isEmpty(mEmail) ? View.GONE : View.VISIBLE);
        email_tv.setText(mEmail);
    }

    @Click
    void cancel_tv() {
        dismissAllowingStateLoss();
    }

    @Click
    void submit_tv() {
        // Without an InvoiceActivity host, the remark, address/phone and bank are sent as null and
        // no activity is finished on success.
        InvoiceActivity host = getActivity() instanceof InvoiceActivity ? (InvoiceActivity) getActivity() : null;
        BaseService.apiService.issueInvoice("e_invoice", null, mOrderId, mInvoice.getTitle(), mInvoice.getBuyer_type(), mInvoice.getBuyer_tax_code(),
                mEmail, null, null, null, host == null ? null : host.getRemark(), host == null ? null : host.getAddress_tel(),
                host == null ? null : host.getBank_info(), null, null, null, null)
                .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(this))
                .subscribe(new BaseRx2Observer<InvoiceIssueEntity>(getActivity(), true) {
                    @Override
                    public void onNext(InvoiceIssueEntity entity) {
                        ToastUtils.showShort("发票开具成功");
                        dismissAllowingStateLoss();
                        // The dialog is dismissed before the host finishes, so it does not outlive
                        // the activity that showed it.
                        if (host != null) host.finish();
                    }
                });
    }
}
