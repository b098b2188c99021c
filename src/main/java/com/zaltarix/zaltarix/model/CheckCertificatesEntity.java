/*
 * Parses the envelope plus two flags, one for the ID number and one for the driving licence; the
 * result's setters let app code change either flag after parsing.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/** Which of the member's certificates expire before the return time. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckCertificatesEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * A missing key reads as false, the same value as not outdated, so the two cases cannot be
         * told apart here.
         */
        private boolean is_id_number_outdated;
        private boolean is_driver_license_outdated;

        public boolean isIs_id_number_outdated() {
            return is_id_number_outdated;
        }

        public void setIs_id_number_outdated(boolean is_id_number_outdated) {
            this.is_id_number_outdated = is_id_number_outdated;
        }

        public boolean isIs_driver_license_outdated() {
            return is_driver_license_outdated;
        }

        public void setIs_driver_license_outdated(boolean is_driver_license_outdated) {
            this.is_driver_license_outdated = is_driver_license_outdated;
        }
    }
}
