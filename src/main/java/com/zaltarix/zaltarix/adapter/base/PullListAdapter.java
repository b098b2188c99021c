package com.zaltarix.zaltarix.adapter.base;

import com.zaltarix.zaltarix.utils.page.IPage;
import com.zaltarix.zaltarix.utils.page.Page1;
import com.zaltarix.zaltarix.widget.OnGetMoreListener;
import com.zaltarix.zaltarix.widget.OnRefreshListener;

import java.util.Collection;

/**
 * A paged list adapter: set on a PullListView, a refresh asks its LoadDataListListener for the
 * first page and reaching the end for the next one; add() takes the page that arrived.
 */
public abstract class PullListAdapter<T> extends SimpleBaseAdapter<T> implements OnRefreshListener, OnGetMoreListener {
    private LoadDataListListener loadDataListListener;

    private final IPage page = new Page1() {
        @Override
        public void load(int pageIndex, int pageSize) {
            if (loadDataListListener != null) {
                loadDataListListener.loadData(pageIndex, pageSize, callback);
            }
        }
    };

    public void setLoadDataListListener(LoadDataListListener loadDataListListener) {
        this.loadDataListListener = loadDataListListener;
    }

    /**
     * The first page replaces the rows, later pages are appended.
     */
    public void add(Collection<? extends T> items) {
        if (page.currPageIndex == page.getStartPageIndex()) {
            replaceAll(items);
        } else {
            addAll(items);
        }
        page.callback.onSuccess();
    }

    @Override
    public void onRefresh() {
        page.loadPage(true);
    }

    @Override
    public void onGetMore() {
        page.loadPage(false);
    }

    public interface LoadDataListListener {
        void loadData(int page, int pageSize, IPage.Callback callback);
    }
}
