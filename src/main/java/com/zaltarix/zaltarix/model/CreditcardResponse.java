/*
 * Wraps a ResultEntity of three string values bound by Jackson. response_code and binding_no have
 * setters and can be overwritten from code, while response_text_message has only a getter, so
 * Jackson writes it through its private field and code cannot change it afterwards.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditcardResponse extends BaseEntity {

    /**
     * Null until set or bound; check it before reading the nested values.
     */
    private ResultEntity result;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String response_code;
        private String binding_no;
        private String response_text_message;

        public void setResponse_code(String response_code) {
            this.response_code = response_code;
        }

        public void setBinding_no(String binding_no) {
            this.binding_no = binding_no;
        }

        public String getResponse_code() {
            return response_code;
        }

        public String getBinding_no() {
            return binding_no;
        }

        public String getResponse_text_message() {
            return response_text_message;
        }
    }
}
