/*
 * Reads a single yes/no result from a response; a missing result key leaves it false.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HasCityHotels extends BaseEntity {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
