/*
 * Each test signs in, drives the easy rent pages opened through the app link, and checks both the
 * views and the requests the Backend recorded. payFromBalance (apply screen, pay screen, balance
 * confirm) and refund (page, refund screen, submit) are the shared paths. Membership lives on the
 * Backend that the whole class shares. The tests that pay successfully therefore end with refund,
 * so every test can start from the non-member page whatever order JUnit runs them in.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import static com.zaltarix.zaltarix.Screens.last;
import static com.zaltarix.zaltarix.Screens.link;
import static com.zaltarix.zaltarix.Screens.open;
import static com.zaltarix.zaltarix.Screens.text;
import static com.zaltarix.zaltarix.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;

import com.zaltarix.zaltarix.SignIn;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Easy rent from a link: the page, applying and the refund, upgrading, continuing; each test that joins leaves by the refund. */
@RunWith(RobolectricTestRunner.class)
public class EasyRentActivityTest {
    /**
     * Static so that last() in each test reads the requests of the one Backend started for the
     * class.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * Runs before each test; member() waits until the user is stored.
     */
    @Before
    public void signIn() {
        SignIn.member();
    }

    private static EasyRentActivity_ openByLink() {
        return link("EasyRentActivity");
    }

    /**
     * Takes a function rather than a view because the page is only created here. Waits until the
     * chosen view is visible, then clicks it.
     */
    private static EasyRentActivity_ pageShowing(java.util.function.Function<EasyRentActivity_, View> view) {
        EasyRentActivity_ page = openByLink();
        Settle.until(() -> view.apply(page).getVisibility() == View.VISIBLE);
        view.apply(page).performClick();
        return page;
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog. A newer dialog of another kind keeps
     * it waiting until Settle's 10 s limit.
     */
    private static AlertDialog alert() {
        Settle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the level at position on the apply screen, agrees, and pays from the balance. */
    private static EasyRentPayActivity_ payFromBalance(int position) {
        EasyRentActivity_ page = pageShowing(p -> p.apply_btn);
        EasyRentApplyActivity_ apply = open(EasyRentApplyActivity_.class, shadowOf(page).getNextStartedActivity());
        // The apply screen must list exactly three levels; the tests pick position 0 or 1.
        Settle.until(() -> apply.recyclerView.getChildCount() == 3);
        apply.recyclerView.getChildAt(position).performClick();
        apply.findViewById(R.id.submit_btn).performClick();
        // The first submit, made before agreeing, must only raise this toast; toast() then clears
        // it so later toasts can be awaited.
        toast("请先同意《轻松租使用协议》");
        apply.findViewById(R.id.agreement_ll).performClick();
        apply.findViewById(R.id.submit_btn).performClick();
        // Each screen is opened from the intent just started by the previous one, and
        // getNextStartedActivity consumes it.
        EasyRentPayActivity_ pay = open(EasyRentPayActivity_.class, shadowOf(apply).getNextStartedActivity());
        pay.findViewById(R.id.balance_tv).performClick();
        // Confirms the balance payment without waiting for it. Callers wait for the pay screen to
        // finish or for a toast.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return pay;
    }

    /** Asks for the deposit back from a member's page; the membership ends. */
    private static EasyRentRefundActivity refund() {
        EasyRentActivity_ page = pageShowing(p -> p.refund_tv);
        EasyRentRefundActivity refund = open(EasyRentRefundActivity.class, shadowOf(page).getNextStartedActivity());
        // Waits for the notes to load before tapping, so the refund acts on the loaded deposit.
        Settle.until(() -> text(refund.getWindow().getDecorView(), R.id.refund_notes_tv).startsWith("退款说明"));
        refund.findViewById(R.id.refund_btn).performClick();
        // Both must hold: the refund screen closes and the confirmation toast is the latest one.
        Settle.until(() -> refund.isFinishing() && "退款申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        return refund;
    }

    @Test
    public void thePageShowsTheMemberStateAndItsBenefitsOpenTheirIntroduction() {
        EasyRentActivity_ page = openByLink();
        Settle.until(() -> page.benefits_ll.getChildCount() == 2 && page.level_tv.getText().length() > 0);
        // At the start of the test the member is not signed up, which holds only because the
        // paying tests refund at their end.
        assertEquals("尚未开通轻松租", page.level_tv.getText().toString());
        page.benefits_ll.getChildAt(1).performClick();
        // The detail screen is the one started by tapping the second benefit row.
        View detail = open(MonthlyRentBenefitDetailActivity.class, shadowOf(page).getNextStartedActivity()).getWindow().getDecorView();
        Settle.until(() -> "会员专享价".equals(text(detail, R.id.benefit_title_tv)));
    }

    @Test
    public void applyingNeedsTheAgreementThenPaysTheChosenDepositFromTheBalanceShowsOnThePersonalTabAndTheRefundReturnsIt() {
        // Position 0 is the first level, whose deposit the pay screen shows as 2000元.
        EasyRentPayActivity_ pay = payFromBalance(0);
        assertEquals("2000元", pay.amount_tv.getText().toString());
        Settle.until(pay::isFinishing);
        // The balance payment must reach members/pay.json marked with this income_type.
        assertEquals("long_term_mortgage", last(backend, "members/pay.json").param("income_type"));
        // A successful payment starts the easy rent page again, now showing the member level and
        // deposit.
        EasyRentActivity_ member = open(EasyRentActivity_.class, shadowOf(pay).getNextStartedActivity());
        Settle.until(() -> member.level_tv.getText().toString().contains("白银"));
        assertEquals("2000元", member.deposit_tv.getText().toString());
        // The personal tab's fragment is found by the tag "main_tab_" plus the tab's id;
        // Screens.personal has already waited for the share-account view.
        View personal = Screens.personal(R.id.easy_rent_share_account_fl).getSupportFragmentManager()
                .findFragmentByTag("main_tab_" + R.id.main_tab_personal).getView();
        Settle.until(() -> personal.findViewById(R.id.easy_rent_fl).isShown() && personal.findViewById(R.id.respect_doctor_cv).isShown());

        EasyRentRefundActivity refund = refund();
        // After the refund the same 2000 comes back, and the page reverts to the apply button with
        // a 0元 deposit.
        assertEquals("退还押金：2000元", text(refund.getWindow().getDecorView(), R.id.refund_deposit_tv));
        EasyRentActivity_ after = openByLink();
        Settle.until(() -> after.apply_btn.getVisibility() == View.VISIBLE);
        assertEquals("0元", after.deposit_tv.getText().toString());
    }

    @Test
    public void upgradingAsksWechatPayForTheNextLevelsMissingDepositAndTheNewEasyRentIsOneTap() {
        // payFromBalance(0) runs once here; the method reference is bound to that one pay screen,
        // which is polled until it finishes.
        Settle.until(payFromBalance(0)::isFinishing);
        EasyRentActivity_ page = pageShowing(p -> p.upgrade_tv);
        Settle.until(() -> page.getSupportFragmentManager().findFragmentByTag("easyRentUpgradeDialog") != null);
        View dialog = page.getSupportFragmentManager().findFragmentByTag("easyRentUpgradeDialog").getView();
        assertEquals("升级到黄金会员所需押金", text(dialog, R.id.title_tv));
        assertEquals("3000元", text(dialog, R.id.amount_tv));
        dialog.findViewById(R.id.wechat_tv).performClick();
        // last() is never null here, because the balance payment already sent a pay.json request.
        // The loop waits until the newest one is the WeChat request.
        Settle.until(() -> last(backend, "members/pay.json").param("pay_type").equals("wechat_app"));
        // The same deposit appears as "3000元" in the dialog and is sent as the double-formatted
        // "3000.0".
        assertEquals("3000.0", last(backend, "members/pay.json").param("amount"));

        EasyRentActivity_ newPage = pageShowing(p -> p.new_upgrade_tv);
        EasyRentNewUpgradeActivity upgrade = open(EasyRentNewUpgradeActivity.class, shadowOf(newPage).getNextStartedActivity());
        Settle.until(() -> text(upgrade.getWindow().getDecorView(), R.id.upgrade_content_tv).length() > 0);
        upgrade.findViewById(R.id.upgrade_btn).performClick();
        // The confirmation is the message text of the alert raised by the upgrade button.
        assertEquals("您已成为新版轻松租会员", text(alert().getWindow().getDecorView(), android.R.id.message));
        EasyRentActivity_ after = openByLink();
        // After the new upgrade, only the old upgrade entry stays visible on the page.
        Settle.until(() -> after.upgrade_tv.getVisibility() == View.VISIBLE && after.new_upgrade_tv.getVisibility() == View.GONE);
        // Refunds so that the next test starts as a non-member.
        refund();
    }

    @Test
    public void continuingIsConfirmedInItsDialog() {
        Settle.until(payFromBalance(0)::isFinishing);
        EasyRentActivity_ page = pageShowing(p -> p.continue_tv);
        Settle.until(() -> page.getSupportFragmentManager().findFragmentByTag("easyRentContinueDialog") != null);
        View dialog = page.getSupportFragmentManager().findFragmentByTag("easyRentContinueDialog").getView();
        // The continue dialog's fragment view is read directly; it must show this explanation
        // before the button is tapped.
        assertEquals("续费后会员有效期延长一年，押金继续保留。", text(dialog, R.id.continue_content_tv));
        dialog.findViewById(R.id.continue_btn).performClick();
        // The Backend's reply must surface as this toast, after which the membership is refunded.
        toast("续费成功");
        refund();
    }

    @Test
    public void aDepositAboveTheBalanceIsRefusedWithTheServersMessage() {
        // Position 1 is the gold level, whose deposit exceeds the member's balance.
        EasyRentPayActivity_ pay = payFromBalance(1);
        assertEquals("黄金会员", pay.level_tv.getText().toString());
        toast("余额不足");
        // The refused payment leaves the pay screen open, and no refund is needed because no
        // membership was created.
        assertFalse(pay.isFinishing());
    }
}
