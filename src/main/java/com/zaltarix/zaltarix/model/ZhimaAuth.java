/*
 * Reads a response whose result holds a can_skip_take_car_pre_auth flag and a cannot_skip_msg
 * string, both taken as sent.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZhimaAuth extends BaseEntity {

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
         * Primitive, so a response without this key reads as false, the same as an explicit false.
         */
        private boolean can_skip_take_car_pre_auth;
        /**
         * Null when absent; nothing here ties it to the flag's value.
         */
        private String cannot_skip_msg;

        /**
         * isCan_skip_take_car_pre_auth maps back to the can_skip_take_car_pre_auth key once
         * Jackson strips the is prefix.
         */
        public boolean isCan_skip_take_car_pre_auth() {
            return can_skip_take_car_pre_auth;
        }

        public void setCan_skip_take_car_pre_auth(boolean can_skip_take_car_pre_auth) {
            this.can_skip_take_car_pre_auth = can_skip_take_car_pre_auth;
        }

        public String getCannot_skip_msg() {
            return cannot_skip_msg;
        }

        public void setCannot_skip_msg(String cannot_skip_msg) {
            this.cannot_skip_msg = cannot_skip_msg;
        }
    }
}
