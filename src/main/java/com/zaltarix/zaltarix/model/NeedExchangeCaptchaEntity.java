/*
 * Maps a response that reports, through result.need_captcha, whether a captcha is required.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NeedExchangeCaptchaEntity extends BaseEntity {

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
         * Primitive boolean, so when the JSON omits need_captcha the value is false, the same as
         * an explicit false. getResult() itself returns null if the result key is absent, so
         * callers must check it first.
         */
        private boolean need_captcha;

        public boolean isNeed_captcha() {
            return need_captcha;
        }

        public void setNeed_captcha(boolean need_captcha) {
            this.need_captcha = need_captcha;
        }
    }
}
