/*
 * Maps a coupon page reply nested three deep: result, then discounts, then a discounts list of
 * DiscountsEntity2 entries. Each level is a separate object that Jackson leaves null when its key
 * is missing, so a reader must check result, both discounts levels and the list before reaching a
 * coupon.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/** A page of the member's coupons. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private DiscountsEntity discounts;

        public DiscountsEntity getDiscounts() {
            return discounts;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DiscountsEntity implements Serializable {
            /**
             * Same key as the enclosing field one level down, so the full path is
             * result.discounts.discounts.
             */
            private List<DiscountsEntity2> discounts;

            public List<DiscountsEntity2> getDiscounts() {
                return discounts;
            }

            /** One coupon. */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class DiscountsEntity2 implements Serializable {
                private String id;
                /** "C" money off, "A" rate ("0.85"), "F" free days (numbers), "P" day price. */
                private String category;
                /**
                 * Text whose meaning depends on category; this class never parses it.
                 */
                private String amount;
                /**
                 * A primitive int: a coupon without this key reads as 0.
                 */
                private int numbers;
                /**
                 * Only text is kept for type and status, so telling a used coupon from a valid one
                 * means comparing strings such as the ticket_status examples.
                 */
                private String ticket_type_name;
                /** The status text, e.g. "已使用" or "已过期". */
                private String ticket_status;
                /**
                 * Left as the server's date text, unparsed.
                 */
                private String expiry_date;
                /** Rules separated by ";" or "；". */
                private String notice;
                /**
                 * A primitive boolean: an absent key reads as false, so not transferable.
                 */
                private boolean can_transfer;
                /** The mobile the coupon was given to, if any. */
                private String transfer_mobile;

                public String getId() {
                    return id;
                }

                public String getCategory() {
                    return category;
                }

                public String getAmount() {
                    return amount;
                }

                public int getNumbers() {
                    return numbers;
                }

                public String getTicket_type_name() {
                    return ticket_type_name;
                }

                public String getTicket_status() {
                    return ticket_status;
                }

                public String getExpiry_date() {
                    return expiry_date;
                }

                public String getNotice() {
                    return notice;
                }

                public boolean isCan_transfer() {
                    return can_transfer;
                }

                public String getTransfer_mobile() {
                    return transfer_mobile;
                }
            }
        }
    }
}
