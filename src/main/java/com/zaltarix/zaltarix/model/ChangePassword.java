/*
 * Parses the envelope plus a result with its own success flag and message.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangePassword extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /** Whether the password check or change went through, with the message to show. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Independent of the envelope's success: the call can succeed while the change or check is
         * refused.
         */
        private boolean success;
        private String msg;

        public boolean isSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }
    }
}
