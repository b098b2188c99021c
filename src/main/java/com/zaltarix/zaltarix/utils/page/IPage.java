package com.zaltarix.zaltarix.utils.page;

/**
 * Paging state: loadPage moves currPageIndex to the page it requests (the start page on reset) and
 * calls load; a failure reported through callback moves it back. One request at a time.
 */
public abstract class IPage {
    public int pageSize = 10;
    public int currPageIndex = getStartPageIndex() - 1;
    private boolean loading;

    public final Callback callback = new Callback() {
        @Override
        public void onSuccess() {
            loading = false;
        }

        @Override
        public void onFailure() {
            loading = false;
            if (currPageIndex >= getStartPageIndex()) currPageIndex--;
        }
    };

    public abstract int getStartPageIndex();

    public abstract void load(int pageIndex, int pageSize);

    public void loadPage(boolean reset) {
        if (loading && !reset) return;
        loading = true;
        currPageIndex = reset ? getStartPageIndex() : currPageIndex + 1;
        load(currPageIndex, pageSize);
    }

    /** A page shorter than pageSize was the last one. */
    public boolean hasMoreData(int size) {
        return size >= pageSize;
    }

    public interface Callback {
        void onSuccess();

        void onFailure();
    }
}
