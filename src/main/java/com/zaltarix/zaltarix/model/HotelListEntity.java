/*
 * Binds a hotel search response whose result is a JSON array rather than an object, with one
 * ResultEntity per hotel holding its id, display fields and coordinates. HotelOptimumListEntity
 * reuses this same entry type for its list, so a field added here appears in both.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelListEntity extends BaseEntity {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String hotel_id;
        private String name;
        private int star;
        private String review_score;
        /**
         * An int count, unlike review_score, which stays a string.
         */
        private int review_good;
        /**
         * Kept as a string; sorting by it as text would put "100" before "99", so parse it first.
         */
        private String min_price;
        private String address;
        private String master_pic_url;
        private double baidu_latitude;
        private double baidu_longitude;

        public String getHotel_id() {
            return hotel_id;
        }

        public String getName() {
            return name;
        }

        public int getStar() {
            return star;
        }

        public String getReview_score() {
            return review_score;
        }

        public int getReview_good() {
            return review_good;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getAddress() {
            return address;
        }

        public String getMaster_pic_url() {
            return master_pic_url;
        }

        public double getBaidu_latitude() {
            return baidu_latitude;
        }

        public double getBaidu_longitude() {
            return baidu_longitude;
        }
    }
}
