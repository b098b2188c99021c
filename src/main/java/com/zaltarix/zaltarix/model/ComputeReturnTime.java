/*
 * Wraps the reply to a return-time query, whose only payload is the lease text under result.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ComputeReturnTime extends BaseEntity {

    /**
     * Null when the reply has no result object, so check it before reading lease.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /** The rental length in days, as text (it may be fractional). */
        private String lease;

        public String getLease() {
            return lease;
        }
    }
}
