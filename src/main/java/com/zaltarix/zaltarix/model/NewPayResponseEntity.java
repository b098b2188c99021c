/*
 * Maps a payment response with two parts. One is a result object holding a success flag and a
 * message. The other is balance_rsa_password, a string that sits at the top level beside result
 * rather than inside it.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewPayResponseEntity extends BaseEntity {

    private ResultEntity result;
    /**
     * Bound from a top-level key of the same name, not from the nested result object. A value sent
     * inside result would therefore leave this field null.
     */
    private String balance_rsa_password;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public String getBalance_rsa_password() {
        return balance_rsa_password;
    }

    public void setBalance_rsa_password(String balance_rsa_password) {
        this.balance_rsa_password = balance_rsa_password;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * Primitive, so a missing key reads as false, exactly like an explicit false.
         */
        private boolean success;
        private String response_message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getResponse_message() {
            return response_message;
        }

        public void setResponse_message(String response_message) {
            this.response_message = response_message;
        }
    }
}
