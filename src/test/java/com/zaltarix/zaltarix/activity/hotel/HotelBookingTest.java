/*
 * Walks hotel booking from the rent screen reached by link: picking a city, the sign-in gate on
 * submit, the hotel list filtered by name, a hotel's rooms and facts, and the stay calendar. day
 * and tapDay both count days from today with Calendar, so expected check-in, check-out and night
 * counts stay right on any run date. rentScreen waits for the city and stay fields to load before
 * a test touches them. Requests are checked through the backend's request log.
 */
package com.zaltarix.zaltarix.activity.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zaltarix.zaltarix.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.personal.LoginActivity;
import com.zaltarix.zaltarix.adapter.renting.SelectDateGridItemView;
import com.zaltarix.zaltarix.utils.TimeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import backend.Backend;

/** Hotel booking from the rent screen's link: city and stay, sign-in, the city's hotels, a hotel's rooms and facts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HotelBookingTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * Formats the date fromToday days ahead with the app's own formatter, so it compares equal to
     * the intent extras; day(1) is tomorrow.
     */
    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return TimeUtils.dfYearMonthDay.format(c.getTime());
    }

    /** Taps the day that many days from today in the date picker. */
    private static void tapDay(Activity a, int fromToday) {
        // Finds the day by its day-of-month number, then climbs the parents up to the
        // SelectDateGridItemView cell, because the click is taken by that cell's layout child.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        View cell = await(a, String.valueOf(c.get(Calendar.DATE)));
        while (!(cell instanceof SelectDateGridItemView)) cell = (View) cell.getParent();
        cell.findViewById(R.id.layout).performClick();
    }

    private static Activity rentScreen() {
        Activity rent = link("HotelRentActivity");
        // The city and the stay count arrive asynchronously; tests read or click them right after
        // this returns.
        Settle.until(() -> !text(rent, R.id.curCityTake).isEmpty() && !text(rent, R.id.rentingData).isEmpty());
        return rent;
    }

    @Test
    public void bookingPicksACitySendsToSignInFirstThenOpensTheCitysHotels() {
        Activity rent = rentScreen();
        // Signed out only after the screen is up, so the first submit below goes to login.
        SignIn.out();
        assertEquals("北京", text(rent, R.id.curCityTake));
        rent.findViewById(R.id.curCityTake).performClick();
        Activity cities = open(next(rent));
        tapRow(await(cities, "上海"));
        assertEquals("上海", text(rent, R.id.curCityTake));

        rent.findViewById(R.id.submit).performClick();
        // With no member signed in, submit starts login instead of the hotel list.
        assertEquals(LoginActivity.class.getName(), next(rent).getComponent().getClassName());
        SignIn.member();
        rent.findViewById(R.id.submit).performClick();
        Intent list = next(rent);
        assertEquals(HotelListActivity_.class.getName(), list.getComponent().getClassName());
        // The default stay handed on is one night, from tomorrow to the day after.
        assertEquals(day(1), list.getStringExtra("check_in"));
        assertEquals(day(2), list.getStringExtra("check_out"));
        // The city picked above is sent as city_id 2 in the check for whether it has hotels.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("hotels/has_city_hotels.json") && "2".equals(r.param("city_id"))));
    }

    @Test
    public void theListShowsTheCitysHotelsWhoseNameHoldsTheSearch() {
        SignIn.member();
        Activity rent = rentScreen();
        ((EditText) rent.findViewById(R.id.hotel_name_tv)).setText("机场");
        rent.findViewById(R.id.submit).performClick();
        Activity list = open(next(rent));
        await(list, "北京机场空港商务酒店");
        assertEquals(null, find(list, "北京朝阳悦居酒店"));
        assertTrue(find(list, "三星级") != null && find(list, "268元") != null);
    }

    @Test
    public void theStayPickedInTheCalendarComesBackToTheRentScreen() {
        Activity rent = rentScreen();
        rent.findViewById(R.id.selectDateTimeLayout).performClick();
        Activity pick = open(next(rent));
        // The picker opens with the rent screen's stay already valid, so submit can be clicked
        // before any day is tapped.
        assertTrue("the stay handed in can be confirmed as it is", pick.findViewById(R.id.submit).isClickable());
        // Tapping days +2 and +4 gives 4 − 2 = 2 nights, shown as the bare number in the picker.
        tapDay(pick, 2);
        tapDay(pick, 4);
        assertEquals("2", text(pick, R.id.rentingData));
        pick.findViewById(R.id.submit).performClick();
        Settle.until(pick::isFinishing);
        // Back on the rent screen, the same count is shown with a day suffix.
        assertEquals("2天", text(rent, R.id.rentingData));
    }

    @Test
    public void aHotelShowsItsRoomsForTheStayAndItsFacts() {
        Activity rent = rentScreen();
        // Opens the list directly with a one-night stay from tomorrow, an empty name and
        // isNeedCarInfo false, skipping the rent screen's submit.
        Activity list = open(HotelListActivity_.intent(rent).check_in(day(1)).check_out(day(2)).hotel_name("").isNeedCarInfo(false).get());
        tapRow(await(list, "北京朝阳悦居酒店"));
        Activity hotel = open(next(list));
        await(hotel, "高级大床房");
        assertEquals("北京朝阳悦居酒店", text(hotel, R.id.name));
        // row climbs to the whole room row, so the state shown is read for that room and not for
        // another.
        assertEquals("满房", ((TextView) row(find(hotel, "豪华套房")).findViewById(R.id.state_tv)).getText().toString());
        // day(1) to day(2) is one night.
        assertEquals("1晚", text(hotel, R.id.duration));
        hotel.findViewById(R.id.info_tv).performClick();
        Activity facts = open(next(hotel));
        await(facts, "四星级");
        assertEquals("北京市朝阳区朝阳门外大街20号", text(facts, R.id.hotelAddressView));
    }

    @Test
    public void nightsAreCountedAndAStayTheHotelCannotTakeIsRefused() {
        Activity rent = rentScreen();
        rent.findViewById(R.id.selectDateTimeLayout).performClick();
        Activity pick = open(next(rent));
        // Today to +3 is three nights, but the hotel needs booking a day ahead, so submit is
        // refused with a toast and the picker stays open.
        tapDay(pick, 0);
        tapDay(pick, 3);
        assertEquals("3", text(pick, R.id.rentingData));
        pick.findViewById(R.id.submit).performClick();
        toast("预订该酒店需提前1天，请重新选择入住日期。");
        assertFalse(pick.isFinishing());

        // Hotel 1002 for days +40 to +43, which is 3 nights; no room of that hotel is offered as
        // bookable for this stay.
        Activity late = open(HotelDetailActivity_.intent(rent).hotel_id("1002").check_in(day(40)).check_out(day(43)).get());
        await(late, "标准双床房");
        assertEquals("3晚", text(late, R.id.duration));
        assertEquals(null, find(late, "可预订"));
    }
}
