/*
 * Carries the eleven arguments of one price request as final strings, set once by the constructor
 * and read back through getters; with no setters, the object passed on is the request exactly as
 * it was built.
 */
package com.zaltarix.zaltarix.model;

import java.io.Serializable;

/** The arguments of an order price request, named as its query; handed to the pre-auth picker. */
public class ComputeOrderParams implements Serializable {

    private final String store_id;
    private final String return_car_store_id;
    /**
     * Times are kept as the caller's text; nothing here parses them or checks their format or
     * order.
     */
    private final String expected_take_at;
    private final String expected_return_at;
    private final String car_category_id;
    /**
     * Ids travel as one String, not a list, so joining several ids is left to whoever builds this
     * object.
     */
    private final String addition_ids;
    private final String promotion_ids;
    private final String calendar_type;
    private final String order_channel_id;
    /** The chosen insurances as JSON. */
    private final String insurance_order;
    private final String credit_auth_type;

    /**
     * All eleven parameters are Strings in a fixed order, so swapping two (store_id and
     * return_car_store_id, say) still compiles; keep each call site in this order.
     */
    public ComputeOrderParams(String store_id, String return_car_store_id, String expected_take_at, String expected_return_at,
                              String car_category_id, String addition_ids, String promotion_ids, String calendar_type,
                              String order_channel_id, String insurance_order, String credit_auth_type) {
        this.store_id = store_id;
        this.return_car_store_id = return_car_store_id;
        this.expected_take_at = expected_take_at;
        this.expected_return_at = expected_return_at;
        this.car_category_id = car_category_id;
        this.addition_ids = addition_ids;
        this.promotion_ids = promotion_ids;
        this.calendar_type = calendar_type;
        this.order_channel_id = order_channel_id;
        this.insurance_order = insurance_order;
        this.credit_auth_type = credit_auth_type;
    }

    /**
     * Getters hand back the stored values unchanged, so a null given to the constructor comes back
     * null.
     */
    public String getStore_id() {
        return store_id;
    }

    public String getReturn_car_store_id() {
        return return_car_store_id;
    }

    public String getExpected_take_at() {
        return expected_take_at;
    }

    public String getExpected_return_at() {
        return expected_return_at;
    }

    public String getCar_category_id() {
        return car_category_id;
    }

    public String getAddition_ids() {
        return addition_ids;
    }

    public String getPromotion_ids() {
        return promotion_ids;
    }

    public String getCalendar_type() {
        return calendar_type;
    }

    public String getOrder_channel_id() {
        return order_channel_id;
    }

    public String getInsurance_order() {
        return insurance_order;
    }

    public String getCredit_auth_type() {
        return credit_auth_type;
    }
}
