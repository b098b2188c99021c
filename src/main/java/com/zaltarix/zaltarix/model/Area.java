/*
 * A district element with id, name and stores; unlike the response types it has no BaseEntity
 * envelope, and its setters return this so calls can be chained.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/** A district of a city with its stores. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Area implements Serializable {

    private String id;
    private String area_name;
    private List<Store> stores;

    public String getId() {
        return id;
    }

    public String getArea_name() {
        return area_name;
    }

    public Area setArea_name(String area_name) {
        this.area_name = area_name;
        return this;
    }

    public List<Store> getStores() {
        return stores;
    }

    /**
     * Keeps the given list itself, so later changes to that list show here too.
     */
    public Area setStores(List<Store> stores) {
        this.stores = stores;
        return this;
    }
}
