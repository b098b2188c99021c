/*
 * Wraps a remaining-time result made of need_show_note and remaining_at. Both levels skip unknown
 * JSON fields, so extra fields in the input don't stop deserialization.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReletRemainingTime extends BaseEntity {
    private ResultEntity result;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Primitive, so it is false unless set; remaining_at stays a raw string and is null unless
         * set.
         */
        private boolean need_show_note;
        private String remaining_at;

        public void setNeed_show_note(boolean need_show_note) {
            this.need_show_note = need_show_note;
        }

        public void setRemaining_at(String remaining_at) {
            this.remaining_at = remaining_at;
        }

        public boolean isNeed_show_note() {
            return need_show_note;
        }

        public String getRemaining_at() {
            return remaining_at;
        }
    }
}
