package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarTypeListResultEntity implements Serializable {

    private List<CarTypeEntity> car_categories;
    /** In this mode each car category names its own take and return store among stores. */
    private boolean is_hhd;
    @JsonProperty("stores")
    private List<Store> stores;

    public List<CarTypeEntity> getCar_categories() {
        return car_categories;
    }

    public boolean isIs_hhd() {
        return is_hhd;
    }

    /** The store of stores with that id, or null. */
    public Store getStoreById(String id) {
        if (stores == null || id == null) {
            return null;
        }
        for (Store store : stores) {
            if (id.equals(store.getId())) {
                return store;
            }
        }
        return null;
    }
}
