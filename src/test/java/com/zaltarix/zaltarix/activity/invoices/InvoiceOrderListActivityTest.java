/*
 * Opens the list of orders to invoice, grouped by month, with a member signed in. It checks that
 * tapping an unfinished order is refused with a toast and that ticking the single finished order
 * turns on select-all. The count and total then show that one order, and the next step starts
 * issuing with its id.
 */
package com.zaltarix.zaltarix.activity.invoices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The orders to invoice by month: only finished ones can be ticked, and the ticked ones go on to issuing. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceOrderListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Only started for its effect; this test reads no requests.
        Screens.backend();
    }

    @Test
    public void onlyAFinishedOrderIsTickedAndGoesOnToIssuing() {
        SignIn.member();
        InvoiceOrderListActivity a = Robolectric.buildActivity(InvoiceOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceOrderListActivity.class)).setup().get();
        // The month header shows that the list has loaded.
        Settle.until(() -> Screens.row(a.findViewById(R.id.recyclerView), "2027年1月") != null);
        // That order is not finished, so tapping it only shows the toast.
        Screens.row(a.findViewById(R.id.recyclerView), "2027-01-20 10:00").performClick();
        Settle.until(() -> "订单完成后才可开票".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView orders = a.findViewById(R.id.recyclerView);
        // The finished order sits at the end of the list; scrolling there lets the RecyclerView
        // lay out its row before it is searched for.
        orders.scrollToPosition(orders.getAdapter().getItemCount() - 1);
        Settle.until(() -> Screens.row(orders, "2026-11-01 09:00") != null);
        Screens.row(orders, "2026-11-01 09:00").performClick();
        // The check icon is compared by the drawable resource it was created from.
        assertEquals("ticking the only issuable order by hand turns select-all on", R.drawable.btn_checked,
                shadowOf(((TextView) a.findViewById(R.id.check_all_tv)).getCompoundDrawables()[0]).getCreatedFromResId());

        // After select-all is tapped, the count and total still cover only the one finished order:
        // 1 order, 376元.
        a.findViewById(R.id.check_all_tv).performClick();
        assertEquals("1个", ((TextView) a.findViewById(R.id.order_count_tv)).getText().toString());
        assertEquals("376元", ((TextView) a.findViewById(R.id.total_amount_tv)).getText().toString());
        Screens.byText(a.getWindow().getDecorView(), "下一步").performClick();
        Intent issue = shadowOf(a).getNextStartedActivity();
        assertEquals(InvoiceActivity_.class.getName(), issue.getComponent().getClassName());
        // Order ids are passed on each followed by a comma.
        assertEquals("10003,", issue.getStringExtra("order_ids"));
    }
}
