/*
 * Holds one boolean flag bound by Jackson; it stays false when the JSON omits it, and its setter
 * returns this for chaining.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckConsistentDate extends BaseEntity {

    private boolean isHotelOrder;

    public boolean isHotelOrder() {
        return isHotelOrder;
    }

    public CheckConsistentDate setHotelOrder(boolean hotelOrder) {
        isHotelOrder = hotelOrder;
        return this;
    }

}
