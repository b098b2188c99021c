package com.zaltarix.zaltarix.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zaltarix.zaltarix.BookingScreens;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The messages tab of the main screen, for a signed-in member. */
@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {
    private static final String OLDER = "北京朝阳门店营业时间调整为08:00-21:00。", NEWER = "3月周末租车享八五折，快来预订吧。";
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /** Each test starts as on a fresh install, with no messages cached and no screen of another test open. */
    @Before
    public void signIn() throws Exception {
        BookingScreens.closeAll();
        SignIn.member();
    }

    /** What the messages tab lists, or "" before it has its views. */
    private static String messages(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + R.id.main_tab_info);
        return tab == null || tab.getView() == null ? "" : Screens.text(tab.getView().findViewById(R.id.listView));
    }

    @Test
    public void theMainScreenOpenedOnTheMessagesTabListsTheMessages() {
        MainActivity main = BookingScreens.open(MainActivity_.class, MainActivity.getIntent(RuntimeEnvironment.getApplication(), MainType.INFO));
        Settle.until(() -> messages(main).contains(OLDER) && messages(main).contains(NEWER));
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_info)).isChecked());
    }

    /** Sets every message at the stand-in to status: "read" as if delivered elsewhere, or "unread". */
    private static void markAll(String status) throws Exception {
        synchronized (backend) {
            for (JsonNode m : backend.read("message_center.json").get("result")) ((ObjectNode) m).put("status", status);
        }
    }

    /** What the messages tab lists once it has settled, on its first visit from the main screen. */
    private static String firstVisit() {
        MainActivity main = BookingScreens.open(MainActivity_.class, null);
        main.findViewById(R.id.main_tab_info).performClick();
        Settle.until(() -> messages(main).contains(NEWER));
        Settle.during(1500);
        return messages(main);
    }

    @Test
    public void unreadMessagesAreListedOnceOnTheFirstVisit() throws Exception {
        markAll("unread");
        assertEquals(OLDER + "|" + NEWER + "|", firstVisit());
    }

    @Test
    public void messagesAlreadyDeliveredElsewhereAreListedOnTheFirstVisit() throws Exception {
        markAll("read");
        assertEquals(OLDER + "|" + NEWER + "|", firstVisit());
    }
}
