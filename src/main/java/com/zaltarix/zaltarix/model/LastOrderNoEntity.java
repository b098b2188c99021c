/*
 * Wraps a String array result. setResult keeps the caller's array itself, not a copy, and returns
 * this so calls can chain.
 */
package com.zaltarix.zaltarix.model;

public class LastOrderNoEntity extends BaseEntity{

    private String[] result;

    public String[] getResult() {
        return result;
    }

    public LastOrderNoEntity setResult(String[] result) {
        this.result = result;
        return this;
    }
}
