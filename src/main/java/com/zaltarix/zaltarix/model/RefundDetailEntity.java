/*
 * Holds a refund-detail response. result splits refunds into deposit_refunds and
 * settlement_refunds lists. Each entry is a RefundsEntity with an amount, a status, three
 * timestamps and its own list of RefundDetailsEntity breakdowns. Values pass through the getters
 * and setters unchanged, and the only computed value is getStatusTextColor, which picks one of two
 * colours from status_code. The name and description setters return the entity, so those two can
 * be chained.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class RefundDetailEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * Both lists are handed out as the stored reference, not a copy, so editing a returned
         * list edits this entity; a list that was never set comes back as null.
         */
        private List<RefundsEntity> deposit_refunds;
        private List<RefundsEntity> settlement_refunds;

        public List<RefundsEntity> getSettlement_refunds() {
            return settlement_refunds;
        }

        public void setSettlement_refunds(List<RefundsEntity> settlement_refunds) {
            this.settlement_refunds = settlement_refunds;
        }

        public List<RefundsEntity> getDeposit_refunds() {
            return deposit_refunds;
        }

        public void setDeposit_refunds(List<RefundsEntity> deposit_refunds) {
            this.deposit_refunds = deposit_refunds;
        }

        public static class RefundsEntity {

            private String amount;
            private String status;
            /**
             * The value getStatusTextColor tests against "completed"; status is a separate string
             * that no method here interprets.
             */
            private String status_code;
            /**
             * The three timestamps stay raw strings; nothing here parses or orders them.
             */
            private String apply_at;
            private String verify_at;
            private String refund_at;
            private List<RefundDetailsEntity> refund_details;
            /**
             * Jackson skips this property for both reading and writing, so name holds only what
             * code sets through setName.
             */
            @JsonIgnore
            private String name;
            private String description;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatus_code() {
                return status_code;
            }

            public void setStatus_code(String status_code) {
                this.status_code = status_code;
            }

            public String getApply_at() {
                return apply_at;
            }

            public void setApply_at(String apply_at) {
                this.apply_at = apply_at;
            }

            public String getVerify_at() {
                return verify_at;
            }

            public void setVerify_at(String verify_at) {
                this.verify_at = verify_at;
            }

            public String getRefund_at() {
                return refund_at;
            }

            public void setRefund_at(String refund_at) {
                this.refund_at = refund_at;
            }

            public List<RefundDetailsEntity> getRefund_details() {
                return refund_details;
            }

            public void setRefund_details(List<RefundDetailsEntity> refund_details) {
                this.refund_details = refund_details;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns this, so name and description can be set in one chained call, unlike the
             * void setters above.
             */
            public RefundsEntity setName(String name) {
                this.name = name;
                return this;
            }

            public String getDescription() {
                return description;
            }

            public RefundsEntity setDescription(String description) {
                this.description = description;
                return this;
            }

            /**
             * Returns 0xFF427FEE only when status_code equals "completed" exactly, case included;
             * any other value gives 0xFFFB8800, including null. Because equals is called on the
             * literal, a null status_code does not throw. Example: "pending" gives 0xFFFB8800.
             */
            public int getStatusTextColor() {
                if ("completed".equals(status_code)) {
                    return 0xFF427FEE;
                } else {
                    return 0xFFFB8800;
                }
            }

            /**
             * One breakdown line inside refund_details, keeping gateway, amount and refund_predict
             * as plain strings.
             */
            public static class RefundDetailsEntity {

                private String gateway;
                private String amount;
                private String refund_predict;

                public String getGateway() {
                    return gateway;
                }

                public void setGateway(String gateway) {
                    this.gateway = gateway;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getRefund_predict() {
                    return refund_predict;
                }

                public void setRefund_predict(String refund_predict) {
                    this.refund_predict = refund_predict;
                }
            }
        }
    }

}
