/*
 * Binds a response whose result object wraps one pay_info object, read into WechatPayKeyEntity;
 * callers go getResult().getPay_info(), and either step is null if its key is absent.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderWechatPayKeyEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * The property name pay_info comes from the get/set accessors and matches the JSON key.
         */
        private WechatPayKeyEntity pay_info;

        public WechatPayKeyEntity getPay_info() {
            return pay_info;
        }

        public void setPay_info(WechatPayKeyEntity pay_info) {
            this.pay_info = pay_info;
        }
    }
}
