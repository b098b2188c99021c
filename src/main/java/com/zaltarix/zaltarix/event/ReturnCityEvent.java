/*
 * An event that carries one City for the return side. The City stays null until the chaining
 * setCity is called.
 */
package com.zaltarix.zaltarix.event;

import com.zaltarix.zaltarix.model.City;

/**
 * 在首页或者短租页面点击还车城市列表
 */
public class ReturnCityEvent extends BaseRemoteEvent<ReturnCityEvent> {

    private City city;

    public City getCity() {
        return city;
    }

    public ReturnCityEvent setCity(City city) {
        this.city = city;
        return this;
    }
}
