/*
 * Jackson-bound model of a discount response: the body's result array becomes a list of
 * ResultEntity items, one per array element, next to a single need_to_purchase_jwy flag, while any
 * shared response fields come from BaseEntity. Keys absent from the JSON leave lists and strings
 * null and booleans false, and ignoreUnknown lets extra keys pass without failing the read.
 * Callers read the list, then check available, selectable and selected on each item.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDiscountEntity extends BaseEntity {

    /**
     * Null when the response has no result key, so check for null before iterating; an empty JSON
     * array gives an empty list instead.
     */
    private List<ResultEntity> result;
    /**
     * Jackson names this property need_to_purchase_jwy from the is/set accessors, matching the
     * snake_case key; absent or null in the JSON leaves it false.
     */
    private boolean need_to_purchase_jwy;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public boolean isNeed_to_purchase_jwy() {
        return need_to_purchase_jwy;
    }

    public void setNeed_to_purchase_jwy(boolean need_to_purchase_jwy) {
        this.need_to_purchase_jwy = need_to_purchase_jwy;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String id;
        private String code;
        private String name;
        private String promotion_type;
        /**
         * Kept as the raw string from the response; no date parsing happens here.
         */
        private String effective_end_at;
        private String ticket_type;
        /**
         * Codes from the JSON array in their order; null when the key is missing.
         */
        private List<String> need_good_codes;
        /**
         * Three independent flags, each false unless the JSON sets it true; nothing here ties them
         * together, so selected can be true while selectable is false.
         */
        private boolean available;
        private boolean selected;
        private boolean selectable;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(String promotion_type) {
            this.promotion_type = promotion_type;
        }

        public String getEffective_end_at() {
            return effective_end_at;
        }

        public void setEffective_end_at(String effective_end_at) {
            this.effective_end_at = effective_end_at;
        }

        public String getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(String ticket_type) {
            this.ticket_type = ticket_type;
        }

        public List<String> getNeed_good_codes() {
            return need_good_codes;
        }

        public void setNeed_good_codes(List<String> need_good_codes) {
            this.need_good_codes = need_good_codes;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }

        /**
         * Binds a category, an amount kept as text, and an integer count that stays 0 when its key
         * is absent.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TicketTypeEntity implements Serializable {

            private String category;
            private String amount;
            private int numbers;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public int getNumbers() {
                return numbers;
            }

            public void setNumbers(int numbers) {
                this.numbers = numbers;
            }
        }
    }
}
