/*
 * Bean of three long counters, built either by Jackson or directly through the three-value
 * constructor.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** Paging counters of a paged response. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SimplePage extends BaseEntity {

    private long current;
    private long size;
    private long total;

    /**
     * Jackson needs this no-argument constructor because the other constructor is not annotated
     * for it; the fields then start at 0.
     */
    public SimplePage() {
    }

    public SimplePage(long current, long size, long total) {
        this.current = current;
        this.size = size;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
