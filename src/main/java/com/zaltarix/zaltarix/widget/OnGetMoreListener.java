package com.zaltarix.zaltarix.widget;

/**
 * Called when a PullListView is scrolled to its end and may load the next page.
 */
public interface OnGetMoreListener {
    void onGetMore();
}
