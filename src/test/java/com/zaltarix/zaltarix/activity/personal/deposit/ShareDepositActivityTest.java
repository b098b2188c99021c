/*
 * Robolectric tests that drive the deposit screen opened from the personal centre against a local
 * backend whose JSON fixtures the tests edit in place before opening screens. The sign-in hook
 * gives the member account a mortgage amount, and the deposit helper writes the refund review
 * state into the wallet fixture, opens the screen and waits for its data. The tests follow each
 * click to the next screen and check texts, toasts, dialogs and the requests the backend recorded.
 * Fixture edits stay in the shared backend, so the help test restores the note it empties in a
 * finally block.
 */
package com.zaltarix.zaltarix.activity.personal.deposit;

import static com.zaltarix.zaltarix.Screens.click;
import static com.zaltarix.zaltarix.Screens.personal;
import static com.zaltarix.zaltarix.Screens.text;
import static com.zaltarix.zaltarix.Screens.toast;
import static com.zaltarix.zaltarix.Screens.type;
import static com.zaltarix.zaltarix.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The shared deposit from the personal centre: its amount and transactions, a refund application and its review, a top-up. */
@RunWith(RobolectricTestRunner.class)
public class ShareDepositActivityTest {
    /**
     * Shared by every test of the class and started once before any of them; edits made to the
     * fixtures it reads are seen by later screens.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /** Signs in as a member with a deposit account (the personal centre shows its entry then). */
    @Before
    public void signIn() throws Exception {
        ((ObjectNode) backend.read("members/account.json").get("result")).put("long_term_mortgage", "2000.00");
        // The amount is put into the account fixture before signing in, so the member data loaded
        // from then on already carries it.
        SignIn.member();
    }

    /** Signs out as the settings screen does, so no later test finds this user stored. */
    @After
    public void signOut() {
        SignIn.out();
    }

    /** The deposit screen with the review state, refundability and refund way given (status null: as they are). */
    private static Activity deposit(String status, boolean canRefund, boolean byBank) throws Exception {
        // With a non-null status, four fields of share_mortgage_info are overwritten together,
        // including a fixed rejection reason; a null status leaves whatever an earlier call or an
        // earlier request left there. byBank goes into is_over_refund: deposit("审核不通过", true,
        // true) later gives a refund screen offering bank transfer, while byBank false gives the
        // original-route refund.
        if (status != null) ((ObjectNode) backend.read("_wallet.json").get("share_mortgage_info")).put("refund_status", status)
                .put("can_refund", canRefund).put("is_over_refund", byBank).put("disagree_reason", "银行卡信息有误");
        // The personal centre entry is clicked and the started deposit screen is returned.
        Activity deposit = click(personal(R.id.easy_rent_share_account_fl), R.id.easy_rent_share_account_fl);
        // Waits for three signs that the screen's data has arrived: the amount reads "500", the
        // top-up label exists and the refund button has a background. The refund button's look is
        // checked later, so it must be set before returning.
        Settle.until(() -> text(deposit, R.id.cur_deposit_tv).equals("500") && withText(deposit, "抵押金充值") != null
                && deposit.findViewById(R.id.refund_tv).getBackground() != null);
        return deposit;
    }

    @Test
    public void aRefundApplicationGoesUnderReviewAndTheRefundButtonThenShowsIt() throws Exception {
        // An empty status with canRefund true and byBank false, so the refund screen opens at once
        // with the full 500 and the original-route refund way.
        Activity refund = click(deposit("", true, false), R.id.refund_tv);
        assertEquals("500", text(refund, R.id.money_tv));
        assertEquals("提现方式：原路退回", text(refund, R.id.type_tv));
        // The SMS code is requested before typing one, as the submit needs it.
        refund.findViewById(R.id.get_sms_code_tv).performClick();
        type(refund, R.id.sms_code_et, "246810");
        click(refund, withText(refund, "提交"));
        // A successful submit finishes the refund screen.
        assertTrue(refund.isFinishing());

        // A null status keeps the state the submit just left in the backend, so the reopened
        // refund button leads to the review screen instead.
        Activity review = click(deposit(null, false, false), R.id.refund_tv);
        assertEquals("审核中", text(review, R.id.status_tv));
        assertTrue(text(review, R.id.note_tv).startsWith("申请金额：500元"));
    }

    @Test
    public void helpWithoutADepositNoteInTheBaseDataClosesItsProgress() throws Exception {
        // The base values fixture is changed in place, so the original note is kept for the
        // restore below.
        ObjectNode base = (ObjectNode) backend.read("base_services/get_base_value.json").get("result");
        String note = base.path("shared_deposit_note").asText();
        base.put("shared_deposit_note", "");
        try {
            BaseActivity deposit = (BaseActivity) deposit(null, false, false);
            withText(deposit, "说明").performClick();
            // Tapping help shows the progress dialog at once; the wait after it checks that the
            // empty note still closes it.
            assertTrue(deposit.getProgressDialog().isShowing());
            Settle.until(() -> !deposit.getProgressDialog().isShowing());
        } finally {
            // Restored whatever the assertions did, so later tests see the original note.
            base.put("shared_deposit_note", note);
        }
    }

    @Test
    public void aTopUpPicksAListedAmountOrOneNotBelowTheLowestAndMeetsAlipayUnpaid() throws Exception {
        // Top-up starts from an empty status with a refundable deposit.
        Activity deposit = deposit("", true, false);
        Activity topup = click(deposit, withText(deposit, "充值"));
        Settle.until(() -> withText(topup, "其他金额") != null);
        // Paying with no amount chosen yet is refused with a toast.
        topup.findViewById(R.id.alipay_tv).performClick();
        toast("请选择充值金额");
        withText(topup, "其他金额").performClick();
        // "Other amount" is chosen and 100 typed, which is below the 500 lowest, so the next pay
        // attempt is refused.
        type(topup, R.id.amount_et, "100");
        topup.findViewById(R.id.alipay_tv).performClick();
        toast("充值金额不能低于500元");
        // A listed 1000 passes both checks; the Alipay step then ends unpaid and the screen toasts
        // the cancel.
        withText(topup, "1000元").performClick();
        topup.findViewById(R.id.alipay_tv).performClick();
        toast("取消支付");
        // Although unpaid, the pay request was sent with amount 1000 and income_type
        // share_mortgage.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("members/pay.json") && "1000".equals(r.param("amount"))
                && "share_mortgage".equals(r.param("income_type"))));
    }

    @Test
    public void aRefundNeedsARefundableDepositItsBankFieldsAndTheSmsCodeAndARejectionCanBeReapplied() throws Exception {
        // canRefund false: the refund button text is opaque white (0xffffffff) and tapping it
        // shows a dialog instead of a screen.
        Activity deposit = deposit("", false, false);
        assertEquals(0xffffffff, ((TextView) deposit.findViewById(R.id.refund_tv)).getCurrentTextColor());
        deposit.findViewById(R.id.refund_tv).performClick();
        Settle.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("抵押金正在使用或审核中，暂不能提现", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // A rejected status with byBank true: the status screen shows the rejection and the reason
        // the helper wrote, and its submit button opens the refund screen for a new application by
        // bank transfer.
        Activity status = click(deposit("审核不通过", true, true), R.id.refund_tv);
        assertEquals("抱歉，审核不通过", text(status, R.id.status_tv));
        assertEquals("银行卡信息有误", text(status, R.id.reason_tv));
        Activity refund = click(status, R.id.submit_btn);
        assertEquals("提现方式：银行转账", text(refund, R.id.type_tv));
        // Each row is bank, city, card number, SMS code and the expected toast. Empty fields are
        // caught at the bank first; filled bank fields with no code fail on the code; "111111" is
        // then refused as a wrong code.
        String[][] cases = {{"", "", "", "", "银行不能为空"}, {"招商银行", "北京", "6225880212345678", "", "验证码不能为空"},
                {"招商银行", "北京", "6225880212345678", "111111", "验证码错误"}};
        for (String[] c : cases) {
            // Every field is retyped on each pass, so one row's values never carry over to the
            // next.
            type(refund, R.id.bank_et, c[0]);
            type(refund, R.id.city_et, c[1]);
            type(refund, R.id.card_no_tv, c[2]);
            type(refund, R.id.sms_code_et, c[3]);
            withText(refund, "提交").performClick();
            toast(c[4]);
        }
        // None of the refused submits changed the backend: the wallet fixture still holds the
        // rejected status.
        assertEquals("审核不通过", backend.read("_wallet.json").path("share_mortgage_info").path("refund_status").asText());
    }
}
