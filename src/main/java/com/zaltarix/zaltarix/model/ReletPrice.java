/*
 * Carries a relet price result: a total, a relet_discount, and a per-date list of DetailEntity
 * entries, each with a date, a money string and an is_able_use flag. Amounts stay strings, and
 * nothing here sums the detail entries into total.
 */
package com.zaltarix.zaltarix.model;

import java.io.Serializable;
import java.util.List;

public class ReletPrice extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity implements Serializable {

        private String total;
        private String relet_discount;

        /**
         * Has a getter but no setter, as does total, so other classes can read these values but
         * not replace them.
         */
        private List<DetailEntity> detail;

        public String getTotal() {
            return total;
        }

        public String getRelet_discount() {
            return relet_discount;
        }

        public void setRelet_discount(String relet_discount) {
            this.relet_discount = relet_discount;
        }

        public List<DetailEntity> getDetail() {
            return detail;
        }

        public static class DetailEntity implements Serializable {
            private String date;
            private String money;
            private boolean is_able_use;

            public String getDate() {
                return date;
            }

            public String getMoney() {
                return money;
            }

            public boolean isIs_able_use() {
                return is_able_use;
            }
        }
    }
}
