/*
 * Holds the city list reply; result is null when the reply has no result key.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CityListEntity extends BaseEntity {

    private List<City> result;

    public List<City> getResult() {
        return result;
    }
}
