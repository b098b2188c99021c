/*
 * Holds one AreaListResult that Jackson binds under the key result; setResult returns this, so
 * calls can be chained.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AreaList extends BaseEntity {

    private AreaListResult result;

    public AreaListResult getResult() {
        return result;
    }

    public AreaList setResult(AreaListResult result) {
        this.result = result;
        return this;
    }

}
