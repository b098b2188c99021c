/*
 * Models whether an account can be closed. The result holds a can_log_off flag, a log_off_status
 * string, a no_pass_message text and a ConfigEntity of notice texts. The result and its config
 * both implement Serializable, and every leaf is a String or a boolean, so the pair can be written
 * as one object graph. No logic runs here: values are stored and returned exactly as given.
 */
package com.zaltarix.zaltarix.model;

import java.io.Serializable;

public class LogOffInfoEntity extends BaseEntity{

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity implements Serializable {

        private ConfigEntity config;
        /**
         * Primitive, so a missing value reads as false, the same as an explicit no. Nothing ties
         * it to no_pass_message or log_off_status, which are separate strings a caller must check
         * on its own.
         */
        private boolean can_log_off;
        private String no_pass_message;
        /**
         * Status kept as free text. No set of allowed values is defined here, and it may be null.
         */
        private String log_off_status;

        public String getLog_off_status() {
            return log_off_status;
        }

        public void setLog_off_status(String log_off_status) {
            this.log_off_status = log_off_status;
        }

        public String getNo_pass_message() {
            return no_pass_message;
        }

        public void setNo_pass_message(String no_pass_message) {
            this.no_pass_message = no_pass_message;
        }

        public boolean isCan_log_off() {
            return can_log_off;
        }

        public void setCan_log_off(boolean can_log_off) {
            this.can_log_off = can_log_off;
        }

        public ConfigEntity getConfig() {
            return config;
        }

        public void setConfig(ConfigEntity config) {
            this.config = config;
        }

        /**
         * Holds six independent notice strings, each of which may be null. The field and both of
         * its accessors use the spelling apply_nntice_title, so any rename must change all three
         * together.
         */
        public static class ConfigEntity  implements Serializable{

            private String apply_nntice_title;
            private String apply_notice_body;
            private String approval_reason;
            private String apply_notice_foot;
            private String confirm_notice;
            private String submit_notice;

            public String getApproval_reason() {
                return approval_reason;
            }

            public void setApproval_reason(String approval_reason) {
                this.approval_reason = approval_reason;
            }

            public String getApply_nntice_title() {
                return apply_nntice_title;
            }

            public void setApply_nntice_title(String apply_nntice_title) {
                this.apply_nntice_title = apply_nntice_title;
            }

            public String getApply_notice_body() {
                return apply_notice_body;
            }

            public void setApply_notice_body(String apply_notice_body) {
                this.apply_notice_body = apply_notice_body;
            }

            public String getApply_notice_foot() {
                return apply_notice_foot;
            }

            public void setApply_notice_foot(String apply_notice_foot) {
                this.apply_notice_foot = apply_notice_foot;
            }

            public String getConfirm_notice() {
                return confirm_notice;
            }

            public void setConfirm_notice(String confirm_notice) {
                this.confirm_notice = confirm_notice;
            }

            public String getSubmit_notice() {
                return submit_notice;
            }

            public void setSubmit_notice(String submit_notice) {
                this.submit_notice = submit_notice;
            }
        }
    }
}
