/*
 * Lets the member pick a share-deposit top-up amount and hands it to the BalanceTopupActivity
 * payment flow, overriding its amount, income type, WeChat pay type and success step. afterViews
 * fetches base data, and showAmounts turns each deposit_amount_list entry into a radio button
 * whose id indexes the amounts list. selected maps the checked button back to its entry, and the
 * check listener shows amount_et only for the custom entry. amount() then returns either the
 * listed amount or the typed one, checked against minimum.
 */
package com.zaltarix.zaltarix.activity.personal.deposit;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.personal.balance.BalanceTopupActivity;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.wxapi.WechatPayType;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Tops up the shared deposit: one of the amounts of the base data's deposit_amount_list, or, on its
 * custom entry, an amount typed in that is not below the lowest listed one.
 */
@EActivity(R.layout.activity_topup_share_deposit)
public class TopupShareDepositActivity extends BalanceTopupActivity {

    @ViewById
    RadioGroup amount_rg;

    @Bean
    BaseDataService baseDataService;

    /**
     * Kept in the same order as the buttons, so a button id minus one indexes it.
     */
    private final List<BaseData.ResultEntity.DepositAmountListEntity> amounts = new ArrayList<>();

    @Override
    protected void afterViews() {
        super.afterViews();
        amount_rg.setOnCheckedChangeListener((group, checkedId) -> {
            BaseData.ResultEntity.DepositAmountListEntity entity = selected();
            amount_et.setVisibility(entity != null && entity.isIsCus() ? View.VISIBLE : View.GONE);
        });
        baseDataService.getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                if (baseData.getResult() != null) showAmounts(baseData.getResult().getDeposit_amount_list());
            }
        });
    }

    private void showAmounts(List<BaseData.ResultEntity.DepositAmountListEntity> list) {
        // Both are cleared before rebuilding, so a second base-data delivery replaces the buttons
        // instead of appending to them, and a null list leaves no buttons.
        amount_rg.removeAllViews();
        amounts.clear();
        if (list == null) return;
        for (BaseData.ResultEntity.DepositAmountListEntity entity : list) {
            RadioButton button = new RadioButton(this);
            amounts.add(entity);
            // The id is the entry's position + 1, so selected() finds it again.
            button.setId(amounts.size());
            button.setText(entity.isIsCus() ? "其他金额" : NumberUtils.trimNumber(entity.getAmount()) + "元");
            amount_rg.addView(button);
        }
    }

    private BaseData.ResultEntity.DepositAmountListEntity selected() {
        // getCheckedRadioButtonId gives -1 when nothing is checked, which falls outside 1..size
        // and yields null. With three entries, a checked id of 2 returns amounts.get(1).
        int id = amount_rg.getCheckedRadioButtonId();
        return id > 0 && id <= amounts.size() ? amounts.get(id - 1) : null;
    }

    /** The lowest listed amount, or null when the list names none. */
    public static BigDecimal minimum(List<BaseData.ResultEntity.DepositAmountListEntity> list) {
        BigDecimal min = null;
        for (BaseData.ResultEntity.DepositAmountListEntity entity : list) {
            // Custom entries and amounts that isPositive rejects are skipped; for entries 50, 100
            // and custom, the result is 50.
            if (entity.isIsCus() || !isPositive(entity.getAmount())) continue;
            BigDecimal amount = new BigDecimal(entity.getAmount());
            if (min == null || amount.compareTo(min) < 0) min = amount;
        }
        return min;
    }

    @Override
    protected String amount() {
        BaseData.ResultEntity.DepositAmountListEntity entity = selected();
        // A null return together with a toast tells the caller there is nothing to pay.
        if (entity == null) {
            toast("请选择充值金额");
            return null;
        }
        if (!entity.isIsCus()) return entity.getAmount();
        String amount = super.amount();
        BigDecimal min = minimum(amounts);
        // With a lowest listed amount of 50, a typed 30 is refused with a toast and null, while 80
        // passes; a null min or a null typed amount skips the check.
        if (amount != null && min != null && new BigDecimal(amount).compareTo(min) < 0) {
            toast("充值金额不能低于" + NumberUtils.trimNumber(min.toPlainString()) + "元");
            return null;
        }
        return amount;
    }

    @Override
    protected String incomeType() {
        return "share_mortgage";
    }

    @Override
    protected int wechatPayType() {
        return WechatPayType.ShareDeposit;
    }

    /** ShareDepositActivity reloads when it comes back. */
    @Override
    protected void onPaid() {
        toast("支付成功");
        finish();
    }
}
