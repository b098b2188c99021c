/*
 * Reads a payment response whose result wraps the signed WeChat Pay parameters in a nested result,
 * beside a score_good_no string.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WechatPay extends BaseEntity {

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
         * A second result level: the parameters sit at result.result in the JSON, not at the top.
         */
        private WechatPayKeyEntity result;
        /** The number of the points order this payment is for. */
        private String score_good_no;

        public String getScore_good_no() {
            return score_good_no;
        }

        public WechatPayKeyEntity getResult() {
            return result;
        }

        public void setResult(WechatPayKeyEntity result) {
            this.result = result;
        }
    }
}
