/*
 * Binds a store-list response: each element of result becomes a ResultEntity with the store's id,
 * name, address, distance, price, coordinates, hours and car category, all kept as strings.
 * Alongside those fields each entry has three camelCase booleans, filled only if the JSON has
 * those exact keys, and an event reference that Jackson never touches and that code sets after
 * reading. Unknown keys are skipped, and missing ones leave strings null and flags false.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.zaltarix.zaltarix.event.ShowGroupEveryRentEvent;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OtherStoreList extends BaseEntity {

    /**
     * Null when the key is missing; each array element becomes one ResultEntity.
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

        private String store_id;
        private String store_name;
        private String store_adress;
        /**
         * Numeric-looking values stay text here, so code must parse distance, price and
         * coordinates before any arithmetic and handle null.
         */
        private String distance;
        private String average_price;
        private String longitude;
        private String latitude;
        /**
         * Opening and closing times are raw strings; no format is checked.
         */
        private String open_time;
        private String close_time;
        private String car_category_id;
        /**
         * Unlike the snake_case fields these keys are camelCase; isGetCel and setGetCel make
         * Jackson name the last one getCel, and each stays false unless set.
         */
        private boolean showDayPriceIcon;
        private boolean showAnim;
        private boolean getCel;
        @JsonIgnore
        private transient ShowGroupEveryRentEvent event;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_adress() {
            return store_adress;
        }

        public void setStore_adress(String store_adress) {
            this.store_adress = store_adress;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAverage_price() {
            return average_price;
        }

        public void setAverage_price(String average_price) {
            this.average_price = average_price;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getClose_time() {
            return close_time;
        }

        public void setClose_time(String close_time) {
            this.close_time = close_time;
        }

        public String getCar_category_id() {
            return car_category_id;
        }

        public void setCar_category_id(String car_category_id) {
            this.car_category_id = car_category_id;
        }

        public boolean isShowDayPriceIcon() {
            return showDayPriceIcon;
        }

        public void setShowDayPriceIcon(boolean showDayPriceIcon) {
            this.showDayPriceIcon = showDayPriceIcon;
        }

        public boolean isShowAnim() {
            return showAnim;
        }

        public void setShowAnim(boolean showAnim) {
            this.showAnim = showAnim;
        }

        public boolean isGetCel() {
            return getCel;
        }

        public void setGetCel(boolean getCel) {
            this.getCel = getCel;
        }

        public ShowGroupEveryRentEvent getEvent() {
            return event;
        }

        public void setEvent(ShowGroupEveryRentEvent event) {
            this.event = event;
        }
    }
}
