/*
 * Covers the city picker reached from the home page's city label. The located position and city
 * come from zaltarix.location system properties set once per class; tests that change them restore
 * them in finally so the rest of the class sees 北京 again. Each test waits on the list count or on
 * shown text before acting, because the city list and the located-city row arrive asynchronously.
 */
package com.zaltarix.zaltarix.activity.renting;

import static com.zaltarix.zaltarix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.zaltarix.zaltarix.BookingScreens;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking the pick-up city from the home page: list with side index, search, the located city. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Screens.backend();
        // The app reads the located position and city from these system properties, so the home
        // page starts in 北京.
        System.setProperty("zaltarix.location.lat", "39.92");
        System.setProperty("zaltarix.location.lng", "116.44");
        System.setProperty("zaltarix.location.city", "北京");
    }

    @After
    public void closeScreens() throws Exception {
        BookingScreens.closeAll();
    }

    @Test
    public void aCityFoundBySearchComesBackToTheHomePageWithItsStore() throws Exception {
        Activity home = BookingScreens.home();
        assertEquals("北京", text(home, R.id.city_tv));
        home.findViewById(R.id.city_tv).performClick();
        SelectCityActivity_ cities = BookingScreens.next(home);
        ListView list = cities.findViewById(R.id.listView);
        // Six cities load with 北京 first; 定位城市 marks the located-city row and S is a letter of the
        // side index.
        Settle.until(() -> list.getCount() == 6);
        assertEquals("北京", ((com.zaltarix.zaltarix.model.City) list.getItemAtPosition(0)).getArea());
        assertTrue(BookingScreens.shows(cities, "定位城市") && BookingScreens.shows(cities, "S"));

        // The pinyin keyword shang narrows the list to its single match, 上海.
        Screens.type(cities, R.id.keyword_et, "shang");
        Settle.until(() -> list.getCount() == 1);
        BookingScreens.click(cities, "上海");
        // Picking a city finishes the picker at once; the home page then loads that city's store
        // and sets both the take and the return city.
        assertTrue(cities.isFinishing());
        Settle.until(() -> "上海虹桥门店".equals(text(home, R.id.take_store_tv)));
        assertEquals("上海", text(home, R.id.city_tv));
        assertEquals("上海", text(home, R.id.return_city_tv));
    }

    @Test
    public void aLocatedCityWithoutStoresSaysSoAndCannotBePicked() throws Exception {
        // A located city with no stores is labelled 该城市暂无门店, and clicking it leaves the picker
        // open.
        System.setProperty("zaltarix.location.city", "拉萨市");
        try {
            Activity home = BookingScreens.home();
            home.findViewById(R.id.city_tv).performClick();
            SelectCityActivity_ cities = BookingScreens.next(home);
            Settle.until(() -> BookingScreens.shows(cities, "拉萨市（该城市暂无门店）"));
            BookingScreens.click(cities, "拉萨市（该城市暂无门店）");
            assertFalse(cities.isFinishing());
        } finally {
            // Restored in finally so a failed assertion cannot leave 拉萨市 for later tests.
            System.setProperty("zaltarix.location.city", "北京");
        }
    }

    @Test
    public void aLocatedCityThatTheConfigMapsIsNotMappedAgainByItsDistrict() throws Exception {
        // The app's config maps the located 北京市 to 北京, and the district 浦东新区 must not map it a
        // second time.
        System.setProperty("zaltarix.location.city", "北京市");
        System.setProperty("zaltarix.location.district", "浦东新区");
        try {
            Activity home = BookingScreens.home();
            home.findViewById(R.id.city_tv).performClick();
            SelectCityActivity_ cities = BookingScreens.next(home);
            ListView list = cities.findViewById(R.id.listView);
            // A non-null id shows the first row has been matched to a listed city, not just drawn
            // with its name.
            Settle.until(() -> list.getCount() == 6 && ((com.zaltarix.zaltarix.model.City) list.getItemAtPosition(0)).getId() != null);
            assertEquals("北京", ((com.zaltarix.zaltarix.model.City) list.getItemAtPosition(0)).getArea());
        } finally {
            System.setProperty("zaltarix.location.city", "北京");
            System.clearProperty("zaltarix.location.district");
        }
    }
}
