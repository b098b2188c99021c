/*
 * Wraps a JSON response that carries a list of AdditionSer entries and an optional LimitAddition.
 * Unknown keys are ignored, and the setters return this for chaining.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdditionSerList extends BaseEntity {
    /**
     * Starts empty, so callers can iterate without a null check unless setResult or the JSON
     * assigns null.
     */
    private List<AdditionSer> result = new ArrayList<>();
    private LimitAddition limitAddition;

    public LimitAddition getLimitAddition() {
        return limitAddition;
    }

    public List<AdditionSer> getResult() {
        return result;
    }

    public AdditionSerList setLimitAddition(LimitAddition limitAddition) {
        this.limitAddition = limitAddition;
        return this;
    }

    public AdditionSerList setResult(List<AdditionSer> result) {
        this.result = result;
        return this;
    }
}
