/*
 * Holds one card description that Jackson binds under result; apart from handle_fields, a list of
 * strings, every value is kept as a String. ResultEntity declares getters only, and because each
 * private field has a matching public getter, Jackson's default mutator inference writes those
 * fields directly during deserialization.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditcardInfo extends BaseEntity {


    /**
     * Null until setResult runs or a result key is bound; the nested values have no setters, so
     * code cannot change them once bound.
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

        private String card_no;
        private String card_org;
        private String card_type;
        private String issuer;
        private String valid_flag;
        private String validate_type;
        private String bank_id;
        /**
         * Stays null when the key is absent, not an empty list.
         */
        private List<String> handle_fields;
        private String icon_url;
        private String short_card_no;

        public String getCard_no() {
            return card_no;
        }

        public String getCard_org() {
            return card_org;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getIssuer() {
            return issuer;
        }

        public String getValid_flag() {
            return valid_flag;
        }

        public String getValidate_type() {
            return validate_type;
        }

        public String getBank_id() {
            return bank_id;
        }

        public List<String> getHandle_fields() {
            return handle_fields;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getShort_card_no() {
            return short_card_no;
        }
    }
}
