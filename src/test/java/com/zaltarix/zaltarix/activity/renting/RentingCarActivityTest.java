package com.zaltarix.zaltarix.activity.renting;

import static com.zaltarix.zaltarix.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Backend;

/** The renting screen that the credit screens open: a store by district, then the car types sorted by price. */
@RunWith(RobolectricTestRunner.class)
public class RentingCarActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty(ApplicationZaltarix.MAIN_URL_KEY, new Backend().start());
    }

    @After
    public void closeScreens() throws Exception {
        Screens.closeAll();
    }

    @Test
    public void aStoreByDistrictThenItsCarTypesSortedByPrice() throws Exception {
        Activity home = Screens.home();
        RentingCarActivity.startActivity(home);
        Activity renting = Screens.next(home);
        Settle.until(() -> "北京朝阳门店".equals(text(renting, R.id.take_store_tv)));
        renting.findViewById(R.id.take_store_tv).performClick();
        Activity stores = Screens.next(renting);
        Settle.until(() -> Screens.shows(stores, "顺义区"));
        Screens.click(stores, "顺义区");
        Settle.until(() -> Screens.shows(stores, "北京首都机场门店"));
        Screens.click(stores, "北京首都机场门店");
        Settle.until(() -> "北京首都机场门店".equals(text(renting, R.id.take_store_tv)));
        assertEquals("北京首都机场门店", text(renting, R.id.return_store_tv));

        renting.findViewById(R.id.submit).performClick();
        Activity cars = Screens.next(renting);
        Settle.until(() -> Screens.texts(cars, R.id.typeName).size() == 4);
        assertEquals(Arrays.asList("大众朗逸", "丰田凯美瑞", "本田CR-V", "别克GL8"), Screens.texts(cars, R.id.typeName));
        Screens.click(cars, "价格从高到低");
        assertEquals(Arrays.asList("别克GL8", "本田CR-V", "丰田凯美瑞", "大众朗逸"), Screens.texts(cars, R.id.typeName));
    }
}
