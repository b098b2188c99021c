/*
 * Binds a response whose result object holds one content string, skipping unknown keys at either
 * level instead of failing the read.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A help-centre article; content is its HTML.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpCenter extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Stays null when result carries no content key.
         */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
