/*
 * Carries the result of a fee lookup: a night-service fee and a different-store fee, each paired
 * with a notice text. The outer class adds only the result wrapper to BaseEntity, and the inner
 * class is a plain bean with a getter and setter per field.
 */
package com.zaltarix.zaltarix.model;

public class NightServiceFeeAndDiffStoreFeeEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Fees are primitive floats, so a value that is never set reads as 0.0 rather than null,
         * while the notice strings stay null.
         */
        private float night_service_fee;
        private String night_service_notice;
        private float diff_store_fee;
        private String diff_store_fee_notice;

        public float getNight_service_fee() {
            return night_service_fee;
        }

        public void setNight_service_fee(float night_service_fee) {
            this.night_service_fee = night_service_fee;
        }

        public String getNight_service_notice() {
            return night_service_notice;
        }

        public void setNight_service_notice(String night_service_notice) {
            this.night_service_notice = night_service_notice;
        }

        public float getDiff_store_fee() {
            return diff_store_fee;
        }

        public void setDiff_store_fee(float diff_store_fee) {
            this.diff_store_fee = diff_store_fee;
        }

        public String getDiff_store_fee_notice() {
            return diff_store_fee_notice;
        }

        public void setDiff_store_fee_notice(String diff_store_fee_notice) {
            this.diff_store_fee_notice = diff_store_fee_notice;
        }
    }
}
