/*
 * Maps a long-rent car type response in which result is itself a JSON array. Each element names a
 * brand, carries a selected flag and lists car categories by id and name. The selected flag has a
 * setter, so code can mark a brand after parsing. Extra keys are ignored at every level.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LongRentCarType extends BaseEntity {

    /**
     * Declared as a List, so the result key must hold a JSON array; an object in that key would
     * not bind. The field is null when the key is absent.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String brand;
        /**
         * Primitive, so a brand whose JSON omits selected starts as false. Calling setSelected on
         * one brand changes only that element, not the other brands.
         */
        private boolean selected;
        private List<CarListEntity> car_list;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<CarListEntity> getCar_list() {
            return car_list;
        }

        public void setCar_list(List<CarListEntity> car_list) {
            this.car_list = car_list;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CarListEntity implements Serializable {

            private String id;
            private String category_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }
        }
    }
}
