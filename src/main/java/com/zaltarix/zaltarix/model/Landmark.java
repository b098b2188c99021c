/*
 * Maps a response whose result holds shop_list, a list of Store objects. Both levels have setters,
 * so instances can also be built or changed in code. Extra JSON keys are ignored at each level.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Landmark extends BaseEntity {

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
         * Null when the key is absent; an empty JSON array gives an empty list.
         */
        private List<Store> shop_list;

        public List<Store> getShop_list() {
            return shop_list;
        }

        public void setShop_list(List<Store> shop_list) {
            this.shop_list = shop_list;
        }
    }
}
