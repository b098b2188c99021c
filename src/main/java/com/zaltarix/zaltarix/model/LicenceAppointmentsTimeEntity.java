/*
 * Maps appointment-time data. The result carries a time string, a store phone number and
 * store_and_date, which maps string keys to lists of entries. Each entry holds a store id and an
 * expected take window. Every level has getters and setters, so the structure can be filled by
 * Jackson or assembled by hand.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LicenceAppointmentsTimeEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String peccancy_happen_time;
        private String store_tel;
        /**
         * A JSON object binds here with its keys kept as strings. For example,
         * {"a":[{...},{...}],"b":[]} gives two map entries: the first holds two StoreAndDateEntity
         * items and the second holds an empty list. A missing key leaves the whole map null.
         */
        private Map<String, List<StoreAndDateEntity>> store_and_date;

        public String getPeccancy_happen_time() {
            return peccancy_happen_time;
        }

        public void setPeccancy_happen_time(String peccancy_happen_time) {
            this.peccancy_happen_time = peccancy_happen_time;
        }

        public String getStore_tel() {
            return store_tel;
        }

        public void setStore_tel(String store_tel) {
            this.store_tel = store_tel;
        }

        public Map<String, List<StoreAndDateEntity>> getStore_and_date() {
            return store_and_date;
        }

        public void setStore_and_date(Map<String, List<StoreAndDateEntity>> store_and_date) {
            this.store_and_date = store_and_date;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class StoreAndDateEntity implements Serializable {

            private String store_id;
            /**
             * expected_take_at and expected_take_at_end form a start and end pair, kept as raw
             * strings. Nothing here checks their format or that the end comes after the start.
             */
            private String expected_take_at;
            private String expected_take_at_end;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getExpected_take_at() {
                return expected_take_at;
            }

            public void setExpected_take_at(String expected_take_at) {
                this.expected_take_at = expected_take_at;
            }

            public String getExpected_take_at_end() {
                return expected_take_at_end;
            }

            public void setExpected_take_at_end(String expected_take_at_end) {
                this.expected_take_at_end = expected_take_at_end;
            }
        }
    }
}
