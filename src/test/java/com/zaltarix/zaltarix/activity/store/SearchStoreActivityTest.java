package com.zaltarix.zaltarix.activity.store;

import static com.zaltarix.zaltarix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.model.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Picking a store from the home page: districts and their stores, search, the map, store detail with its evaluations and car types. */
@RunWith(RobolectricTestRunner.class)
public class SearchStoreActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty(ApplicationZaltarix.MAIN_URL_KEY, new Backend().start());
    }

    @After
    public void closeScreens() throws Exception {
        Screens.closeAll();
    }

    @Test
    public void aStoreOfAnotherDistrictBecomesTheTakeAndReturnStore() throws Exception {
        Activity home = Screens.home();
        home.findViewById(R.id.take_store_tv).performClick();
        SearchStoreActivity stores = Screens.next(home);
        Settle.until(() -> Screens.shows(stores, "朝阳区") && Screens.shows(stores, "北京朝阳门店"));
        assertFalse(Screens.shows(stores, "北京首都机场门店"));
        Screens.click(stores, "顺义区");
        Screens.click(stores, "北京首都机场门店");
        Settle.until(() -> "北京首都机场门店".equals(text(home, R.id.take_store_tv)));
        assertEquals("北京首都机场门店", text(home, R.id.return_store_tv));
    }

    @Test
    public void aSearchFindsTheStoreWhoseDetailShowsItsEvaluationsAndRentsThere() throws Exception {
        Activity home = Screens.home();
        home.findViewById(R.id.take_store_tv).performClick();
        SearchStoreActivity stores = Screens.next(home);
        Settle.until(() -> Screens.shows(stores, "北京朝阳门店"));
        Screens.type(stores, R.id.keyword_et, "机场");
        Settle.until(() -> Screens.shows(stores, "北京首都机场门店") && !Screens.shows(stores, "朝阳区"));
        View row = Screens.view(stores, "北京首都机场门店");
        while (row.findViewById(R.id.distance_tv) == null) row = (View) row.getParent();
        row.findViewById(R.id.distance_tv).performClick();

        StoreDetailActivity_ detail = Screens.next(stores);
        Settle.until(() -> Screens.shows(detail, "北京市顺义区首都机场T3航站楼停车楼") && Screens.shows(detail, "别克GL8"));
        detail.findViewById(R.id.more).performClick();
        StoreEvaluationActivity_ evaluations = Screens.next(detail);
        Settle.until(() -> Screens.shows(evaluations, "车况很好，取车很快") && Screens.shows(evaluations, "店员服务热情"));

        Screens.click(detail, "别克GL8");
        CarDetailActivity_ car = Screens.next(detail);
        Settle.until(() -> Screens.shows(car, "2.0T 自动/7座 MPV"));

        detail.findViewById(R.id.submit).performClick();
        Intent main = Screens.started(detail);
        assertEquals("102", ((Store) main.getSerializableExtra("take_store")).getId());
        assertEquals("102", ((Store) main.getSerializableExtra("return_store")).getId());
    }

    @Test
    public void aStoreTappedOnTheMapOpensItsDetail() throws Exception {
        Activity home = Screens.home();
        home.findViewById(R.id.searchStoreFl).performClick();
        Activity stores = Screens.next(home);
        BaiduMap map = ((MapView) stores.findViewById(R.id.map)).getMap();
        Settle.until(() -> map.markers.size() == 2);
        map.onMarkerClickListener.onMarkerClick(map.markers.get(1));
        Settle.until(() -> Screens.shows(stores, "北京首都机场门店"));
        stores.findViewById(R.id.store_card).performClick();
        StoreDetailActivity_ detail = Screens.next(stores);
        Settle.until(() -> Screens.shows(detail, "北京市顺义区首都机场T3航站楼停车楼"));
    }
}
