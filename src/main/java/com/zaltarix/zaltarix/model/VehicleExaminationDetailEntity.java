/*
 * Reads a vehicle inspection detail response three levels deep: result holds a list of
 * examinations, each with a not_normal_count and a list of items, and each item holds take_ and
 * return_ pairs of status, note and picture list. Jackson fills every level through its setters
 * and skips unknown keys, so callers read in the same order: result, then vehicle_examinations,
 * then items. A missing list arrives as null, not empty, so each level needs its own null check.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VehicleExaminationDetailEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private List<VehicleExaminationsEntity> vehicle_examinations;

        public List<VehicleExaminationsEntity> getVehicle_examinations() {
            return vehicle_examinations;
        }

        public void setVehicle_examinations(List<VehicleExaminationsEntity> vehicle_examinations) {
            this.vehicle_examinations = vehicle_examinations;
        }

        /**
         * One examination; its items list and its count come straight from the same JSON object.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class VehicleExaminationsEntity implements Serializable {

            /**
             * Primitive int taken from the response, 0 when the key is absent; the class does not
             * compute it from items.
             */
            private int not_normal_count;
            private List<ItemsEntity> items;

            public int getNot_normal_count() {
                return not_normal_count;
            }

            public void setNot_normal_count(int not_normal_count) {
                this.not_normal_count = not_normal_count;
            }

            public List<ItemsEntity> getItems() {
                return items;
            }

            public void setItems(List<ItemsEntity> items) {
                this.items = items;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ItemsEntity implements Serializable {

                /**
                 * parent_name and name are both plain strings; nothing here groups items under
                 * their parent_name.
                 */
                private String parent_name;
                private String name;
                /**
                 * take_status and return_status stay strings as sent, with no mapping to fixed
                 * values.
                 */
                private String take_status;
                private String return_status;
                private String take_note;
                private String return_note;
                /**
                 * Each picture list holds strings as sent and is null when its key is absent.
                 */
                private List<String> take_pics;
                private List<String> return_pics;
                /**
                 * Read as sent and false when absent; nothing here sets it by comparing
                 * take_status with return_status.
                 */
                private boolean difference_status;

                public String getParent_name() {
                    return parent_name;
                }

                public void setParent_name(String parent_name) {
                    this.parent_name = parent_name;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTake_status() {
                    return take_status;
                }

                public void setTake_status(String take_status) {
                    this.take_status = take_status;
                }

                public String getReturn_status() {
                    return return_status;
                }

                public void setReturn_status(String return_status) {
                    this.return_status = return_status;
                }

                public String getTake_note() {
                    return take_note;
                }

                public void setTake_note(String take_note) {
                    this.take_note = take_note;
                }

                public String getReturn_note() {
                    return return_note;
                }

                public void setReturn_note(String return_note) {
                    this.return_note = return_note;
                }

                public List<String> getTake_pics() {
                    return take_pics;
                }

                public void setTake_pics(List<String> take_pics) {
                    this.take_pics = take_pics;
                }

                public List<String> getReturn_pics() {
                    return return_pics;
                }

                public void setReturn_pics(List<String> return_pics) {
                    this.return_pics = return_pics;
                }

                /**
                 * isDifference_status maps to the difference_status key, matching
                 * setDifference_status.
                 */
                public boolean isDifference_status() {
                    return difference_status;
                }

                public void setDifference_status(boolean difference_status) {
                    this.difference_status = difference_status;
                }
            }
        }
    }
}
