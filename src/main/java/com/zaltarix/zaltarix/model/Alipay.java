package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Alipay extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /** The signed order string handed to the Alipay SDK. */
        private String result;
        /** The number of the points order this payment is for. */
        private String score_good_no;

        public String getScore_good_no() {
            return score_good_no;
        }

        public String getResult() {
            return result;
        }
    }
}
