/*
 * Exercises the car type list opened from the home page's select-car-type button, against a
 * backend started once per class. carTypes opens the list and waits until both a car type and a
 * kind tab are drawn; tapRow then locates a row by its visible name and climbs to the view holding
 * a given button. The tests cover filtering by kind and ordering, the per-day price screen, and
 * the sold-out path through sign-in and store change, with closeAll resetting the screens after
 * each test.
 */
package com.zaltarix.zaltarix.activity.renting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.zaltarix.zaltarix.BookingScreens;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.order.OrderConfirmActivity;
import com.zaltarix.zaltarix.activity.personal.LoginActivity;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.service.LoginService_;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Picking a car type from the home page: the store's car types with prices, filtered by kind, on to order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SelectCarCategoriesActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    private static Activity carTypes(Activity home) throws Exception {
        home.findViewById(R.id.select_car_type_btn).performClick();
        Activity cars = BookingScreens.next(home);
        // Waiting for both a car name and the SUV tab ensures the types and the kind filters have
        // loaded before any click.
        Settle.until(() -> BookingScreens.shows(cars, "大众朗逸") && BookingScreens.shows(cars, "SUV"));
        return cars;
    }

    /**
     * Climbs from the text view through its parents until one contains id, then clicks that view;
     * the loop only ends at such an ancestor, so name must be shown inside a row that holds id.
     */
    private static void tapRow(Activity cars, String name, int id) {
        View row = BookingScreens.view(cars, name);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        row.findViewById(id).performClick();
    }

    @After
    public void closeScreens() throws Exception {
        BookingScreens.closeAll();
    }

    @Test
    public void aCarTypeOfTheChosenKindGoesOnToOrderConfirmation() throws Exception {
        Activity home = BookingScreens.home();
        SignIn.member();
        Activity cars = carTypes(home);
        // 168 is one of the prices listed; the request check confirms the list was loaded for take
        // store 101 in city 1.
        assertTrue(BookingScreens.shows(cars, "168") && BookingScreens.shows(cars, "本田CR-V"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("stores/car_categories_and_price.json")
                && "101".equals(r.param("take_car_store_id")) && "1".equals(r.param("city_id"))));

        // The MPV tab keeps only 别克GL8 and hides 大众朗逸 and 本田CR-V; 全部 restores every type before
        // one is ordered.
        BookingScreens.click(cars, "MPV");
        assertTrue(BookingScreens.shows(cars, "别克GL8"));
        assertFalse(BookingScreens.shows(cars, "大众朗逸") || BookingScreens.shows(cars, "本田CR-V"));
        BookingScreens.click(cars, "全部");
        tapRow(cars, "大众朗逸", R.id.submit_ll);
        Intent confirm = Screens.next(cars);
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("31", ((CarTypeEntity) confirm.getSerializableExtra("ARG_CAR_TYPE")).getId());
    }

    @Test
    public void theDayRentsOfACarTypeShowEachRentedDayAtItsPrice() throws Exception {
        Activity cars = carTypes(BookingScreens.home());
        tapRow(cars, "大众朗逸", R.id.day_rent_tv);
        Activity days = BookingScreens.next(cars);
        Settle.until(() -> BookingScreens.texts(days, R.id.price).contains("¥168"));
        // The lease text, such as 3天, must equal the number of day rows priced ¥168 followed by 天,
        // so each rented day appears once at that price.
        assertEquals(Screens.text(cars, R.id.lease_tv), BookingScreens.texts(days, R.id.price).stream().filter("¥168"::equals).count() + "天");
    }

    @Test
    public void aSoldOutCarTypeOffersOtherStoresOneOfWhichBecomesTheTakeStoreAndOrderingNeedsASignIn() throws Exception {
        Activity home = BookingScreens.home();
        // With the user cache cleared no member is signed in, so ordering a type leads to
        // LoginActivity instead of confirmation.
        LoginService_.getInstance_(home).clearUserCache();
        Activity cars = carTypes(home);
        assertTrue(BookingScreens.shows(cars, "已满租") && BookingScreens.shows(cars, "更换门店"));
        tapRow(cars, "大众朗逸", R.id.submit_ll);
        assertEquals(LoginActivity.class.getName(), Screens.next(cars).getComponent().getClassName());

        SignIn.member();
        // Signed in, the sold-out 本田CR-V opens StoreChangeActivity instead of the order.
        tapRow(cars, "本田CR-V", R.id.submit_ll);
        Activity change = BookingScreens.next(cars);
        assertEquals(StoreChangeActivity.class, change.getClass());
        Settle.until(() -> BookingScreens.shows(change, "北京首都机场门店"));
        BookingScreens.click(change, "北京首都机场门店");
        Settle.until(() -> Screens.text(cars, R.id.take_tv).startsWith("北京首都机场门店"));
        // The store picked there becomes the take store, and the list is reloaded with
        // take_car_store_id 102.
        assertEquals("102", Screens.last(backend, "stores/car_categories_and_price.json").param("take_car_store_id"));
    }
}
