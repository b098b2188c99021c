/*
 * Holds a list of City entries under result; the list starts empty instead of null, but setResult,
 * or an explicit JSON null, can still replace it with null.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CityList extends BaseEntity {

    private List<City> result = new ArrayList<>();

    public List<City> getResult() {
        return result;
    }

    public CityList setResult(List<City> result) {
        this.result = result;
        return this;
    }

}
