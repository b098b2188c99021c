/*
 * Maps driver-licence details. The result holds the licence number, the driving class, an archive
 * number and three date strings for first issue, start of validity and end of validity. Every
 * value is a plain string with a getter and a setter, and extra JSON keys are skipped at both
 * levels.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LicenseAuthBean extends BaseEntity {

    /**
     * Null until it is set, or when the response has no result key, so callers must check it
     * before reading the nested values.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String driver_license;
        private String driving_class;
        private String archives_number;
        /**
         * The three date fields are stored exactly as the server sends them. No parsing or
         * ordering check happens here, so comparing first issue, start and end means converting
         * them first.
         */
        private String driving_license_first_get_at;
        private String driving_license_start_at;
        private String driver_license_end_at;

        public String getDriver_license() {
            return driver_license;
        }

        public void setDriver_license(String driver_license) {
            this.driver_license = driver_license;
        }

        public String getDriving_class() {
            return driving_class;
        }

        public void setDriving_class(String driving_class) {
            this.driving_class = driving_class;
        }

        public String getArchives_number() {
            return archives_number;
        }

        public void setArchives_number(String archives_number) {
            this.archives_number = archives_number;
        }

        public String getDriving_license_first_get_at() {
            return driving_license_first_get_at;
        }

        public void setDriving_license_first_get_at(String driving_license_first_get_at) {
            this.driving_license_first_get_at = driving_license_first_get_at;
        }

        public String getDriving_license_start_at() {
            return driving_license_start_at;
        }

        public void setDriving_license_start_at(String driving_license_start_at) {
            this.driving_license_start_at = driving_license_start_at;
        }

        public String getDriver_license_end_at() {
            return driver_license_end_at;
        }

        public void setDriver_license_end_at(String driver_license_end_at) {
            this.driver_license_end_at = driver_license_end_at;
        }
    }
}
