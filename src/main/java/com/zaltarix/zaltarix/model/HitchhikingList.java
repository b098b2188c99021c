/*
 * Binds a page of ride offers: result holds a total count and the free_rides list. Each offer
 * carries its id plus display strings for car category, take and return cities, pickup store and
 * pickup time. Nothing here computes or checks values; every field is read straight from the JSON.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HitchhikingList extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Sent by the server and not derived from free_rides, so it can differ from the list's
         * size; 0 when absent.
         */
        private int total;
        private List<FreeRidesEntity> free_rides;

        public int getTotal() {
            return total;
        }

        public List<FreeRidesEntity> getFree_rides() {
            return free_rides;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class FreeRidesEntity implements Serializable {
            private String id;
            private String car_category_name;
            private String take_car_city_name;
            private String return_car_city_name;
            private String take_car_store_name;
            /**
             * Left as the raw string; any date parsing or formatting happens in the caller.
             */
            private String take_car_at;

            public String getId() {
                return id;
            }

            public String getCar_category_name() {
                return car_category_name;
            }

            public String getTake_car_city_name() {
                return take_car_city_name;
            }

            public String getReturn_car_city_name() {
                return return_car_city_name;
            }

            public String getTake_car_store_name() {
                return take_car_store_name;
            }

            public String getTake_car_at() {
                return take_car_at;
            }
        }
    }
}
