/*
 * Collects the card holder's details for a card whose issuer is already known, then moves on to
 * the code step. afterViews shows the issuer and card number from the cardInfo extra. Expiry comes
 * only from a picker that rejects months already past and stores the choice as MMyy. next checks
 * the fields in a fixed order, shows the message for the first one that fails, and passes all
 * values with the card number and orderId to CreditcardVerifyCodeActivity.
 */
package com.zaltarix.zaltarix.activity.personal.creditcard;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.model.CreditcardInfo;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.StringUtils;

import net.simonvt.numberpicker.CreditcardPickerDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.Calendar;
import java.util.Locale;

/**
 * The card holder's details for a card whose issuer was found: name, expiry (picked), CVV2, ID
 * number and the phone that gets the code; then the code step.
 */
@EActivity(R.layout.activity_creditcard_detail)
public class CreditcardDetailActivity extends SwipeBackActivity {

    /**
     * Not used here beyond being passed on to the code step.
     */
    @Extra
    String orderId;

    /**
     * Must be present: afterViews and next dereference it without a null check.
     */
    @Extra
    CreditcardInfo.ResultEntity cardInfo;

    @ViewById
    TextView bank_name_tv;

    @ViewById
    EditText holder_name_et;

    @ViewById
    TextView valid_date_tv;

    @ViewById
    EditText cvv2_et;

    @ViewById
    EditText id_number_et;

    @ViewById
    EditText mobile_et;

    /** Expiry as MMyy, set once a month that has not passed is picked. */
    private String validDate;

    @AfterViews
    void afterViews() {
        // trimToEmpty keeps a missing issuer or number from showing as the text "null".
        bank_name_tv.setText(StringUtils.trimToEmpty(cardInfo.getIssuer()) + "信用卡  " + StringUtils.trimToEmpty(cardInfo.getCard_no()));
    }

    /**
     * Calendar.MONTH counts from zero, hence + 1, so month is taken as 1 to 12. In the current
     * month 3 of year Y, (Y, 2) and (Y-1, 12) are expired, while (Y, 3) counts as valid.
     */
    public static boolean isExpired(int year, int month, Calendar now) {
        int thisYear = now.get(Calendar.YEAR);
        return year < thisYear || year == thisYear && month < now.get(Calendar.MONTH) + 1;
    }

    @Click
    void valid_date_tv() {
        CreditcardPickerDialog dialog = new CreditcardPickerDialog(this);
        dialog.setOnDateTimeSetListener((d, year, month) -> {
            // An expired pick returns early and leaves any earlier valid choice in validDate and
            // on screen.
            if (isExpired(year, month, Calendar.getInstance())) {
                toast("该信用卡已过期");
                return;
            }
            // Month 7 of a year ending in 05 stores "0705" and shows "07/05"; Locale.US keeps the
            // digits ASCII.
            validDate = String.format(Locale.US, "%02d%02d", month, year % 100);
            valid_date_tv.setText(String.format(Locale.US, "%02d/%02d", month, year % 100));
        });
        dialog.show();
    }

    @Click
    void next() {
        String holderName = holder_name_et.getText().toString().trim();
        String cvv2 = cvv2_et.getText().toString().trim();
        String idNumber = id_number_et.getText().toString().trim();
        String mobile = mobile_et.getText().toString().trim();
        // Only the first failing check is reported, in this order: name, expiry, CVV2, ID number,
        // phone.
        if (TextUtils.isEmpty(holderName)) {
            toast("请输入持卡人姓名");
        } else if (validDate == null) {
            toast("请选择信用卡有效期");
        } else if (!cvv2.matches("\\d{3}")) {
            toast("请输入卡背面的3位安全码");
        } else if (TextUtils.isEmpty(idNumber)) {
            toast("请输入身份证号");
        } else if (NumberUtils.isNotPhoneNumber(mobile)) {
            toast(R.string.notPhoneNumber);
        } else {
            // The card number comes from cardInfo, not from this screen's fields.
            CreditcardVerifyCodeActivity_.intent(this)
                    .card_no(cardInfo.getCard_no())
                    .holder_name(holderName)
                    .valid_date(validDate)
                    .cvv2(cvv2)
                    .id_number(idNumber)
                    .mobile(mobile)
                    .orderId(orderId)
                    .start();
        }
    }
}
