/*
 * Wraps a relet result made of a message and a relet_status flag. Both the outer class and
 * ResultEntity tell Jackson to skip unknown JSON fields instead of failing on them.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Relet extends BaseEntity {
    private ResultEntity result;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String message;
        /**
         * A primitive boolean, so it reads false when it was never set.
         */
        private boolean relet_status;

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRelet_status(boolean relet_status) {
            this.relet_status = relet_status;
        }

        public String getMessage() {
            return message;
        }

        public boolean isRelet_status() {
            return relet_status;
        }
    }
}
