/*
 * Binds a JSON reply listing vehicles with Jackson. The outer class keeps the result list, and
 * each ResultEntity describes one vehicle with its name, brand, gear, category, seat count,
 * displacement and image link. Each vehicle also carries a list of ConfigsEntity price packages.
 * Every class repeats @JsonIgnoreProperties(ignoreUnknown = true) because the annotation does not
 * carry over to nested static classes, and without it an unknown key would make Jackson throw
 * during binding. Prices and ids stay strings, so no numeric conversion happens while parsing.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆列表实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LongRentContent extends BaseEntity{

    /**
     * Null when the key is missing and empty when the payload has an empty array. Check both
     * before reading the first vehicle.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * Serializable together with ConfigsEntity, so a vehicle can go through Java serialization.
     * This holds as long as its list is a serializable implementation, such as the ArrayList that
     * Jackson creates by default.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable{
        private String preview_new_image_url;
        private String displacement;
        /**
         * Null if absent. One vehicle may hold several packages, each priced on its own.
         */
        private List<ConfigsEntity> configs;
        private String vehicle_name;

        private String gear_name;
        private String category_name;
        private String sedan_name;
        private String brand;
        /**
         * Primitive int, so an absent key leaves 0, and Jackson by default also maps a JSON null
         * to 0. A seat count of 0 can therefore mean missing data.
         */
        private int  seat_qty ;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getGear_name() {
            return gear_name;
        }

        public void setGear_name(String gear_name) {
            this.gear_name = gear_name;
        }

        public int getSeat_qty() {
            return seat_qty;
        }

        public void setSeat_qty(int seat_qty) {
            this.seat_qty = seat_qty;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public void setVehicle_name(String vehicle_name) {
            this.vehicle_name = vehicle_name;
        }

        public String getPreview_new_image_url() {
            return preview_new_image_url;
        }

        public void setPreview_new_image_url(String preview_new_image_url) {
            this.preview_new_image_url = preview_new_image_url;
        }

        public String getSedan_name() {
            return sedan_name;
        }

        public void setSedan_name(String sedan_name) {
            this.sedan_name = sedan_name;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public List<ConfigsEntity> getConfigs() {
            return configs;
        }

        public void setConfigs(List<ConfigsEntity> configs) {
            this.configs = configs;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ConfigsEntity implements Serializable{

            private String car_category_id;
            // JSON key "package" is a Java keyword, so it is mapped onto packageName
            @JsonProperty("package")
            private String packageName;
            /**
             * Prices are strings, so day_price "199" stays text, and callers that compute totals
             * must parse each value and handle null or malformed input. Nothing here checks that
             * save_money equals original_price minus sum_price.
             */
            private String day_price;
            private String sum_price;
            private String original_price;
            private String save_money;

            public String getCar_category_id() {
                return car_category_id;
            }

            public void setCar_category_id(String car_category_id) {
                this.car_category_id = car_category_id;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getDay_price() {
                return day_price;
            }

            public void setDay_price(String day_price) {
                this.day_price = day_price;
            }

            public String getSum_price() {
                return sum_price;
            }

            public void setSum_price(String sum_price) {
                this.sum_price = sum_price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getSave_money() {
                return save_money;
            }

            public void setSave_money(String save_money) {
                this.save_money = save_money;
            }
        }
    }
}
