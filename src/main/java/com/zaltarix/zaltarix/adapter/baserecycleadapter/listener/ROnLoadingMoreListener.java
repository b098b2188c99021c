/*
 * Single no-argument callback signalling that more data should load.
 */
package com.zaltarix.zaltarix.adapter.baserecycleadapter.listener;

public interface ROnLoadingMoreListener {
    void onLoadingMore();
}
