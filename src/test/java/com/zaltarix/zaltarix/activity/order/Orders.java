/*
 * Builds the inputs that the order-screen tests share. confirmIntent parses two stores and a car
 * type from JSON with the app's shared Jackson mapper. It passes them, with fixed pick-up and
 * return times and the caller's channel id, through OrderConfirmActivity.IntentBuilder. order
 * scans the entries the Backend reads from _orders.json and returns the one whose id matches.
 */
package com.zaltarix.zaltarix.activity.order;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.utils.JacksonMapper;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Test support for the order screens: the booking's hand-over and the orders as the stand-in keeps them. */
public final class Orders {
    /**
     * The private constructor keeps this static-only holder from being instantiated.
     */
    private Orders() {
    }

    /** The intent as SelectCarCategoriesActivity.goOrderDetail builds it. */
    public static Intent confirmIntent(String channelId) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The take and return stores have different ids and names, so a test can tell which field
        // a screen filled from which store.
        Store take = JacksonMapper.getInstance().readValue("{\"id\":\"101\",\"name\":\"北京朝阳门店\",\"city_id\":\"1\",\"store_type\":\"直营店\"}", Store.class);
        Store ret = JacksonMapper.getInstance().readValue("{\"id\":\"102\",\"name\":\"北京首都机场门店\",\"city_id\":\"1\",\"store_type\":\"加盟店\"}", Store.class);
        CarTypeEntity car = JacksonMapper.getInstance().readValue("{\"id\":\"31\",\"category_name\":\"大众朗逸\",\"vehicle_name\":\"朗逸\",\"displacement\":\"1.5L\",\"gear_name\":\"自动\",\"seat_qty\":\"5\"}", CarTypeEntity.class);
        return new OrderConfirmActivity.IntentBuilder(app).car_type(car).take_store(take).return_store(ret)
                .take_at("2027-01-10 10:00").return_at("2027-01-12 10:00").order_channel_id(channelId).getIntent();
    }

    /** The order as the stand-in keeps it. */
    public static JsonNode order(Backend backend, String id) throws IOException {
        // The id is compared as text, so a numeric id in the JSON still matches a string such as
        // "10005". The first match wins, and null comes back when no entry matches.
        for (JsonNode o : backend.read("_orders.json")) if (o.path("id").asText().equals(id)) return o;
        return null;
    }
}
