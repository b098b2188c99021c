/*
 * An event that carries one Store for the return side, set at construction or through the chaining
 * setter, next to the inherited success flag and event number.
 */
package com.zaltarix.zaltarix.event;

import com.zaltarix.zaltarix.model.Store;

/**
 * 搭车列表页面 首页传过来的  收车的网点
 */
public class HitchhikingListReturnStoreEvent extends BaseRemoteEvent<HitchhikingListReturnStoreEvent> {
    private Store store;

    public HitchhikingListReturnStoreEvent(Store store) {
        this.store = store;
    }

    public Store getStore() {
        return store;
    }

    public HitchhikingListReturnStoreEvent setStore(Store store) {
        this.store = store;
        return this;
    }
}
