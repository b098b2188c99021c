/*
 * Jackson target whose result is an array; each element pairs a name with a recommand_date object
 * holding a String day_diff and a boolean check. Absent keys leave the list, objects and strings
 * null, and check false.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReletDiscount extends BaseEntity {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String name;
        private RecommandDateEntity recommand_date;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public RecommandDateEntity getRecommand_date() {
            return recommand_date;
        }

        public void setRecommand_date(RecommandDateEntity recommand_date) {
            this.recommand_date = recommand_date;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecommandDateEntity implements Serializable {

            /**
             * day_diff stays a String, so any day count must be parsed by the caller.
             */
            private String day_diff;
            private boolean check;

            public String getDay_diff() {
                return day_diff;
            }

            public void setDay_diff(String day_diff) {
                this.day_diff = day_diff;
            }

            /**
             * isCheck binds to the key check, and a missing key reads as false.
             */
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
