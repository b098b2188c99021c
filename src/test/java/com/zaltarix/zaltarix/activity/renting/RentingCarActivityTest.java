package com.zaltarix.zaltarix.activity.renting;

import static com.zaltarix.zaltarix.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltarix.zaltarix.BookingScreens;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.utils.TimeUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

/** The renting screen that the credit screens open: a store by district, the days on the older calendar, the car types sorted by price and a promotion's dates, other stores for a sold-out type. */
@RunWith(RobolectricTestRunner.class)
public class RentingCarActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Screens.backend();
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
        Settle.until(() -> "北京朝阳门店".equals(text(renting, R.id.take_store_tv)));
        renting.findViewById(R.id.take_store_tv).performClick();
        Activity stores = BookingScreens.next(renting);
        Settle.until(() -> BookingScreens.shows(stores, "顺义区"));
        BookingScreens.click(stores, "顺义区");
        Settle.until(() -> BookingScreens.shows(stores, "北京首都机场门店"));
        BookingScreens.click(stores, "北京首都机场门店");
        Settle.until(() -> "北京首都机场门店".equals(text(renting, R.id.take_store_tv)));
        assertEquals("北京首都机场门店", text(renting, R.id.return_store_tv));

        renting.findViewById(R.id.submit).performClick();
        Activity cars = BookingScreens.next(renting);
        Settle.until(() -> BookingScreens.texts(cars, R.id.typeName).size() == 4);
        assertEquals(Arrays.asList("大众朗逸", "丰田凯美瑞", "本田CR-V", "别克GL8"), BookingScreens.texts(cars, R.id.typeName));
        BookingScreens.click(cars, "价格从高到低");
        assertEquals(Arrays.asList("别克GL8", "本田CR-V", "丰田凯美瑞", "大众朗逸"), BookingScreens.texts(cars, R.id.typeName));

        BookingScreens.click(cars, "周末特惠");
        Settle.until(() -> ((FragmentActivity) cars).getSupportFragmentManager().findFragmentByTag("PromotionDetailDialog") != null);
        View promotion = ((DialogFragment) ((FragmentActivity) cars).getSupportFragmentManager().findFragmentByTag("PromotionDetailDialog")).getDialog().getWindow().getDecorView();
        Settle.until(() -> ((TextView) promotion.findViewById(R.id.money)).getText().toString().endsWith("元 | 省20元"));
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
        Calendar take = Calendar.getInstance(), ret = Calendar.getInstance();
        take.add(Calendar.DAY_OF_MONTH, 3);
        ret.add(Calendar.DAY_OF_MONTH, 6);
        Settle.until(() -> BookingScreens.shows(times, String.valueOf(ret.get(Calendar.DAY_OF_MONTH))));
        BookingScreens.click(times, String.valueOf(take.get(Calendar.DAY_OF_MONTH)));
        BookingScreens.click(times, String.valueOf(ret.get(Calendar.DAY_OF_MONTH)));
        Settle.until(() -> "3天".equals(text(times, R.id.rentingData)));
        times.findViewById(R.id.submit).performClick();
        Settle.until(() -> TimeUtils.dfMonthDay.format(take.getTime()).equals(text(renting, R.id.expectedTakeAt1)));
        assertEquals(TimeUtils.dfMonthDay.format(ret.getTime()), text(renting, R.id.expectedReturnAt1));
        assertEquals("3天", text(renting, R.id.rentingData));
    }

    @Test
    public void aSoldOutCarTypeOffersTheOtherStoresThatHaveIt() throws Exception {
        Activity home = BookingScreens.home();
        RentingCarActivity.startActivity(home);
        Activity renting = BookingScreens.next(home);
        Settle.until(() -> "北京朝阳门店".equals(text(renting, R.id.take_store_tv)));
        renting.findViewById(R.id.submit).performClick();
        Activity cars = BookingScreens.next(renting);
        Settle.until(() -> BookingScreens.shows(cars, "本田CR-V"));
        BookingScreens.click(cars, "本田CR-V");
        Activity other = BookingScreens.next(cars);
        Settle.until(() -> BookingScreens.shows(other, "北京首都机场门店"));
    }
}
