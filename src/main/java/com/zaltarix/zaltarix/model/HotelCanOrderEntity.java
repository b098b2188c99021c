/*
 * Holds a list of entries under result, each pairing a string id with a can_order flag.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelCanOrderEntity extends BaseEntity {


    /**
     * Null, not empty, when the JSON has no result key; entries keep the order in which they
     * arrive.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * Defaults to false when an entry omits the key, which reads the same as an explicit
         * false.
         */
        private boolean can_order;
        private String id;

        public boolean isCan_order() {
            return can_order;
        }

        public void setCan_order(boolean can_order) {
            this.can_order = can_order;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
