/*
 * Maps the list of orders that are offered for invoicing. result.orders holds entries that combine
 * server fields with a check flag kept on the client side. Only check has a setter, so a screen
 * can toggle the selection on the parsed objects while the server values stay exactly as received.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Orders that can get an invoice; check is the user's selection.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceOrderListEntity extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Null when the response has no orders key; an empty JSON array gives an empty list
         * instead.
         */
        private List<OrdersEntity> orders;

        public List<OrdersEntity> getOrders() {
            return orders;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrdersEntity implements Serializable {
            private String order_id;
            private String take_at;
            private String amount;
            /**
             * Primitive boolean, so an order whose JSON omits can_issue reads as false, the same
             * as an explicit false.
             */
            private boolean can_issue;
            private String issue_notice;
            /**
             * Starts false unless the JSON happens to send a check key, so every parsed order
             * begins unselected. Toggling it changes only this object.
             */
            private boolean check;

            public String getOrder_id() {
                return order_id;
            }

            public String getTake_at() {
                return take_at;
            }

            public String getAmount() {
                return amount;
            }

            public boolean isCan_issue() {
                return can_issue;
            }

            public String getIssue_notice() {
                return issue_notice;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
