package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Hotels of a city that are offered together with a car; same entries as the hotel list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelOptimumListEntity extends BaseEntity {
    private List<HotelListEntity.ResultEntity> result;

    public List<HotelListEntity.ResultEntity> getResult() {
        return result;
    }
}
