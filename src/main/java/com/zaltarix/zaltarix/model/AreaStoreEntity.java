/*
 * Wraps the same areas list as AreaListResult inside the BaseEntity envelope; result stays null
 * when the response has no result object.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AreaStoreEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private List<Area> areas;

        public List<Area> getAreas() {
            return areas;
        }
    }
}
