/*
 * Maps a JSON response that gives a promotion's available time as a ResultEntity with take_at and
 * return_at strings. Unknown keys are ignored, and setters return their instance for chaining.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PromotionAvailableTime extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public PromotionAvailableTime setResult(ResultEntity result) {
        this.result = result;
        return this;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * Both times stay raw strings, so any date parsing falls to the caller; a missing key
         * leaves the field null.
         */
        private String take_at;
        private String return_at;

        public String getReturn_at() {
            return return_at;
        }

        public String getTake_at() {
            return take_at;
        }

        public ResultEntity setReturn_at(String return_at) {
            this.return_at = return_at;
            return this;
        }

        public ResultEntity setTake_at(String take_at) {
            this.take_at = take_at;
            return this;
        }
    }
}
