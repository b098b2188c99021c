/*
 * Reuses Deposit's result type, so any change to Deposit.ResultEntity changes how this response
 * parses.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BalanceTransactionsEntity extends BaseEntity {
    private Deposit.ResultEntity result;

    public Deposit.ResultEntity getResult() {
        return result;
    }
}
