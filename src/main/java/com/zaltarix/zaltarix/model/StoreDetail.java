/*
 * Wraps one Store as result; result stays null when the response carries none.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreDetail extends BaseEntity {

    private Store result;

    public Store getResult() {
        return result;
    }

    public void setResult(Store result) {
        this.result = result;
    }
}
