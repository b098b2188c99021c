/*
 * Parses the envelope plus three independent flags: direct change, verification through the
 * current number, and face verification.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/** The ways the member may change the mobile number. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangeMobileWaysEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Each flag is a primitive boolean, so a missing key reads as false rather than unknown;
         * more than one may be true at once.
         */
        private boolean can_direct_change;
        private boolean current_mobile_verification;
        private boolean face_verification;

        public boolean isCan_direct_change() {
            return can_direct_change;
        }

        public boolean isCurrent_mobile_verification() {
            return current_mobile_verification;
        }

        public boolean isFace_verification() {
            return face_verification;
        }
    }
}
