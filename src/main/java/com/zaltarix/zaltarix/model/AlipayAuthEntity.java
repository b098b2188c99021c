/*
 * Parses a response into the BaseEntity envelope plus one result object with an order string, a
 * transaction number and a not_necessary flag; Jackson ignores unknown keys at both levels.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AlipayAuthEntity extends BaseEntity {

    private ResultEntity1 result;

    public ResultEntity1 getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity1 implements Serializable {
        /** The fund-freeze order string handed to the Alipay SDK. */
        private String src;
        private String transaction_number;
        /**
         * Stays false when the key is missing from the JSON.
         */
        private boolean not_necessary;

        public String getSrc() {
            return src;
        }

        public String getTransaction_number() {
            return transaction_number;
        }

        public boolean isNot_necessary() {
            return not_necessary;
        }
    }
}
