/*
 * An event that carries an index. The index is package-private and stays 0 until setIndex is
 * called.
 */
package com.zaltarix.zaltarix.event;

public class SelectOtherReserveTimeEvent extends BaseRemoteEvent<SelectOtherReserveTimeEvent> {

    int index;

    public int getIndex() {
        return index;
    }

    public SelectOtherReserveTimeEvent setIndex(int index) {
        this.index = index;
        return this;
    }
}
