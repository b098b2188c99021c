/*
 * Jackson target nesting result, then a cities array, then a list of Area per city; unknown keys
 * are skipped at every level.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReturnArea extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private List<CitiesEntity> cities;

        public List<CitiesEntity> getCities() {
            return cities;
        }

        public void setCities(List<CitiesEntity> cities) {
            this.cities = cities;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CitiesEntity implements Serializable {

            /**
             * Each city carries only its areas here; other keys on a city object are dropped, and
             * a missing areas key leaves null.
             */
            private List<Area> areas;

            public List<Area> getAreas() {
                return areas;
            }

            public void setAreas(List<Area> areas) {
                this.areas = areas;
            }
        }
    }
}
