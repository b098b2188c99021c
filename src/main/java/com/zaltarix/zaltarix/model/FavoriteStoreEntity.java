/*
 * Maps the favourite stores reply, where result is a JSON array directly rather than an object,
 * each entry an id and a name.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FavoriteStoreEntity extends BaseEntity {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /** The mark's id, which deleteFavoriteStore sends as mark_id. */
        private String id;
        /**
         * Only id and name are mapped; other keys in an entry are dropped.
         */
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
