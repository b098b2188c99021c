package com.zaltarix.zaltarix.activity.easyrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.activity.main.SchemeDispatcherActivity_;
import com.zaltarix.zaltarix.activity.personal.LoginUsingPasswordActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.FixMethodOrder;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Easy rent from a link, in a member's order: the page, applying, upgrading, continuing, the refund. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EasyRentActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend();
        System.setProperty(ApplicationZaltarix.MAIN_URL_KEY, backend.start());
    }

    @Before
    public void signIn() {
        LoginUsingPasswordActivity login = Robolectric.buildActivity(LoginUsingPasswordActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800138000");
        ((EditText) login.findViewById(R.id.password_et)).setText("zx123456");
        login.findViewById(R.id.submit_btn).performClick();
        Settle.until(login::isFinishing);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static EasyRentActivity_ openByLink() {
        SchemeDispatcherActivity_ dispatcher = open(SchemeDispatcherActivity_.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("zaltarix://open/EasyRentActivity")));
        return open(EasyRentActivity_.class, shadowOf(dispatcher).getNextStartedActivity());
    }

    @Test
    public void a_thePageShowsTheMemberStateAndItsBenefitsOpenTheirIntroduction() {
        EasyRentActivity_ page = openByLink();
        Settle.until(() -> page.benefits_ll.getChildCount() == 2 && page.level_tv.getText().length() > 0);
        assertEquals("尚未开通轻松租", page.level_tv.getText().toString());
        assertEquals("会员专享价", ((TextView) page.benefits_ll.getChildAt(1).findViewById(R.id.benefit_title_tv)).getText().toString());
        page.benefits_ll.getChildAt(1).performClick();
        MonthlyRentBenefitDetailActivity detail = open(MonthlyRentBenefitDetailActivity.class, shadowOf(page).getNextStartedActivity());
        TextView title = detail.findViewById(R.id.benefit_title_tv);
        Settle.until(() -> title.getText().length() > 0);
        assertEquals("会员专享价", title.getText().toString());
    }

    private static Backend.Request lastRequest(String path) {
        Backend.Request last = null;
        for (Backend.Request r : backend.requests()) if (r.path.endsWith(path)) last = r;
        return last;
    }

    private static void confirm(Activity activity) {
        Settle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void b_applyingNeedsTheAgreementThenPaysTheChosenDepositFromTheBalance() {
        EasyRentActivity_ page = openByLink();
        Settle.until(() -> page.apply_btn.getVisibility() == View.VISIBLE);
        page.apply_btn.performClick();
        EasyRentApplyActivity_ apply = open(EasyRentApplyActivity_.class, shadowOf(page).getNextStartedActivity());
        Settle.until(() -> apply.recyclerView.getChildCount() == 3);
        apply.findViewById(R.id.submit_btn).performClick();
        Settle.until(() -> "请先同意《轻松租使用协议》".equals(ShadowToast.getTextOfLatestToast()));
        apply.findViewById(R.id.agreement_tv).performClick();
        assertEquals(EasyRentAgreementActivity_.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        apply.findViewById(R.id.agreement_ll).performClick();
        apply.findViewById(R.id.submit_btn).performClick();
        EasyRentPayActivity_ pay = open(EasyRentPayActivity_.class, shadowOf(apply).getNextStartedActivity());
        assertEquals("2000元", pay.amount_tv.getText().toString());
        pay.findViewById(R.id.balance_tv).performClick();
        confirm(pay);
        Settle.until(pay::isFinishing);
        assertEquals("long_term_mortgage", lastRequest("members/pay.json").param("income_type"));
        EasyRentActivity_ member = open(EasyRentActivity_.class, shadowOf(pay).getNextStartedActivity());
        Settle.until(() -> member.level_tv.getText().toString().contains("白银"));
        assertEquals("2000元", member.deposit_tv.getText().toString());
    }

    @Test
    public void c_upgradingOffersTheNextLevelsMissingDepositAndAsksWechatPay() {
        EasyRentActivity_ page = openByLink();
        Settle.until(() -> page.upgrade_tv.getVisibility() == View.VISIBLE);
        page.upgrade_tv.performClick();
        Settle.until(() -> page.getSupportFragmentManager().findFragmentByTag("easyRentUpgradeDialog") != null);
        View dialog = page.getSupportFragmentManager().findFragmentByTag("easyRentUpgradeDialog").getView();
        assertEquals("升级到黄金会员所需押金", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("3000元", ((TextView) dialog.findViewById(R.id.amount_tv)).getText().toString());
        dialog.findViewById(R.id.wechat_tv).performClick();
        Settle.until(() -> lastRequest("members/pay.json").param("pay_type").equals("wechat_app"));
        assertEquals("3000.0", lastRequest("members/pay.json").param("amount"));
    }

    @Test
    public void c2_movingToTheNewEasyRentShowsTheSuccessTips() {
        EasyRentActivity_ page = openByLink();
        Settle.until(() -> page.new_upgrade_tv.getVisibility() == View.VISIBLE);
        page.new_upgrade_tv.performClick();
        EasyRentNewUpgradeActivity upgrade = open(EasyRentNewUpgradeActivity.class, shadowOf(page).getNextStartedActivity());
        TextView content = upgrade.findViewById(R.id.upgrade_content_tv);
        Settle.until(() -> content.getText().length() > 0);
        upgrade.findViewById(R.id.upgrade_btn).performClick();
        Settle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("升级成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertNotNull(lastRequest("memberships/upgrade_easy_rent.json"));
        EasyRentActivity_ after = openByLink();
        Settle.until(() -> after.upgrade_tv.getVisibility() == View.VISIBLE && after.new_upgrade_tv.getVisibility() == View.GONE);
    }

    @Test
    public void d_continuingExtendsTheTermByAYear() {
        EasyRentActivity_ page = openByLink();
        Settle.until(() -> page.continue_tv.getVisibility() == View.VISIBLE);
        String term = page.term_tv.getText().toString();
        page.continue_tv.performClick();
        Settle.until(() -> page.getSupportFragmentManager().findFragmentByTag("easyRentContinueDialog") != null);
        View dialog = page.getSupportFragmentManager().findFragmentByTag("easyRentContinueDialog").getView();
        assertEquals("续费后会员有效期延长一年，押金继续保留。", ((TextView) dialog.findViewById(R.id.continue_content_tv)).getText().toString());
        dialog.findViewById(R.id.continue_btn).performClick();
        String end = String.valueOf(Integer.parseInt(term.substring(term.indexOf('至') + 1, term.indexOf('至') + 5)) + 1);
        Settle.until(() -> page.term_tv.getText().toString().contains("至" + end));
    }

    @Test
    public void e_theRefundReturnsTheDepositToTheBalanceAndEndsTheMembership() {
        EasyRentActivity_ page = openByLink();
        Settle.until(() -> page.refund_tv.getVisibility() == View.VISIBLE);
        page.refund_tv.performClick();
        EasyRentRefundActivity refund = open(EasyRentRefundActivity.class, shadowOf(page).getNextStartedActivity());
        TextView notes = refund.findViewById(R.id.refund_notes_tv);
        Settle.until(() -> notes.getText().length() > 0);
        assertEquals("退还押金：2000元", ((TextView) refund.findViewById(R.id.refund_deposit_tv)).getText().toString());
        refund.findViewById(R.id.refund_btn).performClick();
        Settle.until(() -> refund.isFinishing() && "退款申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        EasyRentActivity_ after = openByLink();
        Settle.until(() -> after.apply_btn.getVisibility() == View.VISIBLE);
        assertEquals("0元", after.deposit_tv.getText().toString());
    }

    @Test
    public void f_aDepositAboveTheBalanceIsRefusedWithTheServersMessage() {
        EasyRentActivity_ page = openByLink();
        Settle.until(() -> page.apply_btn.getVisibility() == View.VISIBLE);
        page.apply_btn.performClick();
        EasyRentApplyActivity_ apply = open(EasyRentApplyActivity_.class, shadowOf(page).getNextStartedActivity());
        Settle.until(() -> apply.recyclerView.getChildCount() == 3);
        apply.recyclerView.getChildAt(1).performClick();
        apply.findViewById(R.id.agreement_ll).performClick();
        apply.findViewById(R.id.submit_btn).performClick();
        EasyRentPayActivity_ pay = open(EasyRentPayActivity_.class, shadowOf(apply).getNextStartedActivity());
        assertEquals("黄金会员", pay.level_tv.getText().toString());
        pay.findViewById(R.id.balance_tv).performClick();
        confirm(pay);
        Settle.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }
}
