/*
 * Binds one hotel's detail: result carries the hotel's texts, star, coordinates, facility names,
 * image URLs and the room list. Rooms and images are nested types that keep only their id, name,
 * price or url. All values are read as delivered; none are parsed or checked here.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelDetailEntity extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String name;
        /**
         * Whole-number star level; 0 when the key is missing.
         */
        private int star;
        /**
         * A string rather than a number, so it is shown as sent and any arithmetic needs a parse
         * first.
         */
        private String review_score;
        private String renovated_at;
        private String established_at;
        private String intro;
        private String address;
        private String phone;
        /**
         * Defaults to 0.0 when absent, which is also a valid coordinate, so a missing position
         * cannot be told apart from a real one at 0.
         */
        private double baidu_latitude;
        private double baidu_longitude;
        private List<String> facilities;
        private List<ImagesEntity> images;
        /**
         * Null when the key is missing; an empty array gives an empty list.
         */
        private List<RoomsEntity> rooms;

        public List<RoomsEntity> getRooms() {
            return rooms;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RoomsEntity implements Serializable {
            private String id;
            private String name;
            /**
             * Text, not a number; a price such as "299" must be parsed before adding or comparing.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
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

        public String getRenovated_at() {
            return renovated_at;
        }

        public String getEstablished_at() {
            return established_at;
        }

        public String getIntro() {
            return intro;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public double getBaidu_latitude() {
            return baidu_latitude;
        }

        public double getBaidu_longitude() {
            return baidu_longitude;
        }

        public List<String> getFacilities() {
            return facilities;
        }

        public List<ImagesEntity> getImages() {
            return images;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ImagesEntity implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
