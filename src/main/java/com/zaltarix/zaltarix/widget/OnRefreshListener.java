package com.zaltarix.zaltarix.widget;

/**
 * Called when a PullListView is pulled down (or refreshed from code) to load its first page.
 */
public interface OnRefreshListener {
    void onRefresh();
}
