/*
 * Maps the top-up page reply: an end-of-term message and a list of top-up options, each with an
 * amount, a level and a level name.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EasyRentPayContent extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String expected_term_end_msg;
        /**
         * Null when the reply omits top_up_options; the order follows the JSON array.
         */
        private List<TopUpOptionsEntity> top_up_options;

        public String getExpected_term_end_msg() {
            return expected_term_end_msg;
        }

        public List<TopUpOptionsEntity> getTop_up_options() {
            return top_up_options;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TopUpOptionsEntity implements Serializable {
            /**
             * A float: an absent key reads as 0.0, and float cannot hold every two-decimal amount
             * exactly, so format it before showing it.
             */
            private float amount;
            private String level;
            private String level_name;

            public float getAmount() {
                return amount;
            }

            public String getLevel() {
                return level;
            }

            public String getLevel_name() {
                return level_name;
            }
        }
    }
}
