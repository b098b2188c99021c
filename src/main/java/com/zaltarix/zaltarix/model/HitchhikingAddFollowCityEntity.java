/*
 * Carries the outcome of a follow request: result holds an is_ok flag and a msg string, and
 * unknown keys are skipped.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HitchhikingAddFollowCityEntity extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * False when the key is missing, so an absent flag reads as a failure.
         */
        private boolean is_ok;
        private String msg;

        public boolean isIs_ok() {
            return is_ok;
        }

        public String getMsg() {
            return msg;
        }
    }
}
