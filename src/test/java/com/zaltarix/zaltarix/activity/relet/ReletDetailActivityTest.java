/*
 * Robolectric tests run the relet screen for one order. A new return time is chosen through the
 * date and time dialogs, the total is priced, a discount lowers it, and submitting leads to
 * payment from the balance. Afterwards the backend's copy of the order is read to check the amount
 * due and the relet state, and the order list is checked for the renting status and the new time
 * range. The other test checks that submitting with no time, or with a time not after the current
 * return, is refused with a toast and starts no screen.
 */
package com.zaltarix.zaltarix.activity.relet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.zaltarix.zaltarix.BookingScreens;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.order.OrderActivity_;
import com.zaltarix.zaltarix.activity.order.Orders;
import com.zaltarix.zaltarix.activity.order.PayActivity_;
import com.zaltarix.zaltarix.activity.personal.balance.BalanceInputPasswordActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Extending an order: a later return time is priced by the stand-in, a promotion lowers it, and the paid relet keeps the order renting. */
@RunWith(RobolectricTestRunner.class)
public class ReletDetailActivityTest {
    /**
     * Set once per class; the tests read both its request log and the orders it stores.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * Signs in and opens order 10002, then waits for that order's request, so each test starts
     * from the order's data.
     */
    private static ReletDetailActivity_ open() {
        SignIn.member();
        ReletDetailActivity_ a = Robolectric.buildActivity(ReletDetailActivity_.class,
                ReletDetailActivity_.intent(RuntimeEnvironment.getApplication()).orderId("10002").get()).setup().get();
        Settle.until(() -> backend.requests().stream().anyMatch(r -> r.path.equals("orders/10002.json")));
        Settle.until(() -> true);
        return a;
    }

    /** Picks the day in the date dialog and keeps the time dialog's 10:00. */
    private static void pick(ReletDetailActivity_ a, int day) {
        a.findViewById(R.id.select_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument counts from zero, so 11 is December. Only the day changes between
        // tests: 20 is two days after the current return day, and 18 is that return day itself.
        date.updateDate(2026, 11, day);
        // Confirming the date opens the time dialog, which is confirmed with its time unchanged.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settle.until(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settle.until(() -> true);
    }

    private static String total(ReletDetailActivity_ a) {
        return ((TextView) a.findViewById(R.id.totalPrice_tv)).getText().toString();
    }

    @Test
    public void twoMoreDaysArePricedAndThePaidReletKeepsTheOrderRentingToTheNewReturnTime() throws Exception {
        ReletDetailActivity_ a = open();
        pick(a, 20);
        // Two more days cost 336; picking the third of four discount entries (position and id 2)
        // lowers the total by 20, to 316.
        Settle.until(() -> "336元".equals(total(a)));
        ListView discounts = a.findViewById(R.id.discount_content);
        Settle.until(() -> discounts.getAdapter() != null && discounts.getAdapter().getCount() == 4);
        discounts.performItemClick(discounts.getAdapter().getView(2, null, discounts), 2, 2);
        Settle.until(() -> "316元".equals(total(a)));

        a.findViewById(R.id.submit).performClick();
        PayActivity_ pay = Screens.open(a, PayActivity_.class);
        // The relet is stored before payment: due_payment reads 316.0 and the first relet log is
        // still waiting, spelled as the backend stores it.
        JsonNode order = Orders.order(backend, "10002");
        assertEquals("316.0", order.path("order_group").path("due_payment").asText());
        assertEquals("waitting", order.path("relet_logs").get(0).path("relet_status").asText());

        // Paying from the balance asks for a password. Every EditText in the password view gets
        // the six digits, after which the pay screen shows success.
        pay.findViewById(R.id.balance_ll).performClick();
        pay.findViewById(R.id.submit).performClick();
        ViewGroup password = Screens.open(pay, BalanceInputPasswordActivity_.class).findViewById(R.id.password_gpv);
        for (int i = 0; i < password.getChildCount(); i++) if (password.getChildAt(i) instanceof EditText) ((EditText) password.getChildAt(i)).setText("135790");
        Settle.until(() -> pay.findViewById(R.id.success_tv).getVisibility() == View.VISIBLE);
        // A fresh order list must show the order still renting and ending at 10:00 on day 20.
        OrderActivity_ orders = Robolectric.buildActivity(OrderActivity_.class).setup().get();
        Settle.until(() -> BookingScreens.view(orders, "订单号：ZX202710002") != null);
        View row = Screens.row(BookingScreens.view(orders, "订单号：ZX202710002"));
        assertEquals("租赁中", Screens.text(row, R.id.status_tv));
        assertEquals("2026-12-15 10:00 - 2026-12-20 10:00", Screens.text(row, R.id.time_tv));
    }

    @Test
    public void aReturnTimeNotLaterThanTheCurrentOneIsRefused() {
        ReletDetailActivity_ a = open();
        // First submit with no time picked; then pick day 18, which is not after the current
        // return and is refused as soon as it is picked.
        a.findViewById(R.id.submit).performClick();
        Settle.until(() -> "请选择续租还车时间".equals(ShadowToast.getTextOfLatestToast()));
        pick(a, 18);
        Settle.until(() -> "续租还车时间需晚于当前还车时间".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal starts another screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
