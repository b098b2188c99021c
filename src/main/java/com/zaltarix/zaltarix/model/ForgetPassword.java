/*
 * Maps a JSON response whose result is a single string; unknown keys are ignored and only a getter
 * is exposed.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ForgetPassword extends BaseEntity {
    private String result;

    public String getResult() {
        return result;
    }
}
