package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A price quote for a car category, store and rental times. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComputePrice extends BaseEntity {

    private ComputePriceResult result;

    public ComputePriceResult getResult() {
        return result;
    }
}
