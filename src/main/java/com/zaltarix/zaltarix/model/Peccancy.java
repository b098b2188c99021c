/*
 * Binds a violation-record response: result is one object whose peccancies array becomes a list of
 * PeccancyEntity records. Each record carries ids linking it to a car, order and licence
 * appointment, the place and a preformatted time, fine and points, processing status, permission
 * flags for cancel, appointment, download and upload actions, and up to four picture URLs. All
 * fields come straight from snake_case JSON keys through accessor names; unknown keys are skipped,
 * and nothing here validates or converts values.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Peccancy extends BaseEntity {

    /**
     * Null if the response lacks result, so guard before calling getPeccancies.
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

        /**
         * Null when the key is absent, empty for an empty array; order follows the JSON array.
         */
        private List<PeccancyEntity> peccancies;

        public List<PeccancyEntity> getPeccancies() {
            return peccancies;
        }

        public void setPeccancies(List<PeccancyEntity> peccancies) {
            this.peccancies = peccancies;
        }

        /**
         * One violation record; primitives default to false or 0 and strings to null when keys are
         * missing.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PeccancyEntity implements Serializable {

            private String id;
            /**
             * Link ids kept as strings; any may be null when its key is absent.
             */
            private String car_id;
            private String order_id;
            /**
             * Kept separate from can_new_licence_appointment; the code derives neither from the
             * other.
             */
            private String licence_appointment_id;
            /**
             * Already formatted text from the response; no date parsing happens here.
             */
            private String happen_time_formatted;
            /**
             * address and shop_name are independent text fields; either may be null.
             */
            private String address;
            private String shop_name;
            private String description;
            /**
             * fine is text while deduct_points is an int, so a missing points key reads as 0 and
             * cannot be told apart from a real zero.
             */
            private String fine;
            private int deduct_points;
            /**
             * The get-prefixed boolean getter still yields the property is_processed, matching
             * setIs_processed and the JSON key.
             */
            private boolean is_processed;
            /**
             * Each permission flag reads false when its key is missing or null, so an incomplete
             * record reports the action as not permitted.
             */
            private boolean can_new_licence_appointment;
            private boolean can_cancel;
            /**
             * Text for the cancel option; null when absent, and nothing here links it to
             * can_cancel.
             */
            private String cancel_msg;
            private boolean can_member_download_licence;
            /**
             * Jackson strips the is prefix, so isCan_member_upload_attachment maps to the key
             * can_member_upload_attachment.
             */
            private boolean can_member_upload_attachment;
            /**
             * Four fixed picture slots rather than a list; callers check each for null, since a
             * record may fill only some of them.
             */
            private String violation_pic_1_url;
            private String violation_pic_2_url;
            private String violation_pic_3_url;
            private String violation_pic_4_url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCar_id() {
                return car_id;
            }

            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getLicence_appointment_id() {
                return licence_appointment_id;
            }

            public void setLicence_appointment_id(String licence_appointment_id) {
                this.licence_appointment_id = licence_appointment_id;
            }

            public String getHappen_time_formatted() {
                return happen_time_formatted;
            }

            public void setHappen_time_formatted(String happen_time_formatted) {
                this.happen_time_formatted = happen_time_formatted;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getFine() {
                return fine;
            }

            public void setFine(String fine) {
                this.fine = fine;
            }

            public int getDeduct_points() {
                return deduct_points;
            }

            public void setDeduct_points(int deduct_points) {
                this.deduct_points = deduct_points;
            }

            public boolean getIs_processed() {
                return is_processed;
            }

            public void setIs_processed(boolean is_processed) {
                this.is_processed = is_processed;
            }

            public boolean isCan_new_licence_appointment() {
                return can_new_licence_appointment;
            }

            public void setCan_new_licence_appointment(boolean can_new_licence_appointment) {
                this.can_new_licence_appointment = can_new_licence_appointment;
            }

            public boolean isCan_cancel() {
                return can_cancel;
            }

            public void setCan_cancel(boolean can_cancel) {
                this.can_cancel = can_cancel;
            }

            public String getCancel_msg() {
                return cancel_msg;
            }

            public void setCancel_msg(String cancel_msg) {
                this.cancel_msg = cancel_msg;
            }

            public boolean isCan_member_download_licence() {
                return can_member_download_licence;
            }

            public void setCan_member_download_licence(boolean can_member_download_licence) {
                this.can_member_download_licence = can_member_download_licence;
            }

            public boolean isCan_member_upload_attachment() {
                return can_member_upload_attachment;
            }

            public void setCan_member_upload_attachment(boolean can_member_upload_attachment) {
                this.can_member_upload_attachment = can_member_upload_attachment;
            }

            public String getViolation_pic_1_url() {
                return violation_pic_1_url;
            }

            public void setViolation_pic_1_url(String violation_pic_1_url) {
                this.violation_pic_1_url = violation_pic_1_url;
            }

            public String getViolation_pic_2_url() {
                return violation_pic_2_url;
            }

            public void setViolation_pic_2_url(String violation_pic_2_url) {
                this.violation_pic_2_url = violation_pic_2_url;
            }

            public String getViolation_pic_3_url() {
                return violation_pic_3_url;
            }

            public void setViolation_pic_3_url(String violation_pic_3_url) {
                this.violation_pic_3_url = violation_pic_3_url;
            }

            public String getViolation_pic_4_url() {
                return violation_pic_4_url;
            }

            public void setViolation_pic_4_url(String violation_pic_4_url) {
                this.violation_pic_4_url = violation_pic_4_url;
            }
        }
    }
}
