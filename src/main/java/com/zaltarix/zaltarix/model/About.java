package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class About extends BaseEntity {

    /** The about text shown as it is. */
    private String result;

    public String getResult() {
        return result;
    }
}
