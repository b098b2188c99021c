/*
 * Parses the envelope plus a result with two picture URLs, one for the year check and one for the
 * insurance policy.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarYearCheckAndInsurancePolicyImageEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /** Picture URLs; blank when the order has none. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Null when the key is absent as well as blank when there is no picture, so check for
         * both.
         */
        private String year_check_pic;
        private String insurance_policy_pic;

        public String getYear_check_pic() {
            return year_check_pic;
        }

        public String getInsurance_policy_pic() {
            return insurance_policy_pic;
        }
    }
}
