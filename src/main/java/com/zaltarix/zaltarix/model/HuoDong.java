/*
 * Binds a list of promotions, each with a code, a recommended begin and end day, and a select flag
 * that the screen flips through setSelect. Because select lives on the bound objects, a freshly
 * read list starts with every flag false unless the JSON carries a select key.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Promotions offered for the chosen store and dates.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HuoDong extends BaseEntity {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String code;
        private RecommandDateEntity recommand_date;
        // local flag: chosen in the promotion grid
        private boolean select;

        public String getCode() {
            return code;
        }

        public RecommandDateEntity getRecommand_date() {
            return recommand_date;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Plain setter with no side effects; other entries are not touched, so the grid must clear
         * each one it wants unselected.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecommandDateEntity implements Serializable {
            /**
             * Both days stay as strings; nothing here checks that begin_day comes before end_day.
             */
            private String begin_day;
            private String end_day;

            public String getBegin_day() {
                return begin_day;
            }

            public String getEnd_day() {
                return end_day;
            }
        }
    }
}
