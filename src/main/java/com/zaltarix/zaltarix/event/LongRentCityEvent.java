/*
 * An event that carries one City. The City stays null until setCity, which returns the event for
 * chaining, is called.
 */
package com.zaltarix.zaltarix.event;

import com.zaltarix.zaltarix.model.City;

/**
 * 长租页面网点列表传递到长租页面
 */
public class LongRentCityEvent extends BaseRemoteEvent<LongRentCityEvent> {
    private City city;

    public City getCity() {
        return city;
    }

    public LongRentCityEvent setCity(City city) {
        this.city = city;
        return this;
    }
}
