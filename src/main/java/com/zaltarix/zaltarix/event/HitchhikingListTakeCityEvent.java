/*
 * An event that carries one City for the pick-up side, set at construction or through the chaining
 * setter, next to the inherited success flag and event number.
 */
package com.zaltarix.zaltarix.event;

import com.zaltarix.zaltarix.model.City;

/**
 * 搭车列表页面 首页或者短租页面传过来的 取车地点对应得城市
 */
public class HitchhikingListTakeCityEvent extends BaseRemoteEvent<HitchhikingListTakeCityEvent> {

    private City city;

    public HitchhikingListTakeCityEvent(City city) {
        this.city = city;
    }

    public City getCity() {
        return city;
    }

    public HitchhikingListTakeCityEvent setCity(City city) {
        this.city = city;
        return this;
    }
}
