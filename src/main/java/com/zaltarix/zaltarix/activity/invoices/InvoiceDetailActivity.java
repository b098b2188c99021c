/*
 * Loads one invoice by the invoice_id, invoice_type and invoice_category extras and fills in its
 * title, amount, status and email. It keeps the PDF link so that view_tv can hand it to
 * ViewInvoicesDialog. The link stays null until the request succeeds with a result.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.InvoiceDetailEntity;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/** An issued invoice of an order: title, amount, state and email; its PDF opens on request. */
@SuppressLint("Registered")
@EActivity(R.layout.activity_invoice_detail_view)
public class InvoiceDetailActivity extends BaseActivity {
    @Extra
    String invoice_type, invoice_id, invoice_category;
    @ViewById
    TextView title_tv, amount_tv, status_tv, email_tv;

    /**
     * This stays null until a successful response with a non-null result; view_tv relies on that
     * to refuse opening the PDF early.
     */
    private String pdfUrl;

    @AfterViews
    void afterViews() {
        BaseService.apiService.getInvoiceDetail(invoice_id, invoice_type, invoice_category).compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(this))
                .subscribe(new BaseRx2Observer<InvoiceDetailEntity>(this, true) {
                    @Override
                    public void onNext(InvoiceDetailEntity entity) {
                        InvoiceDetailEntity.ResultEntity invoice = entity.getResult();
                        // A response without a result leaves every view blank and pdfUrl null.
                        if (invoice == null) return;
                        title_tv.setText(invoice.getBuyer_name());
                        // The amount passes through NumberUtils.trimNumber and then gets the yuan
                        // suffix.
                        amount_tv.setText(NumberUtils.trimNumber(invoice.getTotal_amount()) + "元");
                        status_tv.setText(invoice.getStatus());
                        email_tv.setText(invoice.getEmail());
                        pdfUrl = invoice.getPdf_url();
                    }
                });
    }

    @Click
    void view_tv() {
        // This one check covers both a detail that has not loaded yet and an invoice whose PDF
        // link came back empty.
        if (TextUtils.isEmpty(pdfUrl)) {
            toast("发票文件尚未生成");
            return;
        }
        ViewInvoicesDialog.getDialog(pdfUrl).show(getSupportFragmentManager(), "ViewInvoicesDialog");
    }
}
