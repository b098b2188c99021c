/*
 * Shows one deposit transaction as a row. The AndroidAnnotations-generated subclass inflates
 * item_deposit and injects the three TextView fields. bind then fills them with a transaction's
 * description, time and signed amount.
 */
package com.zaltarix.zaltarix.adapter.deposit;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.Deposit;
import com.zaltarix.zaltarix.utils.ExceptionUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_deposit)
public class DepositItem extends LinearLayout {

    @ViewById
    TextView desc_tv, txn_at, amount;

    Context context;

    public DepositItem(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(Deposit.ResultEntity.TransactionsEntity item) {
        // Any exception, such as a null item or views not yet injected, goes to
        // ExceptionUtils.printAndUpload instead of propagating.
        try {
            // Falls back to the transaction item text when the description is null or empty.
            if (!TextUtils.isEmpty(item.getDesc()))
                desc_tv.setText(item.getDesc());
            else
                desc_tv.setText(item.getTxn_item());
            txn_at.setText(item.getTxn_at());
            String amountStr = NumberUtils.trimNumber(item.getAmount());
            // Negative amounts keep their minus sign and all others gain a plus, so a trimmed
            // "12.5" shows as "+12.5".
            if (!amountStr.startsWith("-")) {
                amountStr = "+" + amountStr;
            }
            amount.setText(amountStr);
        } catch (Exception e) {
            ExceptionUtils.printAndUpload(e);
        }
    }
}
