/*
 * Binds a points history: result.score_details is a list whose entries each carry a description, a
 * transaction date and the score change, all as strings.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralDetail extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Null when the key is missing.
         */
        private List<ScoreDetailsEntity> score_details;

        public List<ScoreDetailsEntity> getScore_details() {
            return score_details;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ScoreDetailsEntity implements Serializable {
            private String desc;
            private String trans_date;
            /**
             * A string, so any sign or figure is shown as sent; summing entries requires parsing
             * each one first.
             */
            private String change_score;

            public String getDesc() {
                return desc;
            }

            public String getTrans_date() {
                return trans_date;
            }

            public String getChange_score() {
                return change_score;
            }
        }
    }
}
