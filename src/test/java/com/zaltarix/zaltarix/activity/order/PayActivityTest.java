/*
 * Drives PayActivity_ under Robolectric against a Backend that is started once per class. open
 * signs a member in and waits for the order's amount, and enterPassword picks the balance way,
 * follows the password prompt it starts and types into that prompt's grid. The tests then poll
 * with Settle.until for toasts or views and check what the Backend stored, or hand PayResp objects
 * straight to WXPayEntryActivity.
 */
package com.zaltarix.zaltarix.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.personal.balance.BalanceInputPasswordActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zaltarix.zaltarix.wxapi.WXPayEntryActivity;

import backend.Backend;

/** Paying an order: from the balance through the stand-in; the online ways' stand-ins answer unpaid; WeChat's replies as given. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * Shared by every test in the class and set once before any of them runs.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * Signs in first, then returns only after the amount line reads the 76-yuan text, so any order
     * id passed here must carry that amount (both 10005 and 10006 do).
     */
    private static PayActivity_ open(String orderId) {
        SignIn.member();
        Intent intent = PayActivity_.intent(RuntimeEnvironment.getApplication()).orderId(orderId).get();
        PayActivity_ pay = Robolectric.buildActivity(PayActivity_.class, intent).setup().get();
        Settle.until(() -> ((TextView) pay.findViewById(R.id.amount_tv)).getText().toString().equals("待支付：76元"));
        return pay;
    }

    private static void enterPassword(PayActivity_ pay, String password) {
        // The balance way must be selected before submit so that submit starts the password
        // prompt; the assert fails at once if another screen was started instead.
        pay.findViewById(R.id.balance_ll).performClick();
        pay.findViewById(R.id.submit).performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(BalanceInputPasswordActivity_.class.getName(), next.getComponent().getClassName());
        BalanceInputPasswordActivity_ prompt = Robolectric.buildActivity(BalanceInputPasswordActivity_.class, next).setup().get();
        ViewGroup grid = prompt.findViewById(R.id.password_gpv);
        // The whole password is set on each EditText child of the grid, and children of any other
        // type are skipped.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof EditText) ((EditText) grid.getChildAt(i)).setText(password);
        }
    }

    @Test
    public void theBalancePaysTheOrderWithThePayPasswordAndOpensPaySuccess() throws Exception {
        PayActivity_ pay = open("10005");
        // Waiting for the balance line ensures the account has loaded before paying, and it gives
        // the starting figure for the final check.
        Settle.until(() -> "余额：2080元".contentEquals(((TextView) pay.findViewById(R.id.balance_tv)).getText()));
        enterPassword(pay, "135790");
        Settle.until(() -> pay.findViewById(R.id.success_tv).getVisibility() == View.VISIBLE);
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity_.class.getName(), success.getComponent().getClassName());
        // A paid order no longer offers the submit button.
        assertEquals(View.GONE, pay.findViewById(R.id.submit).getVisibility());
        PaySuccessActivity_ done = Robolectric.buildActivity(PaySuccessActivity_.class, success).setup().get();
        Settle.until(() -> "订单金额：76元".contentEquals(((TextView) done.findViewById(R.id.amount_tv)).getText()));
        // The 2080 shown before, minus the 76 order amount, gives 2004.00. It is read back from
        // the Backend's account file rather than from the screen.
        assertEquals("2004.00", backend.read("members/account.json").path("result").path("balance").asText());
    }

    @Test
    public void aWrongPasswordAndTheOnlineWaysLeaveTheOrderUnpaid() throws Exception {
        PayActivity_ pay = open("10006");
        enterPassword(pay, "000000");
        // Each way is followed by a wait for its own toast, because getTextOfLatestToast reports
        // only the newest one; without the waits, one way's message could be taken for the next.
        Settle.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        pay.findViewById(R.id.alipay).performClick();
        pay.findViewById(R.id.submit).performClick();
        Settle.until(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.weixin).performClick();
        pay.findViewById(R.id.submit).performClick();
        Settle.until(() -> "未能打开微信，支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.jingdong).performClick();
        pay.findViewById(R.id.submit).performClick();
        Settle.until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // Submit stays visible after all four failed attempts, so the order can still be paid.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.submit).getVisibility());
        assertTrue(Orders.order(backend, "10006").path("pay_status").asBoolean());
    }

    @Test
    public void weChatPayRepliesToTheOrderBeingPaidAreShown() {
        PayActivity_ pay = open("10006");
        pay.findViewById(R.id.weixin).performClick();
        pay.findViewById(R.id.submit).performClick();
        // Starting the WeChat way first makes 10006 the order that the later replies belong to;
        // its id is checked on the success intent at the end.
        Settle.until(() -> "未能打开微信，支付未完成".equals(ShadowToast.getTextOfLatestToast()));

        // Each reply gets a fresh WXPayEntryActivity, because the activity finishes after handling
        // one.
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // In the WeChat SDK, errCode -2 is the user-cancel code and 0 is success.
        cancelled.onResp(reply(-2));
        Settle.until(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cancelled.isFinishing());
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        paid.onResp(reply(0));
        Settle.until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent success = shadowOf(paid).getNextStartedActivity();
        assertEquals(PaySuccessActivity_.class.getName(), success.getComponent().getClassName());
        assertEquals("10006", success.getStringExtra("ARG_ORDER_ID"));
    }

    /** A WeChat Pay reply as the WeChat app hands it back. */
    private static PayResp reply(int errCode) {
        // Only errCode varies between replies; the prepay id stays fixed.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx202710006";
        return resp;
    }
}
