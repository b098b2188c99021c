/*
 * Maps a two-level JSON response: result is an object whose records array lists entries with six
 * String fields. Unknown keys at each level are skipped, and any object or list missing from the
 * input stays null, so readers walk getResult().getRecords() with a null check at each step.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendRecord extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {

        /**
         * A JSON [] gives an empty list and an absent key gives null; callers must handle both
         * before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecordsBean implements Serializable {

            /**
             * Every field, including updated_at and status, is a plain String; no date parsing or
             * status mapping happens here, so comparing or formatting them is up to the caller.
             */
            private String id;
            private String mobile;
            private String register_gift_desc;
            private String updated_at;
            private String status;
            private String take_car_gift_desc;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRegister_gift_desc() {
                return register_gift_desc;
            }

            public void setRegister_gift_desc(String register_gift_desc) {
                this.register_gift_desc = register_gift_desc;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTake_car_gift_desc() {
                return take_car_gift_desc;
            }

            public void setTake_car_gift_desc(String take_car_gift_desc) {
                this.take_car_gift_desc = take_car_gift_desc;
            }
        }
    }
}
