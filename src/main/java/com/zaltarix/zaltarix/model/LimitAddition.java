/*
 * Maps a JSON response that limits addition services. It holds a ResultEntity with lists of lease
 * good ids and codes plus a notice string. Unknown keys are ignored, and every setter returns its
 * own instance for chaining. The lists start empty, so a response that omits them still yields
 * empty lists rather than null.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LimitAddition extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public LimitAddition setResult(ResultEntity result) {
        this.result = result;
        return this;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * These fields are package-private, so Jackson reaches them through the public getters and
         * setters.
         */
        List<String> lease_good_ids = new ArrayList<>();
        List<String> lease_good_codes = new ArrayList<>();
        /**
         * Null when the response omits the notice.
         */
        String lease_good_notice;


        public List<String> getLease_good_codes() {
            return lease_good_codes;
        }

        public List<String> getLease_good_ids() {
            return lease_good_ids;
        }

        public String getLease_good_notice() {
            return lease_good_notice;
        }

        public ResultEntity setLease_good_codes(List<String> lease_good_codes) {
            this.lease_good_codes = lease_good_codes;
            return this;
        }

        public ResultEntity setLease_good_ids(List<String> lease_good_ids) {
            this.lease_good_ids = lease_good_ids;
            return this;
        }

        public ResultEntity setLease_good_notice(String lease_good_notice) {
            this.lease_good_notice = lease_good_notice;
            return this;
        }
    }
}
