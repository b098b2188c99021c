/*
 * An event that carries one Store for the return side, given at construction or replaced through
 * the chaining setter.
 */
package com.zaltarix.zaltarix.event;

import com.zaltarix.zaltarix.model.Store;

public class ReturnStoreEvent extends BaseRemoteEvent<ReturnStoreEvent> {
    private Store store;

    public ReturnStoreEvent(Store store) {
        this.store = store;
    }

    public Store getStore() {
        return store;
    }

    public ReturnStoreEvent setStore(Store store) {
        this.store = store;
        return this;
    }
}
