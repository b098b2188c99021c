/*
 * Reads a store's booking-time response: result holds a map of date entries keyed by the JSON
 * object's keys and a list of hour values as floats. A third list of OrderTimeSelectSection
 * objects is never read from or written to JSON; other code builds it and stores it through
 * setSections. DateEntity setters return the entity itself so calls can be chained when building
 * entries by hand.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.zaltarix.zaltarix.activity.renting.time.OrderTimeSelectSection;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreBookingTime extends BaseEntity {

    private StoreBookingTimeResult result;

    public StoreBookingTimeResult getResult() {
        return result;
    }

    public void setResult(StoreBookingTimeResult result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StoreBookingTimeResult implements Serializable {

        /**
         * Keys are the JSON object's own field names, kept as strings; null if the response has no
         * dates key.
         */
        private Map<String, DateEntity> dates;
        /**
         * Floats allow fractional hour values such as 9.5; StoreBookingTimeInteger reads an hours
         * list as integers instead.
         */
        private List<Float> hours;
        /**
         * Transient as well as JsonIgnore, so it is dropped by Java serialization too and comes
         * back null after a round trip.
         */
        @JsonIgnore
        private transient List<OrderTimeSelectSection> sections;

        public Map<String, DateEntity> getDates() {
            return dates;
        }

        public void setDates(Map<String, DateEntity> dates) {
            this.dates = dates;
        }

        public List<Float> getHours() {
            return hours;
        }

        public void setHours(List<Float> hours) {
            this.hours = hours;
        }

        public List<OrderTimeSelectSection> getSections() {
            return sections;
        }

        public void setSections(List<OrderTimeSelectSection> sections) {
            this.sections = sections;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DateEntity implements Serializable {

            private String day;
            private String day_type;
            private String day_name;
            /**
             * Money stays a string exactly as sent; nothing here parses it.
             */
            private String money;
            private boolean is_able_use;

            public String getDay() {
                return day;
            }

            public DateEntity setDay(String day) {
                this.day = day;
                return this;
            }

            public String getDay_type() {
                return day_type;
            }

            public DateEntity setDay_type(String day_type) {
                this.day_type = day_type;
                return this;
            }

            public String getDay_name() {
                return day_name;
            }

            public DateEntity setDay_name(String day_name) {
                this.day_name = day_name;
                return this;
            }

            public String getMoney() {
                return money;
            }

            public DateEntity setMoney(String money) {
                this.money = money;
                return this;
            }

            public boolean is_able_use() {
                return is_able_use;
            }

            public DateEntity setIs_able_use(boolean is_able_use) {
                this.is_able_use = is_able_use;
                return this;
            }
        }
    }
}
