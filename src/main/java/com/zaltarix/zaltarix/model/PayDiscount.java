/*
 * Groups six discount entries, each bound by Jackson from its own JSON key under result. The six
 * nested classes have the same shape, a float discount_money, a boolean is_able_use and a String
 * discount_title, but share no common base type beyond Serializable, so code that treats them
 * alike must handle each type on its own. No computation happens here; values are held exactly as
 * bound.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayDiscount extends BaseEntity {

    /**
     * Null until setResult runs or a result key is bound.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Each of the six fields is optional in the JSON; Jackson sets only those whose keys appear.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * An entry is null when its key is missing, which differs from a present entry whose
         * is_able_use is false; both cases need handling.
         */
        private AlipayAppEntity alipay_app;

        private WechatAppEntity wechat_app;

        private QuickPayEntity quick_pay;

        private GRCBankEntity grcbank_mobile;

        private JDPayEntity jdpay;

        private ABCPayEntity abc_credit_pay_m;

        /**
         * Accessor names keep the underscores of the JSON keys, so Jackson's default naming maps
         * getAbc_credit_pay_m to abc_credit_pay_m without any rename annotation.
         */
        public AlipayAppEntity getAlipay_app() {
            return alipay_app;
        }

        public void setAlipay_app(AlipayAppEntity alipay_app) {
            this.alipay_app = alipay_app;
        }

        public WechatAppEntity getWechat_app() {
            return wechat_app;
        }

        public void setWechat_app(WechatAppEntity wechat_app) {
            this.wechat_app = wechat_app;
        }

        public QuickPayEntity getQuick_pay() {
            return quick_pay;
        }

        public void setQuick_pay(QuickPayEntity quick_pay) {
            this.quick_pay = quick_pay;
        }

        public GRCBankEntity getGrcbank_mobile() {
            return grcbank_mobile;
        }

        public void setGrcbank_mobile(GRCBankEntity grcbank_mobile) {
            this.grcbank_mobile = grcbank_mobile;
        }

        public JDPayEntity getJdpay() {
            return jdpay;
        }

        public void setJdpay(JDPayEntity jdpay) {
            this.jdpay = jdpay;
        }

        public ABCPayEntity getAbc_credit_pay_m() {
            return abc_credit_pay_m;
        }

        public void setAbc_credit_pay_m(ABCPayEntity abc_credit_pay_m) {
            this.abc_credit_pay_m = abc_credit_pay_m;
        }

        /**
         * An omitted key inside an entry gives discount_money 0.0, is_able_use false and
         * discount_title null, so an entry that is present but empty reads as not usable with no
         * amount.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AlipayAppEntity implements Serializable {
            /**
             * A float is not exact in decimal: 0.1 is held as about 0.100000001, so sums or
             * equality checks on discount_money can drift from the decimal value sent.
             */
            private float discount_money;
            private boolean is_able_use;
            private String discount_title;

            /**
             * isIs_able_use and setIs_able_use both resolve to the property is_able_use under
             * Jackson's default naming, so the JSON key needs no annotation.
             */
            public boolean isIs_able_use() {
                return is_able_use;
            }

            public void setIs_able_use(boolean is_able_use) {
                this.is_able_use = is_able_use;
            }

            public String getDiscount_title() {
                return discount_title;
            }

            public void setDiscount_title(String discount_title) {
                this.discount_title = discount_title;
            }

            public float getDiscount_money() {
                return discount_money;
            }

            public void setDiscount_money(float discount_money) {
                this.discount_money = discount_money;
            }
        }

        /**
         * Same fields, defaults and accessors as the entity above; it is a separate class, so an
         * instance cannot be passed where the other type is expected.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class WechatAppEntity implements Serializable {
            private float discount_money;
            private boolean is_able_use;
            private String discount_title;

            public boolean isIs_able_use() {
                return is_able_use;
            }

            public void setIs_able_use(boolean is_able_use) {
                this.is_able_use = is_able_use;
            }

            public String getDiscount_title() {
                return discount_title;
            }

            public void setDiscount_title(String discount_title) {
                this.discount_title = discount_title;
            }

            public float getDiscount_money() {
                return discount_money;
            }

            public void setDiscount_money(float discount_money) {
                this.discount_money = discount_money;
            }
        }

        /**
         * Third copy of the same three-field shape; a change to one entry class, such as a new
         * field, must be repeated in the other five to keep them alike.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class QuickPayEntity implements Serializable {
            private float discount_money;
            private boolean is_able_use;
            private String discount_title;

            public boolean isIs_able_use() {
                return is_able_use;
            }

            public void setIs_able_use(boolean is_able_use) {
                this.is_able_use = is_able_use;
            }

            public String getDiscount_title() {
                return discount_title;
            }

            public void setDiscount_title(String discount_title) {
                this.discount_title = discount_title;
            }

            public float getDiscount_money() {
                return discount_money;
            }

            public void setDiscount_money(float discount_money) {
                this.discount_money = discount_money;
            }
        }

        /**
         * Bound from grcbank_mobile; the class name differs from the key, and the binding goes by
         * the ResultEntity accessor name, not by this class name.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class GRCBankEntity implements Serializable {
            private float discount_money;
            private boolean is_able_use;
            private String discount_title;

            public boolean isIs_able_use() {
                return is_able_use;
            }

            public void setIs_able_use(boolean is_able_use) {
                this.is_able_use = is_able_use;
            }

            public String getDiscount_title() {
                return discount_title;
            }

            public void setDiscount_title(String discount_title) {
                this.discount_title = discount_title;
            }

            public float getDiscount_money() {
                return discount_money;
            }

            public void setDiscount_money(float discount_money) {
                this.discount_money = discount_money;
            }
        }

        /**
         * Bound from the jdpay key through getJdpay and setJdpay; like the others, its fields
         * default to 0.0, false and null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class JDPayEntity implements Serializable {
            private float discount_money;
            private boolean is_able_use;
            private String discount_title;

            public boolean isIs_able_use() {
                return is_able_use;
            }

            public void setIs_able_use(boolean is_able_use) {
                this.is_able_use = is_able_use;
            }

            public String getDiscount_title() {
                return discount_title;
            }

            public void setDiscount_title(String discount_title) {
                this.discount_title = discount_title;
            }

            public float getDiscount_money() {
                return discount_money;
            }

            public void setDiscount_money(float discount_money) {
                this.discount_money = discount_money;
            }
        }

        /**
         * Bound from abc_credit_pay_m; the nested class name plays no part in which JSON key fills
         * it.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ABCPayEntity implements Serializable {
            private float discount_money;
            private boolean is_able_use;
            private String discount_title;

            public boolean isIs_able_use() {
                return is_able_use;
            }

            public void setIs_able_use(boolean is_able_use) {
                this.is_able_use = is_able_use;
            }

            public String getDiscount_title() {
                return discount_title;
            }

            public void setDiscount_title(String discount_title) {
                this.discount_title = discount_title;
            }

            public float getDiscount_money() {
                return discount_money;
            }

            public void setDiscount_money(float discount_money) {
                this.discount_money = discount_money;
            }
        }
    }
}
