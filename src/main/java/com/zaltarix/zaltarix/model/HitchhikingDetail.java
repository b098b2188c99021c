/*
 * Binds a ride response nested three deep, from result to free_rides to the return_car_stores
 * list, and skips unknown keys at each level.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HitchhikingDetail extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private FreeRidesEntity free_rides;

        public FreeRidesEntity getFree_rides() {
            return free_rides;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class FreeRidesEntity implements Serializable {
            /**
             * Null when the key is absent, so callers need a null check before iterating; an empty
             * JSON array gives an empty list instead.
             */
            private List<Area> return_car_stores;

            public List<Area> getReturn_car_stores() {
                return return_car_stores;
            }
        }
    }
}
