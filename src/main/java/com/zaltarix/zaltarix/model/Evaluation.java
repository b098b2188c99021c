/*
 * Maps the member's own reviews: result holds my_comments, one entry per review with rating,
 * store, text, creation time, and both order number and order id.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Evaluation extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Null when the reply has no my_comments key.
         */
        private List<MyCommentsEntity> my_comments;

        public List<MyCommentsEntity> getMy_comments() {
            return my_comments;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MyCommentsEntity implements Serializable {
            /**
             * A float, so a review without a rating reads as 0.0, the same as a real zero.
             */
            private float overall_rating;
            private String store_name;
            private String description;
            /**
             * The creation time stays as text.
             */
            private String created_at;
            /**
             * order_no and order_id are separate keys kept as separate strings; neither is derived
             * from the other here.
             */
            private String order_no;
            private String order_id;

            public float getOverall_rating() {
                return overall_rating;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getDescription() {
                return description;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getOrder_id() {
                return order_id;
            }
        }
    }
}
