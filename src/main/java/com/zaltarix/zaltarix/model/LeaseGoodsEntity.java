/*
 * Holds a result with two string lists, lease_good_ids and lease_good_codes, plus a
 * lease_good_notice text. It has plain accessors with no checks.
 */
package com.zaltarix.zaltarix.model;

import java.util.List;

public class LeaseGoodsEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * Nothing keeps the two lists the same length or aligned by index. The setters store
         * whichever list they receive, without copying, and either list may be null.
         */
        private List<String> lease_good_ids;
        private List<String> lease_good_codes;

        public String getLease_good_notice() {
            return lease_good_notice;
        }

        public void setLease_good_notice(String lease_good_notice) {
            this.lease_good_notice = lease_good_notice;
        }

        private String lease_good_notice;

        public List<String> getLease_good_ids() {
            return lease_good_ids;
        }

        public void setLease_good_ids(List<String> lease_good_ids) {
            this.lease_good_ids = lease_good_ids;
        }

        public List<String> getLease_good_codes() {
            return lease_good_codes;
        }

        public void setLease_good_codes(List<String> lease_good_codes) {
            this.lease_good_codes = lease_good_codes;
        }
    }
}
