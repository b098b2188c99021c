/*
 * Maps a deposit reply: the mortgaged_value text, an int total and the transactions list, each
 * entry with a description, item, time and amount as strings.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Deposit extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String mortgaged_value;
        /**
         * A primitive int: reads 0 when the reply omits it; nothing here checks it against the
         * size of transactions.
         */
        private int total;
        private List<TransactionsEntity> transactions;

        public String getMortgaged_value() {
            return mortgaged_value;
        }

        public int getTotal() {
            return total;
        }

        public List<TransactionsEntity> getTransactions() {
            return transactions;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TransactionsEntity implements Serializable {
            private String desc;
            private String txn_item;
            /**
             * The transaction time stays as unparsed text.
             */
            private String txn_at;
            /**
             * Amount stays text, so any sign or currency format is whatever the server sent.
             */
            private String amount;

            public String getDesc() {
                return desc;
            }

            public String getTxn_item() {
                return txn_item;
            }

            public String getTxn_at() {
                return txn_at;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
