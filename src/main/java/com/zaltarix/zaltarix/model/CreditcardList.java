/*
 * Carries a list of card records under result, one ResultEntity per record, each holding only
 * String values. Fields without setters are filled by Jackson through the private field paired
 * with each public getter.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditcardList extends BaseEntity {

    /**
     * Unlike CityList, this has no empty-list default, so it is null when the JSON lacks result.
     */
    private List<ResultEntity> result;

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String bank_id;
        private String mobile;
        private String short_card_no;
        private String card_holder_name;
        private String card_no;
        private String icon_url;
        private String bank_name;
        private String card_type;
        private String member_id;

        public String getCard_type() {
            return card_type;
        }

        public String getBank_id() {
            return bank_id;
        }

        public String getShort_card_no() {
            return short_card_no;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getCard_holder_name() {
            return card_holder_name;
        }

        /**
         * short_card_no, bank_id and mobile are the only fields code can change after binding; the
         * other six keep what Jackson wrote.
         */
        public void setShort_card_no(String short_card_no) {
            this.short_card_no = short_card_no;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIcon_url() {
            return icon_url;
        }
    }
}
