/*
 * An event that carries one City for the return side, set at construction or through the chaining
 * setter, next to the inherited success flag and event number.
 */
package com.zaltarix.zaltarix.event;

import com.zaltarix.zaltarix.model.City;

/**
 * 搭车列表页面 首页或者短租页面传过来的还车地点对应得城市
 */
public class HitchhikingListReturnCityEvent extends BaseRemoteEvent<HitchhikingListReturnCityEvent> {
    private City city;

    public HitchhikingListReturnCityEvent(City city) {
        this.city = city;
    }

    public City getCity() {
        return city;
    }

    public HitchhikingListReturnCityEvent setCity(City city) {
        this.city = city;
        return this;
    }
}
