/*
 * Jackson model for a list of saved invoice titles. Each entry has an id, a title, a default flag,
 * a buyer type and a tax code. InvoiceItem reads the title and the default flag. Unknown keys are
 * ignored at both levels.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoicesList extends BaseEntity {

    /**
     * Plain string constants. Nothing here compares buyer_type against them, so whatever string
     * the JSON holds is kept.
     */
    public final static String BUYER_TYPE_PERSONAL = "personal";
    public final static String BUYER_TYPE_ENTERPRISE = "enterprise";

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * Null when the response has no result array; an empty array gives an empty list.
     */
    private List<ResultEntity> result;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String id;
        private String title;
        private boolean is_default;
        private String buyer_type;
        private String buyer_tax_code;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Jackson derives the property name is_default from this getter; the value is false when
         * the key is absent.
         */
        public boolean getIs_default() {
            return is_default;
        }

        public String getBuyer_type() {
            return buyer_type;
        }

        /**
         * Returns this so calls can chain, unlike the void setters above.
         */
        public ResultEntity setBuyer_type(String buyer_type) {
            this.buyer_type = buyer_type;
            return this;
        }

        public String getBuyer_tax_code() {
            return buyer_tax_code;
        }

        /**
         * Same chaining as setBuyer_type.
         */
        public ResultEntity setBuyer_tax_code(String buyer_tax_code) {
            this.buyer_tax_code = buyer_tax_code;
            return this;
        }
    }

}
