package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/** Reply to the SMS code request of a credit-card payment. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditcardDynamicNumber extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /** "00" on success. */
        private String response_code;
        /** Sent back with the code to pay. */
        private String transaction_number;

        public String getResponse_code() {
            return response_code;
        }

        public String getTransaction_number() {
            return transaction_number;
        }
    }
}
