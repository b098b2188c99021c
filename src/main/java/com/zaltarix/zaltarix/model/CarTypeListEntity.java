/*
 * Envelope whose result holds the car categories, the is_hhd flag and the stores that getStoreById
 * searches.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarTypeListEntity extends BaseEntity {

    private CarTypeListResultEntity result;

    public CarTypeListResultEntity getResult() {
        return result;
    }
}
