/*
 * Drives the hitchhiking screens, opened by link, against the shared backend and checks both what
 * they show and which requests reached the backend. The first test picks a take city and then a
 * return store from a two-level store list, and asserts that the free_rides list was requested
 * again with both city ids. The second signs in a member and goes from the follow screen to a city
 * picker. It checks the city_ids that were sent, then hands the picker's result back to the follow
 * screen. The static backend is set once before any test and is read through asked and the request
 * log.
 */
package com.zaltarix.zaltarix.activity.hitchhiking;

import static com.zaltarix.zaltarix.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;

import com.zaltarix.zaltarix.SignIn;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/** Hitchhiking from its link: the one-way cars filtered by cities and a return store, and the followed cities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HitchhikingTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * True when any recorded request to free_rides/list.json has param equal to value; calling
     * equals on value means a request without that param simply does not match.
     */
    private static boolean asked(String param, String value) {
        return backend.requests().stream().anyMatch(r -> r.path.equals("free_rides/list.json") && value.equals(r.param(param)));
    }

    @Test
    public void theCarsAreFilteredByTheTakeCityAndTheReturnStorePicked() {
        Activity list = link("HitchhikingActivity");
        await(list, "北京 → 上海");
        list.findViewById(R.id.take_city_fl).performClick();
        // The city picker is the activity the list starts next; open builds it, and tapping a row
        // writes the city back into the list's take field.
        tapRow(await(open(next(list)), "上海"));
        assertEquals("上海", text(list, R.id.take_city_tv));
        await(list, "上海 → 北京");
        // Waiting for the old route to disappear shows that the list was replaced with the new
        // city's cars, not just extended.
        Settle.until(() -> find(list, "北京 → 上海") == null);

        tapRow(find(list, "上海 → 北京"));
        // The store picker has two levels: a district is tapped first, then a store inside it.
        Activity stores = open(next(list));
        tapRow(await(stores, "顺义区"));
        tapRow(await(stores, "北京首都机场门店"));
        assertEquals("北京首都机场门店", text(list, R.id.return_city_tv));
        // The refetch is asynchronous, so it is polled for; the return store's city goes out as 1
        // and the take city picked above as 2.
        Settle.until(() -> asked("return_car_city_ids", "1"));
        assertTrue(asked("take_car_city_ids", "2"));
    }

    @Test
    public void aFollowedCityIsAddedInTheCityListAndShownAmongTheFollowed() {
        SignIn.member();
        Activity list = link("HitchhikingActivity");
        shadowOf(list).clickMenuItem(R.id.action_my_follow);
        Activity follow = open(next(list));
        await(follow, "上海");
        follow.findViewById(R.id.edit_tv).performClick();
        // The start intent is kept so that this same intent can be answered through receiveResult
        // below.
        Intent pick = next(follow);
        Activity cities = open(pick);
        tapRow(await(cities, "广州"));
        shadowOf(cities).clickMenuItem(R.id.action_confirm);
        Settle.until(cities::isFinishing);
        // The ids are sent each followed by a comma, so the newly tapped city and the already
        // followed one give 3,2,.
        assertTrue(backend.requests().stream().anyMatch(r -> "3,2,".equals(r.param("city_ids"))));
        // The picker was built by open as a separate activity, so its result is delivered to the
        // follow screen by hand; after that both cities are expected in the follow list.
        shadowOf(follow).receiveResult(pick, Activity.RESULT_OK, null);
        await(follow, "广州");
        await(follow, "上海");
    }
}
