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
        }
    }
}
