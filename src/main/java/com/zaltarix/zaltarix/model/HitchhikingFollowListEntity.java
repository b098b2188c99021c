/*
 * Binds a list of followed entries under result.attention_infos; each entry keeps only its city_id
 * string and drops its other keys.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HitchhikingFollowListEntity extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Null when the response omits the key, which is different from an empty array.
         */
        private List<AttentionInfosEntity> attention_infos;

        public List<AttentionInfosEntity> getAttention_infos() {
            return attention_infos;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AttentionInfosEntity implements Serializable {
            /**
             * Kept as text, not a number, so comparisons with it must use string equality.
             */
            private String city_id;

            public String getCity_id() {
                return city_id;
            }
        }
    }
}
