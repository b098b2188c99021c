/*
 * Holds the car category list from a response together with a list of brand names. It implements
 * Serializable directly instead of extending BaseEntity, and unknown keys are ignored.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SmallCarTypeListResult implements Serializable {
    /**
     * Neither list has a default, so each is null when its key is missing from the JSON.
     */
    private List<String> brands;
    private List<SmallCarType> car_categories;

    public List<String> getBrands() {
        return brands;
    }

    public List<SmallCarType> getCar_categories() {
        return car_categories;
    }

    public SmallCarTypeListResult setBrands(List<String> brands) {
        this.brands = brands;
        return this;
    }

    public SmallCarTypeListResult setCar_categories(List<SmallCarType> car_categories) {
        this.car_categories = car_categories;
        return this;
    }
}
