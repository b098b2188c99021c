/*
 * Maps the customer-service reply: two lists of the same PromblemsEntity type, each category
 * holding a sub_helps list of SubHelpsEntity items with an id and a title.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/** The help topics of the customer service tab. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerServiceEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private List<PromblemsEntity> common_problems;
        private List<PromblemsEntity> car_rent_promblems;

        public List<PromblemsEntity> getCommon_problems() {
            return common_problems;
        }

        public List<PromblemsEntity> getCar_rent_promblems() {
            return car_rent_promblems;
        }

        /** A help category; code goes into the URL of each of its items. */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PromblemsEntity implements Serializable {
            private String code;
            private String name;
            private String desc;
            /**
             * The category image address as sent, not checked here.
             */
            private String pic_url;
            /**
             * Null when the category has no sub_helps key; an empty JSON array gives an empty list
             * instead.
             */
            private List<SubHelpsEntity> sub_helps;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getPic_url() {
                return pic_url;
            }

            /**
             * Returns the stored list itself, so edits by a caller change this object.
             */
            public List<SubHelpsEntity> getSub_helps() {
                return sub_helps;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SubHelpsEntity implements Serializable {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
