/*
 * Parses one car type's details into the BaseEntity envelope and a result of five text fields:
 * category and vehicle names, displacement, gear and seat count.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/** One car type's details (car_categories/{id}.json). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarDetail extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Each field stays null when its key is absent, so screens must handle missing values.
         */
        private String category_name;
        private String vehicle_name;
        private String displacement;
        private String gear_name;
        /**
         * A string as sent; parse it before doing any arithmetic with it.
         */
        private String seat_qty;

        public String getCategory_name() {
            return category_name;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public String getDisplacement() {
            return displacement;
        }

        public String getGear_name() {
            return gear_name;
        }

        public String getSeat_qty() {
            return seat_qty;
        }
    }
}
