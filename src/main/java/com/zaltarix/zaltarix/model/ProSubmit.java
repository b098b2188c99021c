/*
 * Response entity that carries one CarTypeEntity. Its setter returns this, so the value can be set
 * inline while the object is built or passed along.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProSubmit extends BaseEntity {
    private CarTypeEntity carTypeEntity;

    public CarTypeEntity getCarTypeEntity() {
        return carTypeEntity;
    }

    public ProSubmit setCarTypeEntity(CarTypeEntity carTypeEntity) {
        this.carTypeEntity = carTypeEntity;
        return this;
    }
}
