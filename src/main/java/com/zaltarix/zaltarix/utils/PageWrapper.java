/*
 * Wraps a MultiItemTypeAdapter and, once a load-more view or layout id is set, appends one extra
 * row after the inner items that drives paging. Binding that row starts a load: at position 0 (no
 * inner items) it resets paging, otherwise it asks for the next page while hasMoreDataFlag is set.
 * The page object's load forwards the index, size and page.callback to the registered listener.
 * The listener hands rows back through add and reports page sizes through hasMoreData. Grid and
 * staggered layouts give the extra row the full width.
 */
package com.zaltarix.zaltarix.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.adapter.base.PullListAdapter;
import com.zaltarix.zaltarix.utils.page.IPage;
import com.zaltarix.zaltarix.utils.page.Page1;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.utils.WrapperUtils;

import java.util.Collection;

public class PageWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives every load request from page; while it is null, loads are silently skipped.
     */
    PullListAdapter.LoadDataListListener loadDataListListener;

    private MultiItemTypeAdapter mInnerAdapter;

    /**
     * Inner adapter view types must differ from this value, or their rows would be created and
     * bound as the load-more row.
     */
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private int mLoadMoreLayoutId;

    private View mLoadMoreView;


    public PageWrapper(MultiItemTypeAdapter innerAdapter)
    {
        mInnerAdapter = innerAdapter;
    }

    /**
     * Setting either a view or a non-zero layout id enables the trailing row; layout id 0 means
     * none.
     */
    private boolean hasLoadMore()
    {
        return (mLoadMoreView != null || mLoadMoreLayoutId != 0);
    }

    /**
     * With 10 inner items and load-more enabled, only position 10, the last of 11 rows, counts as
     * the load-more row.
     */
    private boolean isShowLoadMore(int position) {
        return hasLoadMore() && (position >= mInnerAdapter.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {

        if (isShowLoadMore(position))
        {
            return ITEM_TYPE_LOAD_MORE;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A set View is used before the layout id, so calling both setters makes the layout id
        // unused.
        if (viewType == ITEM_TYPE_LOAD_MORE)
        {
            ViewHolder holder;
            if (mLoadMoreView != null)
                holder = ViewHolder.createViewHolder(parent.getContext(), mLoadMoreView);
            else
                holder = ViewHolder.createViewHolder(parent.getContext(), parent, mLoadMoreLayoutId);
            return holder;
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    public void setLoadDataListListener(PullListAdapter.LoadDataListListener loadDataListListener) {
        this.loadDataListListener = loadDataListListener;
    }

    /**
     * Data for the start page replaces the list, so a reset reload does not keep stale rows; later
     * pages are appended. onSuccess is then reported to the page object.
     */
    public void add(Collection<T> data) {
        if (page.currPageIndex == page.getStartPageIndex())
        {
            mInnerAdapter.getDatas().clear();
            mInnerAdapter.getDatas().addAll(data);
        } else {
            mInnerAdapter.getDatas().addAll(data);
        }
        page.callback.onSuccess();
    }

    public void loadPage(boolean reset) {
        page.loadPage(reset);
    }

    /**
     * Only ever clears the flag; it is set back to true only when the load-more row binds at
     * position 0.
     */
    public void hasMoreData(int size) {
        if (!page.hasMoreData(size))
        {
            hasMoreDataFlag = false;
        }
    }

    /**
     * Paging state (current index, start index, callback) lives in Page1; this override only
     * routes its load calls to the listener.
     */
    IPage page = new Page1() {
        @Override
        public void load(final int pageIndex, final int pageSize) {
            if (loadDataListListener != null)
            {
                loadDataListListener.loadData(pageIndex, pageSize, page.callback);
            }
        }
    };
    boolean hasMoreDataFlag = true;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isShowLoadMore(position))
        {
            // Position 0 here means the inner adapter is empty, so paging restarts and further
            // loads are allowed again.
            if (position == 0)
            {
                loadPage(true);
                hasMoreDataFlag = true;
            }
            else
            if (hasMoreDataFlag)
            {
                // Each bind of the load-more row while more data is expected requests one more
                // page.
                loadPage(false);
            }
            return;
        }

        mInnerAdapter.onBindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        // In a GridLayoutManager the load-more row spans all columns, other rows keep any existing
        // lookup's span, and without one each row takes 1.
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                if (isShowLoadMore(position))
                {
                    return layoutManager.getSpanCount();
                } else
                if (oldLookup != null)
                {
                    return oldLookup.getSpanSize(position);
                } else {
                    return 1;
                }
            }
        });

    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        // StaggeredGridLayoutManager has no span lookup, so the full width is set on the row's own
        // layout params instead.
        if (isShowLoadMore(holder.getLayoutPosition()))
        {
            setFullSpan(holder);
        }
    }

    private void setFullSpan(RecyclerView.ViewHolder holder)
    {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams)
        {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    @Override
    public int getItemCount()
    {
        // One extra row is counted only while a load-more view or layout is configured.
        return mInnerAdapter.getItemCount() + (hasLoadMore() ? 1 : 0);
    }

    public PageWrapper setLoadMoreView(View loadMoreView) {
        mLoadMoreView = loadMoreView;
        return this;
    }

    public PageWrapper setLoadMoreView(int loadMoreLayoutId) {
        mLoadMoreLayoutId = loadMoreLayoutId;
        return this;
    }

    public interface LoadDataListListener {
        void loadData(final int pageIndex, final int pageSize, IPage.Callback callback);
    }
}
