package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * An identity card upload result; the OCR call sends its result back without validate_result.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IdCardCheckBean extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private Object validate_result;

        public Object getValidate_result() {
            return validate_result;
        }
    }
}
