/*
 * Tracks three flags. refreshing and loadingMore block new requests until complete() clears them,
 * and noMore stops load-more requests until a refresh or resetNoMore. A pull is detected in
 * onTouchEvent from how far down a touch travels when it began with the first row visible. The
 * load of more is triggered from onScroll when the last row comes into view. A single footer
 * TextView serves for both the loading text and the no-more text.
 */
package com.zaltarix.zaltarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltarix.zaltarix.utils.DisplayUtils;

/**
 * A ListView with pull-down refresh at its top and "load more" (a footer line) at its end. The owner gets
 * onRefresh and onGetMore and calls complete() when the page has arrived; an adapter that is
 * itself an OnRefreshListener / OnGetMoreListener is used when no listener was set.
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Same as the package's OnRefreshListener, for callers that name it through this class.
     */
    public interface OnRefreshListener extends com.zaltarix.zaltarix.widget.OnRefreshListener {
    }

    /**
     * Added in the constructor, before any adapter is set, and not selectable, so it never reports
     * item clicks.
     */
    private final TextView footer;
    private com.zaltarix.zaltarix.widget.OnRefreshListener refreshListener;
    private OnGetMoreListener getMoreListener;
    /**
     * The caller's scroll listener. The list registers itself with super, and scroll events are
     * forwarded here.
     */
    private OnScrollListener scrollListener;
    private boolean canRefresh = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    /**
     * The y position where a possible pull began, or -1 when the touch started with the list not
     * at its top.
     */
    private float downY = -1;

    public PullListView(Context context) {
        this(context, null);
    }

    public PullListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, DisplayUtils.dip2px(10), 0, DisplayUtils.dip2px(10));
        footer.setTextColor(0xff999999);
        footer.setVisibility(GONE);
        addFooterView(footer, null, false);
        // Goes through super because setOnScrollListener is overridden to store the caller's
        // listener instead of replacing this one.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // A listener set earlier wins, and the adapter is only used as a fallback. A later
        // setOnRefreshListener call replaces it.
        if (refreshListener == null && adapter instanceof com.zaltarix.zaltarix.widget.OnRefreshListener) {
            refreshListener = (com.zaltarix.zaltarix.widget.OnRefreshListener) adapter;
        }
        if (getMoreListener == null && adapter instanceof OnGetMoreListener) {
            getMoreListener = (OnGetMoreListener) adapter;
        }
    }

    public void setOnRefreshListener(com.zaltarix.zaltarix.widget.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnGetMoreListener(OnGetMoreListener listener) {
        getMoreListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /**
     * Refreshes as if pulled down: clears the no-more state and asks for the first page.
     */
    public void performRefresh() {
        if (refreshing) return;
        resetNoMore();
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        } else {
            // Without a listener nothing would end the refresh, so it ends at once and refreshing
            // cannot stay stuck at true.
            complete();
        }
    }

    public void autoRefresh() {
        performRefresh();
    }

    /**
     * Ends a refresh or a load of more.
     */
    public void complete() {
        refreshing = false;
        loadingMore = false;
        // The footer stays visible while it shows the no-more line.
        if (!noMore) footer.setVisibility(GONE);
    }

    public void showNoMore() {
        noMore = true;
        footer.setText("没有更多了");
        footer.setVisibility(VISIBLE);
    }

    /**
     * No more pages, without the footer line.
     */
    public void setNoMore() {
        noMore = true;
        footer.setVisibility(GONE);
    }

    public void resetNoMore() {
        noMore = false;
        footer.setVisibility(GONE);
    }

    /**
     * Shows "no more" once the adapter holds total items.
     */
    public void hasMoreData(int total) {
        // Counts the rows other than footers. Example: with total 20, 20 rows plus the footer give
        // getCount 21 and count 20, so the no-more line shows.
        int count = getCount() - getFooterViewsCount();
        if (count >= total) {
            showNoMore();
        } else {
            resetNoMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch that starts with row 0 visible can become a pull.
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: a touch down at y 100 and released at y 300 moves 200 px, and it
                // refreshes if that exceeds 60dp in pixels. The event still goes to super, so the
                // list scrolls as normal.
                if (downY >= 0 && canRefresh && !refreshing && ev.getY() - downY > DisplayUtils.dip2px(60)) {
                    performRefresh();
                }
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) scrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The first check needs at least one row besides headers and footers, so an empty list
        // never asks for more. Example: 20 rows plus the footer make 21 items, and first visible
        // 15 with 6 visible reaches 21.
        boolean atEnd = totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (atEnd && !noMore && !loadingMore && !refreshing && getMoreListener != null) {
            // Set before the call so that the onScroll calls that keep arriving during the same
            // scroll do not ask again before complete().
            loadingMore = true;
            footer.setText("正在加载…");
            footer.setVisibility(VISIBLE);
            getMoreListener.onGetMore();
        }
    }
}
