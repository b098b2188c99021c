/*
 * Maps a store-list response whose result carries two lists: shop_list holds Shop entries and
 * recommend_store holds Recommend entries. Recommend extends Shop and adds no fields, so one set
 * of accessors serves both lists. Every store field is a string with a getter and a setter, which
 * means callers must parse coordinates, times and ids themselves. Extra JSON keys are skipped at
 * each level.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocStoreList extends BaseEntity {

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
         * Either list is null when its key is missing, and empty when the server sends an empty
         * array. The two lists are bound independently, so one can be filled while the other is
         * null.
         */
        private List<Shop> shop_list;
        /**
         * Declared as Recommend rather than Shop, so the elements keep their own type. Each
         * element can still be passed wherever a Shop is expected.
         */
        private List<Recommend> recommend_store;

        public List<Shop> getShop_list() {
            return shop_list;
        }

        public void setShop_list(List<Shop> shop_list) {
            this.shop_list = shop_list;
        }

        public List<Recommend> getRecommend_store() {
            return recommend_store;
        }

        public void setRecommend_store(List<Recommend> recommend_store) {
            this.recommend_store = recommend_store;
        }

        /**
         * One store record. Every value here is a String, including ids, coordinates and times.
         * Under Jackson's default coercion, a JSON number such as 12 for city_id becomes the
         * string "12", and any arithmetic on lat or lng needs an explicit parse first.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Shop implements Serializable {

            private String id;
            private String name;
            private String tel;
            /**
             * coordinate is stored separately from lng and lat. The class does not derive one from
             * the others, so setting one leaves the others unchanged.
             */
            private String coordinate;
            private String address;
            private String city_id;
            private String city_name;
            private String lng;
            private String lat;
            /**
             * open_time, close_time and the two booking times are independent strings. No method
             * here compares them or checks that a start comes before its end.
             */
            private String open_time;
            private String close_time;
            private String booking_end_time;
            private String booking_start_time;
            /**
             * A plain id string: the class holds no reference to a parent Shop object, so linking
             * records needs a lookup by this id.
             */
            private String parent_id;
            private String store_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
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

            public String getBooking_end_time() {
                return booking_end_time;
            }

            public void setBooking_end_time(String booking_end_time) {
                this.booking_end_time = booking_end_time;
            }

            public String getBooking_start_time() {
                return booking_start_time;
            }

            public void setBooking_start_time(String booking_start_time) {
                this.booking_start_time = booking_start_time;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getStore_type() {
                return store_type;
            }

            public void setStore_type(String store_type) {
                this.store_type = store_type;
            }
        }

        /** The recommended stores carry the same fields as the nearby ones. */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Recommend extends Shop {
        }
    }
}
