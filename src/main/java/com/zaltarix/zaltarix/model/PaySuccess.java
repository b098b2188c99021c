/*
 * Jackson-mapped reply for a payment. The outer object holds a result with a success flag and the
 * order number, status, amount and pre-auth price, all kept as strings. The result also has a
 * nested pay part that carries the order id. ignoreUnknown on each level lets extra keys in the
 * reply pass without error.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaySuccess extends BaseEntity{

    private ResultEntity result;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable{

        private PayEntity pay;
        private String order_no;
        private boolean success;
        /**
         * The amount is kept as text, so callers must parse it if they need a number.
         */
        private String order_amount;
        private String order_status;


        private String pre_auth_price;

        public String getPre_auth_price(){
            return pre_auth_price;
        }

        public PayEntity getPay() {
            return pay;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_status() {
            return order_status;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PayEntity implements Serializable{

            private String order_id;

            public String getOrder_id() {
                return order_id;
            }
        }
    }
}
