/*
 * Holds three periods under result, keyed current_period, next_period and other_period, each a
 * Period of four strings: begin and end times plus a car number and id. All are bound by Jackson,
 * which skips unknown keys at every level. Period extends BaseEntity, so each period also carries
 * whatever BaseEntity declares.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OtherReserveTimeList extends BaseEntity {

    /**
     * Null until setResult runs or the JSON has a result key.
     */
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
         * Each of the three is null when its key is absent, so every period needs its own null
         * check before its times are read.
         */
        private Period other_period;
        private Period next_period;
        private Period current_period;

        public Period getCurrent_period() {
            return current_period;
        }

        public void setCurrent_period(Period current_period) {
            this.current_period = current_period;
        }

        public Period getNext_period() {
            return next_period;
        }

        public void setNext_period(Period next_period) {
            this.next_period = next_period;
        }

        public Period getOther_period() {
            return other_period;
        }

        public void setOther_period(Period other_period) {
            this.other_period = other_period;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Period extends BaseEntity {

            /**
             * Times stay plain strings; nothing here parses them or checks that the begin time
             * precedes the end time.
             */
            private String adv_begin_time;
            private String adv_end_time;
            private String car_no;
            private String car_id;

            public String getAdv_begin_time() {
                return adv_begin_time;
            }

            public void setAdv_begin_time(String adv_begin_time) {
                this.adv_begin_time = adv_begin_time;
            }

            public String getCar_no() {
                return car_no;
            }

            public void setCar_no(String car_no) {
                this.car_no = car_no;
            }

            public String getCar_id() {
                return car_id;
            }

            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }

            public String getAdv_end_time() {
                return adv_end_time;
            }

            public void setAdv_end_time(String adv_end_time) {
                this.adv_end_time = adv_end_time;
            }
        }
    }
}
