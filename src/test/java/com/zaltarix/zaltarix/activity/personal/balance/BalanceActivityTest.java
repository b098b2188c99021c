/*
 * Tests the balance flows against the shared fake backend, signing a member in before each test
 * and out after it. The balance helper opens the screen from the personal centre and waits for the
 * starting amount, and the other screens are reached from it or opened directly. The pay password
 * is read from the backend's stored wallet state, so tests can type the current one and check that
 * a change really reached the backend. The tests cover four flows: the transactions list, top-ups
 * by both pay types that never complete, a password change via the old password and an SMS step,
 * and the ID-then-SMS reset with its input checks.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import static com.zaltarix.zaltarix.Screens.click;
import static com.zaltarix.zaltarix.Screens.nextScreen;
import static com.zaltarix.zaltarix.Screens.open;
import static com.zaltarix.zaltarix.Screens.personal;
import static com.zaltarix.zaltarix.Screens.text;
import static com.zaltarix.zaltarix.Screens.toast;
import static com.zaltarix.zaltarix.Screens.type;
import static com.zaltarix.zaltarix.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The balance from the personal centre: amount, transactions, a top-up, and the pay password's steps and checks. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * Every test starts signed in, since each balance screen needs a member.
     */
    @Before
    public void signIn() {
        SignIn.member();
    }

    /** Signs out as the settings screen does, so no later test finds this user stored. */
    @After
    public void signOut() {
        // Signing out after each test keeps the stored member from leaking into later tests.
        SignIn.out();
    }

    /**
     * Opens the balance from the personal centre and waits until it shows the backend's starting
     * amount of 2080.
     */
    private static Activity balance() throws Exception {
        Activity balance = click(personal(R.id.balance_ll), R.id.balance_ll);
        Settle.until(() -> "2080元".equals(text(balance, R.id.balance_tv)));
        return balance;
    }

    /**
     * The current pay password as the backend stores it under pay_pwd in its wallet file.
     */
    private static String payPassword() throws Exception {
        return backend.read("_wallet.json").path("pay_pwd").asText();
    }

    @Test
    public void theBalanceShowsItsTransactionsAndBothTopUpWaysLeaveItUnpaid() throws Exception {
        Activity balance = balance();
        shadowOf(balance).clickMenuItem(R.id.action_balance_transactions);
        Activity transactions = nextScreen(balance);
        // The transactions screen is ready once it shows a top-up entry and a -120 entry.
        Settle.until(() -> withText(transactions, "余额充值") != null && withText(transactions, "-120") != null);

        Settle.until(() -> balance.findViewById(R.id.btnRecharge).getVisibility() == View.VISIBLE);
        Activity topup = click(balance, R.id.btnRecharge);
        type(topup, R.id.amount_et, "100");
        topup.findViewById(R.id.alipay_tv).performClick();
        // The first pay type ends with a cancelled-payment toast before the second is tried.
        toast("取消支付");
        topup.findViewById(R.id.wechat_tv).performClick();
        // Each pay type must have produced a pay request for 100 as a stored-value top-up.
        for (String way : new String[]{"alipay_app", "wechat_app"}) {
            Settle.until(() -> backend.requests().stream().anyMatch(r -> r.path.equals("members/pay.json") && way.equals(r.param("pay_type"))
                    && "100".equals(r.param("amount")) && "stored_value".equals(r.param("income_type"))));
        }
        // Neither payment completes, so the backend balance stays at 2080.00.
        assertEquals("2080.00", backend.read("members/account.json").path("result").path("balance").asText());
    }

    @Test
    public void thePayPasswordChangesAfterTheOldOneTheSmsCodeAndTwoEqualEntries() throws Exception {
        Activity balance = balance();
        // Opens the pay-password screen from the balance row, then its change option.
        Activity change = click(click(balance, withText(balance, "支付密码")), R.id.change_password_tv);
        // Typing the current password moves on to the SMS step.
        type(change, R.id.inputView, payPassword());
        Activity sms = nextScreen(change);
        sms.findViewById(R.id.get_sms_code_tv).performClick();
        type(sms, R.id.sms_code_et, "246810");
        type(sms, R.id.password_et, "864209");
        type(sms, R.id.confirm_password_et, "864209");
        sms.findViewById(R.id.submit_btn).performClick();
        toast("支付密码设置成功");
        // Success returns to the balance screen.
        assertEquals(BalanceActivity_.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
        assertEquals("864209", payPassword());
        Backend.Request patch = backend.requests().stream().filter(r -> r.path.equals("member_accounts/change_pay_pwd.json")).findFirst().get();
        // The request does not carry the new password as plain digits, though the backend ends up
        // storing them.
        assertNotEquals("864209", patch.param("pay_pwd"));
    }

    @Test
    public void theIdAndSmsStepsCheckTheIdNumberTheCodeAndTheNewPasswordThenSetIt() throws Exception {
        // Opened directly with the reset title, as the forgotten-password path would.
        Activity id = open(BalanceIdVerificationActivity_.class, BalanceIdVerificationActivity_.intent(RuntimeEnvironment.getApplication()).title("找回支付密码").get());
        id.findViewById(R.id.submit_btn).performClick();
        toast("身份证号不能为空");
        type(id, R.id.id_number_et, "110101199001011234");
        id.findViewById(R.id.submit_btn).performClick();
        // A well-formed ID number that does not match the account is refused; the matching one
        // leads on to the SMS step.
        toast("身份证号与账户不符");
        type(id, R.id.id_number_et, "110101199003074514");
        Activity sms = click(id, R.id.submit_btn);
        // Each row is code, password, repeat and the expected toast. Its checks run in order:
        // empty code, a five-digit password, a mismatched repeat, then a wrong code, and only the
        // last row sets the password.
        String[][] cases = {{"", "123456", "123456", "验证码不能为空"}, {"246810", "12345", "12345", "请输入6位数字支付密码"},
                {"246810", "123456", "123457", "两次输入的密码不一致"}, {"111111", "123456", "123456", "验证码错误"},
                {"246810", "123456", "123456", "支付密码设置成功"}};
        for (String[] c : cases) {
            type(sms, R.id.sms_code_et, c[0]);
            type(sms, R.id.password_et, c[1]);
            type(sms, R.id.confirm_password_et, c[2]);
            sms.findViewById(R.id.submit_btn).performClick();
            toast(c[3]);
        }
        // The last row's password is what the backend now holds.
        assertEquals("123456", payPassword());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndATopUpNeedsAnAmount() throws Exception {
        Activity change = open(BalanceChangePasswordActivity_.class, null);
        type(change, R.id.inputView, "000000");
        toast("支付密码错误");
        // A wrong password clears the input for another try.
        assertEquals("", text(change, R.id.inputView));

        Activity topup = open(BalanceTopupActivity_.class, null);
        type(topup, R.id.amount_et, "0");
        topup.findViewById(R.id.wechat_tv).performClick();
        // An amount of 0 is refused before any payment starts.
        toast("请输入正确的充值金额");
    }
}
