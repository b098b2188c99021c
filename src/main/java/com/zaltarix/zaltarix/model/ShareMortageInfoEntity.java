/*
 * Holds a refund information result. It pairs the refund state, the applied amount and time,
 * refundable, sharing and total amounts, over-refund and eligibility flags, and disagree_reason
 * with a ConfigInfoEntity of not_refund and notice_msg strings. All amounts and times are strings,
 * and nothing here parses them or checks them against one another. Setters are mixed:
 * refund_status, apply_at, apply_money and both ConfigInfoEntity setters return the object for
 * chaining, while the others return void.
 */
package com.zaltarix.zaltarix.model;

import java.io.Serializable;

/**
 * 共享抵押数 相关信息
 */
public class ShareMortageInfoEntity extends BaseEntity {

    private ResultEntity result;
    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity implements Serializable {
        //共享押金的退款状态
        private String refund_status;
        //持有者申请退款的金额
        private String apply_money;
        //持有者申请退款的时间
        private String apply_at;
        //是否已经超额退款
        private boolean is_over_refund;
        /**
         * can_refund_money and sharing_total are independent strings; no code here derives either
         * one from the other or from total.
         */
        private String can_refund_money;
        private String sharing_total;
        //是否可以退款
        private boolean can_refund;
        //申请退款的配置信息
        private ConfigInfoEntity config_info;

        //拒绝理由
        private String disagree_reason;

        /**
         * Getter only: disagree_reason has no setter, so other classes can read it but not replace
         * it.
         */
        public String getDisagree_reason() {
            return disagree_reason;
        }



        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Declared after its accessors, which makes no difference in Java; like the other amounts
         * it is an unparsed string.
         */
        private String total;

        public String getSharing_total() {
            return sharing_total;
        }

        public void setSharing_total(String sharing_total) {
            this.sharing_total = sharing_total;
        }

        public String getCan_refund_money() {
            return can_refund_money;
        }

        public void setCan_refund_money(String can_refund_money) {
            this.can_refund_money = can_refund_money;
        }

        /**
         * Primitive booleans such as is_over_refund and can_refund read false when never set.
         */
        public boolean isIs_over_refund() {
            return is_over_refund;
        }

        public void setIs_over_refund(boolean is_over_refund) {
            this.is_over_refund = is_over_refund;
        }



        public String getRefund_status() {
            return refund_status;
        }

        public ResultEntity setRefund_status(String refund_status) {
            this.refund_status = refund_status;
            return this;
        }

        public ConfigInfoEntity getConfig_info() {
            return config_info;
        }

        public void setConfig_info(ConfigInfoEntity config_info) {
            this.config_info = config_info;
        }

        public boolean isCan_refund() {
            return can_refund;
        }

        public void setCan_refund(boolean can_refund) {
            this.can_refund = can_refund;
        }

        public String getApply_at() {
            return apply_at;
        }

        public ResultEntity setApply_at(String apply_at) {
            this.apply_at = apply_at;
            return this;
        }

        public String getApply_money() {
            return apply_money;
        }

        public ResultEntity setApply_money(String apply_money) {
            this.apply_money = apply_money;
            return this;
        }

        /**
         * Serializable like ResultEntity, so a ResultEntity holding config_info can be serialized
         * together with it.
         */
        public static class ConfigInfoEntity implements Serializable {

            private String not_refund;
            private String notice_msg;

            public String getNot_refund() {
                return not_refund;
            }

            public ConfigInfoEntity setNot_refund(String not_refund) {
                this.not_refund = not_refund;
                return this;
            }

            public String getNotice_msg() {
                return notice_msg;
            }

            public ConfigInfoEntity setNotice_msg(String notice_msg) {
                this.notice_msg = notice_msg;
                return this;
            }
        }
    }
}
