/*
 * Screen for creating a new invoice header or editing an existing one, chosen by whether an entity
 * extra was passed. When the views are ready it loads base data for the note texts. It then fills
 * the form from the entity (edit mode) or defaults to the enterprise buyer type. setVisibility
 * switches between the personal and enterprise tabs and sets mBuyerType, which submit sends.
 * submit checks the title, and the tax code for enterprise buyers, then calls editInvoice or
 * addInvoice; initInvoiceEdit and initInvoiceAdd handle the replies.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.InvoiceAdd;
import com.zaltarix.zaltarix.model.InvoiceEdit;
import com.zaltarix.zaltarix.model.InvoicesList;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.InvoicesService;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.activity_add_edit_invoice)
public class AddEditInvoiceActivity extends SwipeBackActivity {
    @ViewById
    TextView type_personal_tv, type_enterprise_tv, invoice_note_tv;

    @ViewById
    EditText title_et, buyer_tax_code_et;

    @ViewById
    CheckBox checkBox;
    /**
     * Null means add mode; when present it supplies the form values and the id used by
     * editInvoice.
     */
    @Extra
    InvoicesList.ResultEntity entity;

    @Bean
    InvoicesService invoiceService;

    @Bean
    BaseDataService baseDataService;

    /**
     * Either "enterprise" or "personal"; only setVisibility changes it, and submit uses it both
     * for validation and as the buyer type sent.
     */
    String mBuyerType = "enterprise";

    /**
     * Both notes stay empty if the base data has no result.
     */
    String mInvoiceNotePersonal = "";
    String mInvoiceNoteEnterprise = "";

    @AfterViews
    void afterViews() {
        showProgressDialog();
        // The form is filled only in the callback, so the note texts already exist when
        // setVisibility writes one into invoice_note_tv.
        addSubscription(baseDataService.getBaseData(this::initBaseData));
    }

    public void initBaseData(BaseData model) {
        dismissProgressDialog();
        if (model.getResult() != null) {
            // The personal note is invoice_note2 alone; the enterprise note is invoice_note2, a
            // newline, then invoice_note1.
            mInvoiceNotePersonal = model.getResult().getInvoice_note2();
            mInvoiceNoteEnterprise = model.getResult().getInvoice_note2() + "\n" + model.getResult().getInvoice_note1();
        }

        if (entity != null) {
            // Any buyer type other than "enterprise", including null, opens on the personal tab.
            if ("enterprise".equals(entity.getBuyer_type())) {
                setVisibility(1);
                buyer_tax_code_et.setText(StringUtils.trimToEmpty(entity.getBuyer_tax_code()));
            } else {
                setVisibility(0);
            }

            title_et.setText(StringUtils.trimToEmpty(entity.getTitle()));
            checkBox.setChecked(entity.getIs_default());
        } else {
            setVisibility(1);
        }
    }

    /**
     * Type 0 selects personal and any other value selects enterprise; the selected tab gets icon_1
     * with white text and the other gets icon_0 with blue text.
     */
    private void setVisibility(int type) {
        if (type == 0) {
            invoice_note_tv.setText(mInvoiceNotePersonal);
            type_personal_tv.setBackgroundResource(R.mipmap.invoice_icon_1);
            type_personal_tv.setTextColor(Color.WHITE);
            type_enterprise_tv.setBackgroundResource(R.mipmap.invoice_icon_0);
            type_enterprise_tv.setTextColor(0xFF24A9FA);

            // Hiding the field keeps its text, and submit still sends that text for a personal
            // buyer.
            buyer_tax_code_et.setVisibility(View.GONE);

            mBuyerType = "personal";
        } else {
            invoice_note_tv.setText(mInvoiceNoteEnterprise);
            type_personal_tv.setBackgroundResource(R.mipmap.invoice_icon_0);
            type_personal_tv.setTextColor(0xFF24A9FA);
            type_enterprise_tv.setBackgroundResource(R.mipmap.invoice_icon_1);
            type_enterprise_tv.setTextColor(Color.WHITE);

            buyer_tax_code_et.setVisibility(View.VISIBLE);

            mBuyerType = "enterprise";
        }
    }

    @Click
    void type_personal_tv() {
        setVisibility(0);
    }

    @Click
    void type_enterprise_tv() {
        setVisibility(1);
    }

    @Click
    void default_invoice() {
        // Lets a tap on the surrounding row flip the checkbox.
        checkBox.setChecked(!checkBox.isChecked());
    }

    @Click
    public void submit() {
        String strTitle = title_et.getText().toString();
        // A blank title such as "   " shakes the field for 700 ms, focuses it with the cursor at
        // the end, and shows a toast; nothing is sent.
        if (StringUtils.isBlank(strTitle)) {
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(title_et);
            title_et.requestFocus();
            title_et.setSelection(title_et.length());
            ToastUtils.showShort(R.string.invoiceTitleEmpty);
        } else {
            String buyerTaxCode = buyer_tax_code_et.getText().toString();
            // The tax code is required only for enterprise buyers.
            if ("enterprise".equals(mBuyerType) && StringUtils.isBlank(buyerTaxCode)) {
                YoYo.with(Techniques.Shake)
                        .duration(700)
                        .playOn(buyer_tax_code_et);
                buyer_tax_code_et.requestFocus();
                buyer_tax_code_et.setSelection(buyer_tax_code_et.length());
                ToastUtils.showShort("纳税识别号不可为空");
            } else {
                String is_default;
                // The server receives the default flag as "1" or "0".
                if (checkBox.isChecked()) {
                    is_default = "1";
                } else {
                    is_default = "0";
                }
                // An entity means edit by its id; otherwise a new invoice is created with the same
                // fields.
                if (entity != null) {
                    addSubscription(invoiceService.editInvoice(entity.getId(), strTitle, is_default, mBuyerType, buyerTaxCode, this::initInvoiceEdit));
                } else {
                    addSubscription(invoiceService.addInvoice(strTitle, is_default, mBuyerType, buyerTaxCode, this::initInvoiceAdd));
                }
                // Each reply callback hides this dialog.
                showProgressDialog();
            }
        }
    }

    /**
     * An error_code of "1" is success. Success opens InvoiceActivity_ instead of finishing this
     * screen, and failure shows the server message or a fallback text.
     */
    public void initInvoiceEdit(InvoiceEdit result) {
        dismissProgressDialog();
        if (result.getError_code().equals("1")) {
            ToastUtils.showShort("更新成功");
            startActivity(InvoiceActivity_.class);
        } else {
            ToastUtils.showShort(StringUtils.isNotBlank(result.getError_msg()) ? result.getError_msg() : "更新失败");
        }
    }

    public void initInvoiceAdd(InvoiceAdd result) {
        dismissProgressDialog();
        if (result.getError_code().equals("1")) {
            // On success, a non-blank server message is shown in place of the default text, then
            // the screen closes.
            ToastUtils.showShort(StringUtils.isNotBlank(result.getError_msg()) ? result.getError_msg() : "发票创建成功");
            finish();
        } else {
            ToastUtils.showShort(StringUtils.isNotBlank(result.getError_msg()) ? result.getError_msg() : "发票创建失败");
        }
    }

    /**
     * Pass a null entity to open the screen in add mode.
     */
    public static void startActivity(Context context, InvoicesList.ResultEntity entity) {
        AddEditInvoiceActivity_.intent(context)
                .entity(entity)
                .start();
    }

}
