/*
 * Generic page holder that adds a typed result list to the current, size and total values that
 * SimplePage takes.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Pagination<T> extends SimplePage {
    private List<T> result = new ArrayList<>();

    public Pagination() {
    }

    public Pagination(long current, long total) {
        // Without a size argument, -1 is passed on to SimplePage as the size.
        this(current, -1, total);
    }

    public Pagination(long current, long size, long total) {
        this(current, size, total, null);
    }

    public Pagination(long current, long size, long total, List<T> result) {
        super(current, size, total);
        // A null list keeps the empty default, so new Pagination<>(1, 10, 50, null) still returns
        // an empty list from getResult.
        if (result != null) this.result = result;
    }

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
