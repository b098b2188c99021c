/*
 * Prepares an electronic invoice for one or more orders. After the views bind, it asks the server
 * for the combined amount of the comma-joined order ids. The remark row opens the remark dialog
 * and submit opens the title picker. The remark, address-phone and bank values are kept here with
 * getters and setters, and setRemarkDesc shows them.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.InvoiceCheckOrderCombineEntity;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Issues an electronic invoice for the given orders (comma-joined ids): shows their amount, keeps
 * the optional remark, address and bank details, then lets the user pick the invoice title.
 */
@SuppressLint("Registered")
@EActivity(R.layout.activity_invoice_issue)
public class InvoiceActivity extends BaseActivity {
    /**
     * Comma-joined order ids, injected by the generated subclass from the order_ids extra.
     */
    @Extra
    String order_ids;
    @ViewById
    TextView amount_tv, remark_tv;

    /**
     * These start as null; setRemarkDesc reads them after the setters below have filled them.
     */
    private String remark, address_tel, bank_info;

    @AfterViews
    void afterViews() {
        // The request is bound to this screen's lifecycle through RxUtils.
        BaseService.apiService.checkInvoiceOrderCombine(order_ids).compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(this))
                .subscribe(new BaseRx2Observer<InvoiceCheckOrderCombineEntity>(this, true) {
                    @Override
                    public void onNext(InvoiceCheckOrderCombineEntity entity) {
                        if (entity.getResult() != null) {
                            // A missing result leaves the amount text untouched; otherwise the
                            // number passes through trimNumber and gets the yuan suffix.
                            amount_tv.setText(NumberUtils.trimNumber(entity.getResult().getAmount()) + "元");
                        }
                    }
                });
    }

    @Click
    void remark_ll() {
        InvoiceRemarkDialogFragment_.builder().build().show(getSupportFragmentManager(), "InvoiceRemarkDialogFragment");
    }

    @Click
    void submit() {
        // The same comma-joined id string is passed on as the dialog's mOrderId.
        SelectInvoicesDialog_.builder().mOrderId(order_ids).build().show(getSupportFragmentManager(), "SelectInvoicesDialog");
    }

    /** Shows what the remark dialog holds, or nothing when all three are empty. */
    public void setRemarkDesc() {
        remark_tv.setText(StringUtils.trimToEmptyWithBlank(remark, address_tel, bank_info));
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress_tel() {
        return address_tel;
    }

    public void setAddress_tel(String address_tel) {
        this.address_tel = address_tel;
    }

    public String getBank_info() {
        return bank_info;
    }

    public void setBank_info(String bank_info) {
        this.bank_info = bank_info;
    }
}
