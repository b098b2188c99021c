/*
 * Drives the renting screen in Robolectric against a backend started once for the class. Each test
 * opens RentingCarActivity from the home screen and waits with Settle.until for the default store
 * to load. It then clicks through store search, the date picker, the car type list and the order
 * screens, taking each newly started screen from BookingScreens.next, so the steps must follow the
 * app's screen order. closeAll after every test empties the screens so the next test begins at a
 * fresh home page, and recorded backend requests show which parameters a screen sent.
 */
package com.zaltarix.zaltarix.activity.renting;

import static com.zaltarix.zaltarix.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltarix.zaltarix.BookingScreens;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.order.OrderConfirmActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.OtherReserveTimeDao_;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.utils.TimeUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;

import backend.Backend;

/** The renting screen that the credit screens open: a store by district, the days on the older calendar, the car types sorted by price and a promotion's dates, other stores for a sold-out type. */
@RunWith(RobolectricTestRunner.class)
public class RentingCarActivityTest {

    /**
     * Shared by every test in the class, so Screens.last and requests see calls made by earlier
     * tests too.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    @After
    public void closeScreens() throws Exception {
        BookingScreens.closeAll();
    }

    @Test
    public void aStoreByDistrictThenItsCarTypesSortedByPriceAndAPromotionsDates() throws Exception {
        Activity home = BookingScreens.home();
        RentingCarActivity.startActivity(home);
        Activity renting = BookingScreens.next(home);
        // The take store reads 北京朝阳门店 only once the screen's store load has completed, so every
        // path waits for it before acting on the screen.
        Settle.until(() -> "北京朝阳门店".equals(text(renting, R.id.take_store_tv)));
        renting.findViewById(R.id.take_store_tv).performClick();
        Activity stores = BookingScreens.next(renting);
        Settle.until(() -> BookingScreens.shows(stores, "顺义区"));
        BookingScreens.click(stores, "顺义区");
        Settle.until(() -> BookingScreens.shows(stores, "北京首都机场门店"));
        BookingScreens.click(stores, "北京首都机场门店");
        Settle.until(() -> "北京首都机场门店".equals(text(renting, R.id.take_store_tv)));
        // Choosing a take store also fills the return store with the same store, so no separate
        // return pick is made.
        assertEquals("北京首都机场门店", text(renting, R.id.return_store_tv));

        renting.findViewById(R.id.submit).performClick();
        Activity cars = BookingScreens.next(renting);
        // The list is read only after all four types have arrived; its first order runs cheapest
        // first, which the reversal after 价格从高到低 (price high to low) confirms.
        Settle.until(() -> BookingScreens.texts(cars, R.id.typeName).size() == 4);
        assertEquals(Arrays.asList("大众朗逸", "丰田凯美瑞", "本田CR-V", "别克GL8"), BookingScreens.texts(cars, R.id.typeName));
        BookingScreens.click(cars, "价格从高到低");
        assertEquals(Arrays.asList("别克GL8", "本田CR-V", "丰田凯美瑞", "大众朗逸"), BookingScreens.texts(cars, R.id.typeName));

        BookingScreens.click(cars, "周末特惠");
        // The promotion detail is a DialogFragment tagged PromotionDetailDialog, and its views
        // live in the dialog window's decor view rather than the activity's view tree, so they are
        // looked up there.
        Settle.until(() -> ((FragmentActivity) cars).getSupportFragmentManager().findFragmentByTag("PromotionDetailDialog") != null);
        View promotion = ((DialogFragment) ((FragmentActivity) cars).getSupportFragmentManager().findFragmentByTag("PromotionDetailDialog")).getDialog().getWindow().getDecorView();
        // The money line fills in later; the pattern accepts any amounts, such as 总价300元 | 省50元,
        // so only its shape is checked.
        Settle.until(() -> ((TextView) promotion.findViewById(R.id.money)).getText().toString().matches("总价\\d+元 \\| 省\\d+元"));
        // The promotion repeats the lease length already shown on the renting screen.
        assertEquals(text(renting, R.id.rentingData), ((TextView) promotion.findViewById(R.id.rentingData)).getText().toString());
    }

    @Test
    public void daysPickedOnTheOlderCalendarComeBackWithTheLease() throws Exception {
        Activity home = BookingScreens.home();
        RentingCarActivity.startActivity(home);
        Activity renting = BookingScreens.next(home);
        Settle.until(() -> "北京朝阳门店".equals(text(renting, R.id.take_store_tv)));
        renting.findViewById(R.id.selectDateTimeLayout).performClick();
        Activity times = BookingScreens.next(renting);
        // Take is three days from today and return is six, so the lease is 6 - 3 = 3 days, the 3天
        // awaited below.
        Calendar take = Calendar.getInstance(), ret = Calendar.getInstance();
        take.add(Calendar.DAY_OF_MONTH, 3);
        ret.add(Calendar.DAY_OF_MONTH, 6);
        // Days are clicked by their day-of-month number; waiting for the return day ensures the
        // calendar has drawn that far.
        Settle.until(() -> BookingScreens.shows(times, String.valueOf(ret.get(Calendar.DAY_OF_MONTH))));
        BookingScreens.click(times, String.valueOf(take.get(Calendar.DAY_OF_MONTH)));
        BookingScreens.click(times, String.valueOf(ret.get(Calendar.DAY_OF_MONTH)));
        Settle.until(() -> "3天".equals(text(times, R.id.rentingData)));
        times.findViewById(R.id.submit).performClick();
        // Back on the renting screen both dates are formatted with TimeUtils.dfMonthDay, so the
        // test formats the same Calendar values the same way to compare them.
        Settle.until(() -> TimeUtils.dfMonthDay.format(take.getTime()).equals(text(renting, R.id.expectedTakeAt1)));
        assertEquals(TimeUtils.dfMonthDay.format(ret.getTime()), text(renting, R.id.expectedReturnAt1));
        assertEquals("3天", text(renting, R.id.rentingData));
    }

    @Test
    public void aSoldOutCarTypeOffersTheOtherStoresThatHaveItAndOtherTimesThatGoOnToTheOrder() throws Exception {
        // Both tests that reach the order screen sign a member in before opening the car types.
        SignIn.member();
        Activity cars = carTypes();
        Settle.until(() -> BookingScreens.shows(cars, "本田CR-V"));
        BookingScreens.click(cars, "本田CR-V");
        // Tapping the sold-out 本田CR-V opens the screen listing other stores and other times for
        // that type.
        Activity other = BookingScreens.next(cars);
        Settle.until(() -> BookingScreens.shows(other, "北京首都机场门店"));

        // Screens.last gives the latest recorded request for the path; it must name store 101 and
        // category 35.
        Backend.Request asked = Screens.last(backend, "stores/other_reserve_time.json");
        assertEquals(Arrays.asList("101", "35"), Arrays.asList(asked.param("store_id"), asked.param("car_category_id")));
        // The stand-in's first car of the type is booked until the fifth day from today.
        String adopted = LocalDate.now().plusDays(6) + asked.param("take_at").substring(10);
        BookingScreens.click(other, "调整时间");
        // The other-times rows write dates as 年月日, so the ISO date's three numbers are rewritten
        // into that form to find the row, e.g. Y-M-D becomes Y年M月D日.
        String row = adopted.replaceFirst("(\\d+)-(\\d+)-(\\d+)", "$1年$2月$3日");
        Screens.tapRow(Screens.await(other, row));
        // The tapped period is kept by the cache's background writer, where 确定 reads it.
        Settle.until(() -> BaseService_.getInstance_(other).getDataFromCache(OtherReserveTimeDao_.getInstance_(other)) != null);
        // 确定 is pressed only after the cache holds the tapped period, since that is where it reads
        // the time from.
        Screens.await(other, "确定").performClick();
        Activity order = BookingScreens.next(cars);
        assertEquals("本田CR-V", text(order, R.id.car_tv));
        // The order keeps the sold-out type and takes the adopted day with the original time of
        // day.
        assertEquals(adopted, text(order, R.id.take_at_tv));
    }

    @Test
    public void aCarTypeOnTheRentingPathGoesOnToOrderConfirmation() throws Exception {
        SignIn.member();
        Activity cars = carTypes();
        Settle.until(() -> BookingScreens.shows(cars, "丰田凯美瑞"));
        BookingScreens.click(cars, "丰田凯美瑞");
        Activity order = BookingScreens.next(cars);
        // With no store change the order keeps the renting screen's default store for both take
        // and return.
        assertEquals(Arrays.asList("丰田凯美瑞", "北京朝阳门店", "北京朝阳门店"), Arrays.asList(text(order, R.id.car_tv), text(order, R.id.take_store_tv), text(order, R.id.return_store_tv)));
        order.findViewById(R.id.submit).performClick();
        // Screens.next yields the Intent the order screen started, so the confirmation's extras
        // are checked without running it.
        Intent confirm = Screens.next(order);
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The car type travels as a serialized CarTypeEntity under ARG_CAR_TYPE, and the take time
        // as the text shown on the order.
        assertEquals("32", ((CarTypeEntity) confirm.getSerializableExtra("ARG_CAR_TYPE")).getId());
        assertEquals(text(order, R.id.take_at_tv), confirm.getStringExtra("ARG_TAKE_TIME"));
    }

    /** The car types of the renting screen's recommended store. */
    private static Activity carTypes() throws Exception {
        Activity home = BookingScreens.home();
        RentingCarActivity.startActivity(home);
        Activity renting = BookingScreens.next(home);
        // Submit is pressed only after the default store has loaded, so the car types listed are
        // that store's.
        Settle.until(() -> "北京朝阳门店".equals(text(renting, R.id.take_store_tv)));
        renting.findViewById(R.id.submit).performClick();
        return BookingScreens.next(renting);
    }
}
