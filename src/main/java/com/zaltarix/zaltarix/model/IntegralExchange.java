/*
 * Binds the outcome of a points exchange: result holds the exchange_type and the score_good_no,
 * both strings and both null when absent.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralExchange extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String exchange_type;
        /**
         * Same key name as in IntegralOrderDetailEntity's result, which also carries a
         * score_good_no.
         */
        private String score_good_no;

        public String getExchange_type() {
            return exchange_type;
        }

        public String getScore_good_no() {
            return score_good_no;
        }
    }
}
