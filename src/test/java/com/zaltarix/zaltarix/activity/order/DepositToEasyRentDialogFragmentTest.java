/*
 * Signs in, opens the detail of order 10003, then shows the deposit-transfer dialog over it for a
 * deposit of 3000. The test waits for the dialog's level list and checks the single level offered.
 * It then checks that submitting is refused until the agreement row is clicked. Finally it reads
 * the backend's stored account and order to confirm the transfer.
 */
package com.zaltarix.zaltarix.activity.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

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

import backend.Backend;

/** Moving a returned order's deposit to the easy-rent deposit: the level it reaches, the agreement, the transfer on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DepositToEasyRentDialogFragmentTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    @Test
    public void theDepositMovesToTheLevelItReachesOnceTheAgreementIsAccepted() throws Exception {
        SignIn.member();
        ShowOrderDetailActivity_ order = Robolectric.buildActivity(ShowOrderDetailActivity_.class,
                ShowOrderDetailActivity_.intent(RuntimeEnvironment.getApplication()).mOrderId("10003").get()).setup().get();
        DepositToEasyRentDialogFragment dialog = DepositToEasyRentDialogFragment_.builder()
                .order_deposit_to_easyrent_order_id("10003").type(3).price(3000).build();
        dialog.show(order.getSupportFragmentManager(), "DepositToEasyRentDialogFragment");
        Settle.until(() -> dialog.getView() != null && Screens.row(dialog.getView().findViewById(R.id.recyclerView), "(V1白银会员)") != null);
        View level = Screens.row(dialog.getView().findViewById(R.id.recyclerView), "(V1白银会员)");
        // Of the 3000 deposit, 2000 goes to this level, and the list holds only that one row.
        assertEquals("2000元", ((TextView) level.findViewById(R.id.amount_tv)).getText().toString());
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) dialog.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The first submit comes before the agreement row is clicked, so it must only show the
        // agreement toast.
        dialog.getView().findViewById(R.id.submit_btn).performClick();
        Settle.until(() -> "请先同意《轻松租使用协议》".equals(ShadowToast.getTextOfLatestToast()));
        dialog.getView().findViewById(R.id.agreement_ll).performClick();
        dialog.getView().findViewById(R.id.submit_btn).performClick();
        Settle.until(() -> "转轻松租押金成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the transfer, the account holds 2000.00 as long-term deposit and the order keeps
        // 3000 - 2000 = 1000 remaining.
        assertEquals("2000.00", backend.read("members/account.json").path("result").path("long_term_mortgage").asText());
        assertEquals(1000, Orders.order(backend, "10003").path("remain_to_transact").asInt());
    }
}
