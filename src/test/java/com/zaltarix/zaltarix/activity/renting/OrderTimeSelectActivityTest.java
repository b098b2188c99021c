/*
 * Robolectric tests drive the time screen opened from the home page and check what the home page
 * shows once it closes. tapDay finds a day cell by comparing adapter sections with a date
 * formatted by TimeUtils.dfYearMonthDay. pickHour opens an hour field's list dialog and clicks the
 * wanted entry. Days count from today, three and six days ahead, so the lease is three days on any
 * run date. The store tests choose times at one store and then switch to one that closes earlier,
 * to see late times pulled back.
 */
package com.zaltarix.zaltarix.activity.renting;

import static com.zaltarix.zaltarix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltarix.zaltarix.BookingScreens;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.activity.renting.time.OrderTimeSelectSection;
import com.zaltarix.zaltarix.utils.TimeUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

/** Picking the pick-up and return times from the home page, within the stores' opening hours. */
@RunWith(RobolectricTestRunner.class)
public class OrderTimeSelectActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Screens.backend();
    }

    /**
     * Today shifted by fromToday days, time of day kept; callers use only the date part.
     */
    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    private static void tapDay(Activity times, Calendar day) {
        RecyclerView days = times.findViewById(R.id.recyclerView);
        // Waits until the day list has items before searching it.
        Settle.until(() -> days.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) days.getAdapter();
        String key = TimeUtils.dfYearMonthDay.format(day.getTime());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            OrderTimeSelectSection s = (OrderTimeSelectSection) adapter.getItem(i);
            // Headers and sections without an item are skipped; a cell matches when its day string
            // equals the formatted key.
            if (!s.isHeader && s.t != null && key.equals(s.t.getDay())) {
                BookingScreens.shows(times, "");
                // findViewHolderForAdapterPosition needs the cell laid out, so the wanted day must
                // be among the bound cells.
                days.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no day " + key);
    }

    /** Picks the hour from the list the tapped field opens (the store's opening hours). */
    private static String[] pickHour(Activity times, int field, String hour) {
        times.findViewById(field).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Copies every entry of the dialog's list so callers can check the first and last hours.
        // The wanted hour is clicked by its index, which indexOf gives as -1 when that hour is not
        // offered.
        String[] hours = new String[list.getCount()];
        for (int i = 0; i < hours.length; i++) hours[i] = (String) list.getItemAtPosition(i);
        list.performItemClick(null, Arrays.asList(hours).indexOf(hour), 0);
        return hours;
    }

    private static Activity openTimes(Activity home) throws Exception {
        // openTimes taps day 3 first, as pick-up, and day 6 second, as return.
        home.findViewById(R.id.selectDateTimeLayout).performClick();
        Activity times = BookingScreens.next(home);
        tapDay(times, day(3));
        tapDay(times, day(6));
        return times;
    }

    @After
    public void closeScreens() throws Exception {
        // Closes the screens each test opened.
        BookingScreens.closeAll();
    }

    @Test
    public void chosenDaysAndHoursComeBackToTheHomePageWithTheLease() throws Exception {
        Activity home = BookingScreens.home();
        Activity times = openTimes(home);
        pickHour(times, R.id.take_hour, "10:00");
        pickHour(times, R.id.return_hour, "10:00");
        // Day 3 to day 6 at 10:00 each way is exactly 3 days.
        Settle.until(() -> "3天".equals(text(times, R.id.duration)));
        times.findViewById(R.id.submit).performClick();
        assertTrue(times.isFinishing());
        // replaceAll strips everything up to the last space, leaving only the hour, while the days
        // are compared in dfMonthDay format.
        Settle.until(() -> "10:00".equals(text(home, R.id.take_hour).replaceAll(".* ", "")));
        assertEquals(TimeUtils.dfMonthDay.format(day(3).getTime()), text(home, R.id.take_day));
        assertEquals(TimeUtils.dfMonthDay.format(day(6).getTime()), text(home, R.id.return_day));
        Settle.until(() -> "3天".equals(text(home, R.id.duration)));
    }

    @Test
    public void hoursStayInsideOpeningTimesAndAReturnDayIsNeeded() throws Exception {
        Activity home = BookingScreens.home();
        Activity times = openTimes(home);
        String[] hours = pickHour(times, R.id.take_hour, "10:00");
        // The offered hours run from 08:00 to 21:00.
        assertEquals("08:00", hours[0]);
        assertEquals("21:00", hours[hours.length - 1]);
        // A third tap after both days are set clears the return, which then shows the prompt text
        // again.
        tapDay(times, day(5));
        assertEquals("请选择还车日期", text(times, R.id.return_day));
        // Submitting without a return day shows that prompt as a toast and keeps the screen open.
        times.findViewById(R.id.submit).performClick();
        assertEquals("请选择还车日期", ShadowToast.getTextOfLatestToast());
        assertFalse(times.isFinishing());
    }

    /**
     * Chooses through the pick-up store field and waits until the return store follows that
     * choice.
     */
    private static void pickStore(Activity home, String district, String store) throws Exception {
        home.findViewById(R.id.take_store_tv).performClick();
        Activity stores = BookingScreens.next(home);
        Settle.until(() -> BookingScreens.shows(stores, district));
        BookingScreens.click(stores, district);
        BookingScreens.click(stores, store);
        Settle.until(() -> store.equals(text(home, R.id.return_store_tv)));
    }

    /** Chooses the times at the airport store (open until 23:30), then moves to 北京朝阳门店 (closing 21:00). */
    private static void chooseTimesThenMoveToTheEarlierClosingStore(Activity home, String take, String ret) throws Exception {
        // Times are chosen while the store open until 23:30 is set, so hours after 21:00 are
        // offered.
        pickStore(home, "顺义区", "北京首都机场门店");
        Activity times = openTimes(home);
        pickHour(times, R.id.take_hour, take);
        pickHour(times, R.id.return_hour, ret);
        times.findViewById(R.id.submit).performClick();
        // Waits for the home page to show the chosen return hour before switching stores.
        Settle.until(() -> text(home, R.id.return_hour).endsWith(ret));

        pickStore(home, "朝阳区", "北京朝阳门店");
        // Switching to the store closing at 21:00 must pull the return hour back to 21:00.
        Settle.until(() -> text(home, R.id.return_hour).endsWith("21:00"));
    }

    @Test
    public void aChosenReturnTimeAfterTheNewStoresClosingMovesBackToItsClosingHour() throws Exception {
        Activity home = BookingScreens.home();
        chooseTimesThenMoveToTheEarlierClosingStore(home, "10:00", "22:00");
        // Only the hour moves: the return day stays day 6 and a 10:00 pick-up is kept.
        assertEquals(TimeUtils.dfMonthDay.format(day(6).getTime()), text(home, R.id.return_day));
        assertTrue(text(home, R.id.take_hour).endsWith("10:00"));
    }

    @Test
    public void halfHourTimesAfterTheNewStoresClosingMoveBackToItsLastSlot() throws Exception {
        Activity home = BookingScreens.home();
        chooseTimesThenMoveToTheEarlierClosingStore(home, "21:30", "22:30");
        // A 21:30 pick-up is after the new store's last slot too, so it also moves back to 21:00.
        assertTrue(text(home, R.id.take_hour).endsWith("21:00"));
    }
}
