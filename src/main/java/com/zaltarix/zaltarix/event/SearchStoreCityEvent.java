/*
 * An event that carries one City. The City stays null until setCity, which returns the event for
 * chaining, is called.
 */
package com.zaltarix.zaltarix.event;

import com.zaltarix.zaltarix.model.City;

/**
 * 选择城市后刷新网点列表
 */
public class SearchStoreCityEvent extends BaseRemoteEvent<SearchStoreCityEvent> {

	private City city;

	public City getCity() {
		return city;
	}

	public SearchStoreCityEvent setCity(City city) {
		this.city = city;
		return this;
	}
}
