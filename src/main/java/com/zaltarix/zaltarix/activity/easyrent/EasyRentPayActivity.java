/*
 * The deposit payment screen for an easy-rent level. It reuses BalanceTopupActivity and overrides
 * its amount, income-type and WeChat-pay-type hooks. The amount and level name arrive as extras.
 * Paying by balance asks for confirmation, then requests getBankCardMortgagePayInfo with
 * BALANCE_PAY_TYPE. Success leads to onPaid, which opens EasyRentActivity and closes both the
 * apply screen and this screen.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.personal.balance.BalanceTopupActivity;
import com.zaltarix.zaltarix.model.BalanceOrUnionPayEntity;
import com.zaltarix.zaltarix.utils.ActivityCollector;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.wxapi.WechatPayType;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Pays the easy-rent deposit of the chosen level (income type long_term_mortgage): from the
 * balance on the server, or through Alipay or WeChat Pay. WXPayEntryActivity finishes the WeChat
 * way (type EasyRentDeposit).
 */
@EActivity(R.layout.activity_easy_rent_pay)
public class EasyRentPayActivity extends BalanceTopupActivity {
    /** The balance's pay type on the server. */
    static final String BALANCE_PAY_TYPE = "zaltarix_pay";

    /**
     * Kept as a string; it is used both in the labels and as the amount sent in the payment
     * request.
     */
    @Extra
    String amount;
    @Extra
    String level_name;

    @ViewById
    TextView level_tv, amount_tv;

    @Override
    protected void afterViews() {
        super.afterViews();
        // A null level name shows an empty label; for example, a level of "A" shows "A会员".
        level_tv.setText(level_name == null ? "" : level_name + "会员");
        amount_tv.setText(amount + "元");
    }

    /**
     * The hook overrides return this screen's amount, the fixed income type and the easy-rent
     * deposit WeChat type in place of the top-up values.
     */
    @Override
    protected String amount() {
        return amount;
    }

    @Override
    protected String incomeType() {
        return "long_term_mortgage";
    }

    @Override
    protected int wechatPayType() {
        return WechatPayType.EasyRentDeposit;
    }

    /**
     * Opens the easy-rent page, finishes the apply screen through ActivityCollector, then finishes
     * this screen.
     */
    @Override
    protected void onPaid() {
        toast("支付成功");
        EasyRentActivity_.intent(this).start();
        ActivityCollector.getInstance().finishActivity(EasyRentApplyActivity.class);
        finish();
    }

    @Click
    void balance_tv() {
        // Nothing is sent until the user confirms; the confirm button requests payment from the
        // balance with an empty last argument.
        new AlertDialog.Builder(this)
                .setMessage("确认使用余额支付" + amount + "元？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (d, w) -> shareDepositService.getBankCardMortgagePayInfo(this, BALANCE_PAY_TYPE, amount, incomeType(), null, "")
                        .subscribe(new BaseRx2Observer<BalanceOrUnionPayEntity>(this, true) {
                            @Override
                            public void onNext(BalanceOrUnionPayEntity entity) {
                                // Any response that reaches onNext counts as paid; there is no
                                // check on the entity.
                                onPaid();
                            }
                        }))
                .show();
    }
}
