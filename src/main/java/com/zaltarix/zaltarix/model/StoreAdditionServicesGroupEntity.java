/*
 * Reads a JSON response whose result is a list of groups, each holding a list of addition items,
 * into nested Jackson beans. Jackson fills result, then each ResultEntity's additions, then each
 * item's fields through the setters, and callers walk the same path through the getters. Every
 * level ignores unknown keys, so extra server fields never fail the read, and a missing key leaves
 * its object or list field null.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreAdditionServicesGroupEntity extends BaseEntity {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * One group; its additions list is null, not empty, when the key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private List<AdditionsEntity> additions;

        public List<AdditionsEntity> getAdditions() {
            return additions;
        }

        public void setAdditions(List<AdditionsEntity> additions) {
            this.additions = additions;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AdditionsEntity implements Serializable {

            /**
             * Item fields are kept as the strings the server sends, with no parsing or checks.
             */
            private String item_id;
            private String item_code;
            private String item_name;
            private String item_desc;
            private String pricePerDayDesc;
            private String mark;
            private List<String> tags;
            /**
             * Primitive, so an item sent without this key reads as false rather than null.
             */
            private boolean is_default_option;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_code() {
                return item_code;
            }

            public void setItem_code(String item_code) {
                this.item_code = item_code;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getItem_desc() {
                return item_desc;
            }

            public void setItem_desc(String item_desc) {
                this.item_desc = item_desc;
            }

            public String getPricePerDayDesc() {
                return pricePerDayDesc;
            }

            public void setPricePerDayDesc(String pricePerDayDesc) {
                this.pricePerDayDesc = pricePerDayDesc;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            /**
             * Named isIs_ so that Jackson, stripping the is prefix, maps it to the same
             * is_default_option key the setter uses.
             */
            public boolean isIs_default_option() {
                return is_default_option;
            }

            public void setIs_default_option(boolean is_default_option) {
                this.is_default_option = is_default_option;
            }
        }
    }
}
