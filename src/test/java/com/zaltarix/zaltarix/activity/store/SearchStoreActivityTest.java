/*
 * Tests the store search reached from the home page's take-store label and store tile. District
 * tabs filter the list, a keyword narrows it, a city change reloads it, and a store detail leads
 * to evaluations, a car's detail and back to the main screen with that store. The map screens use
 * BaiduMap's markers list and onMarkerClickListener field directly. After each test the location
 * properties set by the map-link test are cleared before the screens close.
 */
package com.zaltarix.zaltarix.activity.store;

import static com.zaltarix.zaltarix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.zaltarix.zaltarix.BookingScreens;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.model.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking a store from the home page: districts and their stores, search, the map, store detail with its evaluations and car types. */
@RunWith(RobolectricTestRunner.class)
public class SearchStoreActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Screens.backend();
    }

    @After
    public void closeScreens() throws Exception {
        // Cleared here so the location set in theMapLinkShowsTheCitysStores does not reach the
        // next test.
        System.clearProperty("zaltarix.location.lat");
        System.clearProperty("zaltarix.location.lng");
        BookingScreens.closeAll();
    }

    @Test
    public void aStoreOfAnotherDistrictBecomesTheTakeAndReturnStore() throws Exception {
        Activity home = BookingScreens.home();
        home.findViewById(R.id.take_store_tv).performClick();
        SearchStoreActivity stores = BookingScreens.next(home);
        Settle.until(() -> BookingScreens.shows(stores, "朝阳区") && BookingScreens.shows(stores, "北京朝阳门店"));
        // Only the default district's stores are listed at first, so the airport store appears
        // only after 顺义区 is picked.
        assertFalse(BookingScreens.shows(stores, "北京首都机场门店"));
        BookingScreens.click(stores, "顺义区");
        BookingScreens.click(stores, "北京首都机场门店");
        Settle.until(() -> "北京首都机场门店".equals(text(home, R.id.take_store_tv)));
        // The chosen store fills both the take and the return store.
        assertEquals("北京首都机场门店", text(home, R.id.return_store_tv));
    }

    @Test
    public void aStoreOfTheCitySwitchedToHereBringsItsCityToTheHomePage() throws Exception {
        Activity home = BookingScreens.home();
        home.findViewById(R.id.take_store_tv).performClick();
        SearchStoreActivity stores = BookingScreens.next(home);
        Settle.until(() -> BookingScreens.shows(stores, "北京朝阳门店"));
        stores.findViewById(R.id.city_tv).performClick();
        Activity cities = BookingScreens.next(stores);
        Settle.until(() -> BookingScreens.shows(cities, "上海"));
        BookingScreens.click(cities, "上海");
        Screens.finishInto(stores, cities);
        // After 上海 is picked the store list reloads for that city, and picking its store also sets
        // the home page's city.
        Settle.until(() -> BookingScreens.shows(stores, "上海虹桥门店"));
        BookingScreens.click(stores, "上海虹桥门店");
        Settle.until(() -> "上海虹桥门店".equals(text(home, R.id.take_store_tv)));
        assertEquals("上海", text(home, R.id.city_tv));
    }

    @Test
    public void aSearchFindsTheStoreWhoseDetailShowsItsEvaluationsAndRentsThere() throws Exception {
        Activity home = BookingScreens.home();
        home.findViewById(R.id.take_store_tv).performClick();
        SearchStoreActivity stores = BookingScreens.next(home);
        Settle.until(() -> BookingScreens.shows(stores, "北京朝阳门店"));
        BookingScreens.type(stores, R.id.keyword_et, "机场");
        // The search result drops 朝阳区 from the screen and keeps only the matching store.
        Settle.until(() -> BookingScreens.shows(stores, "北京首都机场门店") && !BookingScreens.shows(stores, "朝阳区"));
        View row = BookingScreens.view(stores, "北京首都机场门店");
        while (row.findViewById(R.id.distance_tv) == null) row = (View) row.getParent();
        row.findViewById(R.id.distance_tv).performClick();

        StoreDetailActivity_ detail = BookingScreens.next(stores);
        // The detail shows the store's address and its car types; its more button opens the
        // evaluations.
        Settle.until(() -> BookingScreens.shows(detail, "北京市顺义区首都机场T3航站楼停车楼") && BookingScreens.shows(detail, "别克GL8"));
        detail.findViewById(R.id.more).performClick();
        StoreEvaluationActivity_ evaluations = BookingScreens.next(detail);
        Settle.until(() -> BookingScreens.shows(evaluations, "车况很好，取车很快") && BookingScreens.shows(evaluations, "店员服务热情"));

        // The same detail screen then opens 别克GL8's car detail and, through submit, the main
        // screen.
        BookingScreens.click(detail, "别克GL8");
        CarDetailActivity_ car = BookingScreens.next(detail);
        Settle.until(() -> BookingScreens.shows(car, "2.0T 自动/7座 MPV"));

        detail.findViewById(R.id.submit).performClick();
        Intent main = Screens.next(detail);
        // Submit sends the store as both take_store and return_store extras.
        assertEquals("102", ((Store) main.getSerializableExtra("take_store")).getId());
        assertEquals("102", ((Store) main.getSerializableExtra("return_store")).getId());
    }

    @Test
    public void aStoreTappedOnTheMapOpensItsDetail() throws Exception {
        Activity home = BookingScreens.home();
        home.findViewById(R.id.searchStoreFl).performClick();
        Activity stores = BookingScreens.next(home);
        BaiduMap map = ((MapView) stores.findViewById(R.id.map)).getMap();
        Settle.until(() -> map.markers.size() == 2);
        // Lets 700 ms pass after the markers appear, so the menu button must still read 列表 after
        // that time.
        Settle.during(700);
        assertEquals("列表", text(stores, R.id.menu_btn));
        // The second of the two markers is the airport store; its click shows a store card that
        // opens the detail.
        map.onMarkerClickListener.onMarkerClick(map.markers.get(1));
        Settle.until(() -> BookingScreens.shows(stores, "北京首都机场门店"));
        stores.findViewById(R.id.store_card).performClick();
        StoreDetailActivity_ detail = BookingScreens.next(stores);
        Settle.until(() -> BookingScreens.shows(detail, "北京市顺义区首都机场T3航站楼停车楼"));
    }

    @Test
    public void aKeywordTypedOnTheMapIsSearchedInTheListItSwitchesTo() throws Exception {
        Activity home = BookingScreens.home();
        home.findViewById(R.id.searchStoreFl).performClick();
        Activity stores = BookingScreens.next(home);
        Settle.until(() -> ((MapView) stores.findViewById(R.id.map)).getMap().markers.size() == 2);
        // The first press switches to the list and the second back to the map; a keyword typed
        // there is still searched in the list.
        stores.findViewById(R.id.menu_btn).performClick();
        Settle.until(() -> BookingScreens.shows(stores, "北京朝阳门店"));
        stores.findViewById(R.id.menu_btn).performClick();
        BookingScreens.type(stores, R.id.keyword_et, "机场");
        Settle.until(() -> BookingScreens.shows(stores, "北京首都机场门店") && !BookingScreens.shows(stores, "朝阳区"));
    }

    @Test
    public void theMapLinkShowsTheCitysStores() throws Exception {
        BookingScreens.home();
        // The position is set after the home page starts, so only the map link's screen uses it.
        System.setProperty("zaltarix.location.lat", "39.92");
        System.setProperty("zaltarix.location.lng", "116.44");
        MapActivity map = Screens.link("MapActivity");
        BaiduMap baidu = ((MapView) map.findViewById(R.id.map)).getMap();
        Settle.until(() -> baidu.markers.size() == 2 && BookingScreens.shows(map, "列表"));
    }
}
