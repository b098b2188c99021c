/*
 * Parses an avatar response: the BaseEntity envelope plus a result holding one avatar_url, which
 * stays null if the key is missing.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Avatar extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String avatar_url;

        public String getAvatar_url() {
            return avatar_url;
        }
    }
}
