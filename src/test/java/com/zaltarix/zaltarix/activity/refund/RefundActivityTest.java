/*
 * Robolectric tests check the refund list and the refund detail screen against the backend's
 * refunds for the signed-in member. Each test signs in, opens a screen and waits for a status text
 * in its RecyclerView. It then reads the text and visibility of views in the first card. The
 * second test also rebinds that card to another position, checking that views shown for a finished
 * refund are hidden again for an unfinished one.
 */
package com.zaltarix.zaltarix.activity.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** The refunds of the member's orders and the steps of one refund. */
@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Screens.backend();
    }

    /**
     * Builds the detail screen from intent and returns only once the list shows status, so later
     * reads see bound cards.
     */
    private static RefundDetailActivity detail(Intent intent, String status) {
        RefundDetailActivity a = Robolectric.buildActivity(RefundDetailActivity.class, intent).setup().get();
        Settle.until(() -> Screens.byText(a.findViewById(R.id.recyclerView), status) != null);
        return a;
    }

    /**
     * findViewById returns the first match under root. With the RecyclerView as root, that is the
     * view in the first bound card.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theRefundListOpensTheRefundOfAnOrderWithItsWay() {
        SignIn.member();
        RefundActivity list = Robolectric.buildActivity(RefundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class)).setup().get();
        // Waits for the order's pending-amount row, and the click goes to the text's parent rather
        // than to the text itself.
        Settle.until(() -> Screens.byText(list.findViewById(R.id.recyclerView), "订单待退：¥208") != null);
        ((View) Screens.byText(list.findViewById(R.id.recyclerView), "订单待退：¥208").getParent()).performClick();
        // The detail screen is built from the intent the list started, so it receives whatever
        // extras the list passed for that order.
        RefundDetailActivity a = detail(shadowOf(list).getNextStartedActivity(), "退款中");
        View row = a.findViewById(R.id.recyclerView);
        assertEquals("订单退款", text(row, R.id.nameTv));
        assertEquals("¥208", text(row, R.id.amountTv));
        // An unfinished refund shows its detail block and the payment-way label, but no success
        // time.
        assertEquals(View.VISIBLE, row.findViewById(R.id.detailLl).getVisibility());
        assertNotNull(Screens.byText(row, "支付宝"));
        assertEquals(View.GONE, row.findViewById(R.id.successAtTv).getVisibility());
    }

    @Test
    public void aFinishedRefundShowsTheTimeOfEachStep() {
        SignIn.member();
        // Opened directly with an order id instead of through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class).putExtra("ARG_ORDER_ID", "10003");
        View row = detail(intent, "已退款").findViewById(R.id.recyclerView);
        assertEquals("押金退款", text(row, R.id.nameTv));
        assertEquals("2026-11-03 08:45", text(row, R.id.applyAtTv));
        assertEquals("2026-11-05 10:00", text(row, R.id.successAtTv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.successAtTv).getVisibility());

        // The card reused for the refund just applied for shows none of the finished one's steps.
        RecyclerView.ViewHolder card = ((RecyclerView) row).findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) ((RecyclerView) row).getAdapter()).onBindViewHolder(card, 1);
        // Binding position 1 into the card that showed position 0 is the reuse case. Its verify
        // and success times, set by the earlier bind, must be hidden again.
        assertEquals("2026-11-05 11:30", text(card.itemView, R.id.applyAtTv));
        assertEquals(View.GONE, card.itemView.findViewById(R.id.verifyAtTv).getVisibility());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.successAtTv).getVisibility());
    }
}
