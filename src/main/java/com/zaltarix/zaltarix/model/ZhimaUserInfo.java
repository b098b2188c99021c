/*
 * Jackson-mapped reply holding a user's authorization state. The result carries a uid, an
 * authorized flag, an integer credit score, a match flag, a pre-auth amount, a flag for skipping
 * that pre-auth with a message string, and an auth URL. Unknown keys are ignored at both levels.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZhimaUserInfo extends BaseEntity {

    private ResultEntity result;


    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String uid;
        /**
         * Primitive fields read false or 0 when the reply leaves them out, so a missing key looks
         * the same as an explicit false or zero.
         */
        private boolean authorized;
        private int credit_score;
        private boolean is_matched;
        /**
         * Held as an int, unlike the string amounts in PaySuccess.
         */
        private int take_car_pre_auth_amount;
        private boolean can_skip_take_car_pre_auth;

        private String app_auth_url;

        private String cannot_skip_msg;

        public String getCannot_skip_msg() {
            return cannot_skip_msg;
        }

        /**
         * These two setters return this so calls can be chained, while the setters below return
         * void.
         */
        public ResultEntity setCannot_skip_msg(String cannot_skip_msg) {
            this.cannot_skip_msg = cannot_skip_msg;
            return this;
        }

        public String getApp_auth_url() {
            return app_auth_url;
        }

        public ResultEntity setApp_auth_url(String app_auth_url) {
            this.app_auth_url = app_auth_url;
            return this;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public boolean isAuthorized() {
            return authorized;
        }

        public void setAuthorized(boolean authorized) {
            this.authorized = authorized;
        }

        public int getCredit_score() {
            return credit_score;
        }

        public void setCredit_score(int credit_score) {
            this.credit_score = credit_score;
        }

        /**
         * With the field named is_matched, the getter comes out as isIs_matched, and callers must
         * use that name as it stands.
         */
        public boolean isIs_matched() {
            return is_matched;
        }

        public void setIs_matched(boolean is_matched) {
            this.is_matched = is_matched;
        }

        public int getTake_car_pre_auth_amount() {
            return take_car_pre_auth_amount;
        }

        public void setTake_car_pre_auth_amount(int take_car_pre_auth_amount) {
            this.take_car_pre_auth_amount = take_car_pre_auth_amount;
        }

        public boolean isCan_skip_take_car_pre_auth() {
            return can_skip_take_car_pre_auth;
        }

        public void setCan_skip_take_car_pre_auth(boolean can_skip_take_car_pre_auth) {
            this.can_skip_take_car_pre_auth = can_skip_take_car_pre_auth;
        }
    }
}
