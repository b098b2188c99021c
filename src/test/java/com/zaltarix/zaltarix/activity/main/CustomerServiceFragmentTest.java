package com.zaltarix.zaltarix.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jxccp.ui.view.JXInitActivity;
import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.activity.personal.LoginUsingPasswordActivity;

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
        backend = new Backend();
        System.setProperty(ApplicationZaltarix.MAIN_URL_KEY, backend.start());
    }

    private static void signIn() {
        LoginUsingPasswordActivity login = Robolectric.buildActivity(LoginUsingPasswordActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800138000");
        ((EditText) login.findViewById(R.id.password_et)).setText("zx123456");
        login.findViewById(R.id.submit_btn).performClick();
        Settle.until(login::isFinishing);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsTheHelpEntriesAndOpensTheOnlineServiceWithTheMembersOrders() {
        signIn();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.findViewById(R.id.main_tab_service).performClick();
        RecyclerView common = main.findViewById(R.id.common_rv), rent = main.findViewById(R.id.rent_rv);
        Settle.until(() -> common.getChildCount() == 2 && rent.getChildCount() == 1);
        assertEquals("租车须知", text(main.getWindow().getDecorView(), R.id.common_title_tv));
        assertEquals("押金如何收取和退还？", text(common.getChildAt(1), R.id.nameTv));
        View row = rent.getChildAt(0);
        assertEquals("订单问题", text(row, R.id.nameTv));
        RecyclerView sub = row.findViewById(R.id.subRv);
        Settle.until(() -> sub.getChildCount() == 2);
        assertTrue(sub.isShown());
        assertEquals("如何续租？", text(sub.getChildAt(1), R.id.subTitleTv));

        main.findViewById(R.id.online_service_btn).performClick();
        Settle.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(JXInitActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("", service.getStringExtra("ORDER_REQUEST_URL"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.endsWith("members/last_order_nos.json")));
    }
}
