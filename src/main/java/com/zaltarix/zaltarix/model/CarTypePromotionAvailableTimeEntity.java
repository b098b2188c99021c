/*
 * Parses the envelope plus a result with take and return times, a day count and money amounts;
 * times and money stay text as sent.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/** The rental times and price a promotion asks for. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarTypePromotionAvailableTimeEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String take_at;
        private String return_at;
        /**
         * An int, so it reads 0 when the key is missing rather than null like the text fields.
         */
        private int rent_day;
        private String total_money;
        /**
         * Text like total_money, so parse it into a number before computing with it.
         */
        private String discount_money;

        public String getTake_at() {
            return take_at;
        }

        public String getReturn_at() {
            return return_at;
        }

        public int getRent_day() {
            return rent_day;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getDiscount_money() {
            return discount_money;
        }
    }
}
