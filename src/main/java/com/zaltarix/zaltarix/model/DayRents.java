package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One day of a quote's day_rents map (key = date); the cut is taken off the current price.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DayRents implements Serializable {
    private int priceOfCurrentPrice;
    private int cutOfDis;
    private String day_type;

    public int getPriceOfCurrentPrice() {
        return priceOfCurrentPrice;
    }

    public int getCutOfDis() {
        return cutOfDis;
    }

    public String getDay_type() {
        return day_type;
    }
}
