/*
 * Binds one points order: result holds its score_good_no and name, exchange_num and score as ints,
 * and status as a string.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralOrderDetailEntity extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String score_good_no;
        private String name;
        /**
         * 0 when the key is missing, as is score.
         */
        private int exchange_num;
        private int score;
        /**
         * A raw string; this class maps it to no fixed set of states.
         */
        private String status;

        public String getScore_good_no() {
            return score_good_no;
        }

        public String getName() {
            return name;
        }

        public int getExchange_num() {
            return exchange_num;
        }

        public int getScore() {
            return score;
        }

        public String getStatus() {
            return status;
        }
    }
}
