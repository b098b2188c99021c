/*
 * Signs in a member, opens the main screen's service tab and waits for the common-question list
 * and the rental-question list to fill. It then checks their titles, the nested sub-question list
 * inside the first rental row, and the intent that the online-service button starts. The member's
 * order numbers reach the chat screen as one string in that intent's "ORDER_REQUEST_URL" extra.
 */
package com.zaltarix.zaltarix.activity.main;

import static com.zaltarix.zaltarix.Screens.next;
import static com.zaltarix.zaltarix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jxccp.ui.view.JXInitActivity;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;

import com.zaltarix.zaltarix.SignIn;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The customer-service tab: the help entries of the stand-in, and the online service with the member's orders. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceFragmentTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    @Test
    public void theTabShowsTheHelpEntriesAndOpensTheOnlineServiceWithTheMembersOrders() {
        SignIn.member();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.findViewById(R.id.main_tab_service).performClick();
        RecyclerView common = main.findViewById(R.id.common_rv), rent = main.findViewById(R.id.rent_rv);
        // Both counts must match exactly, two common entries and one rental group, so the wait
        // continues while either list has more or fewer rows.
        Settle.until(() -> common.getChildCount() == 2 && rent.getChildCount() == 1);
        assertEquals("租车须知", text(main.getWindow().getDecorView(), R.id.common_title_tv));
        assertEquals("押金如何收取和退还？", text(common.getChildAt(1), R.id.nameTv));
        View row = rent.getChildAt(0);
        assertEquals("订单问题", text(row, R.id.nameTv));
        RecyclerView sub = row.findViewById(R.id.subRv);
        // The sub-list inside a row is filled separately from its parent list, so it needs its own
        // wait before its rows are read.
        Settle.until(() -> sub.getChildCount() == 2);
        assertTrue(sub.isShown());
        assertEquals("如何续租？", text(sub.getChildAt(1), R.id.subTitleTv));

        main.findViewById(R.id.online_service_btn).performClick();
        Intent service = next(main);
        assertEquals(JXInitActivity.class.getName(), service.getComponent().getClassName());
        // The expected string joins six order numbers with " , " and is not in numeric order:
        // ZX202710005 and ZX202710006 come before ZX202710001.
        assertEquals("ZX202710005 , ZX202710006 , ZX202710001 , ZX202710002 , ZX202710003 , ZX202710004", service.getStringExtra("ORDER_REQUEST_URL"));
    }
}
