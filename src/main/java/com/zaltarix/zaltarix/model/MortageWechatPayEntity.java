/*
 * Binds a payment reply with Jackson into two levels. The outer result is a ResultEntityX that
 * holds an int code and a WechatPayKeyEntity in its own result field, and unknown keys are skipped
 * at both levels.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MortageWechatPayEntity extends BaseEntity{

    private ResultEntityX result;

    public ResultEntityX getResult() {
        return result;
    }

    public void setResult(ResultEntityX result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntityX implements Serializable {

        /**
         * If the outer result arrives as a JSON string, Jackson uses the String constructor. code
         * then stays 0 and result stays null, so callers must null-check getResult() before
         * reading it.
         */
        private int code;
        private WechatPayKeyEntity result;

        public ResultEntityX() {
        }

        // Accepts a plain string value in place of an object; the value itself is ignored
        public ResultEntityX(String value) {
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public WechatPayKeyEntity getResult() {
            return result;
        }

        public void setResult(WechatPayKeyEntity result) {
            this.result = result;
        }

    }
}
