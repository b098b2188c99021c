/*
 * Binds the result object carrying two strings, im_user_id and user_sig, both null when their keys
 * are missing; unknown keys are skipped.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ImInfoEntity extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String im_user_id;
        private String user_sig;

        public String getIm_user_id() {
            return im_user_id;
        }

        public String getUser_sig() {
            return user_sig;
        }
    }
}
