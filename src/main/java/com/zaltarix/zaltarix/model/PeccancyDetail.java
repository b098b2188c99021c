/*
 * Jackson target for a response whose result is one record of the type nested in Peccancy; unknown
 * keys are skipped and an absent result stays null.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PeccancyDetail extends BaseEntity {

    private Peccancy.ResultEntity.PeccancyEntity result;

    public Peccancy.ResultEntity.PeccancyEntity getResult() {
        return result;
    }

    public void setResult(Peccancy.ResultEntity.PeccancyEntity result) {
        this.result = result;
    }
}
