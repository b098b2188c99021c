/*
 * Wraps a JSON response whose result is a SmallCarTypeListResult. Unknown keys are ignored, and
 * setResult returns this for chaining.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SmallCarTypeList extends BaseEntity {
    private SmallCarTypeListResult result;

    public SmallCarTypeListResult getResult() {
        return result;
    }


    public SmallCarTypeList setResult(SmallCarTypeListResult result) {
        this.result = result;
        return this;
    }
}
