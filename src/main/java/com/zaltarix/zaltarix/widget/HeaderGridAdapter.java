/*
 * Positions are split at headerCells(). Below it, position / numColumns picks the header and
 * position % numColumns the cell in its row: cell 0 is the header's own frame and the other cells
 * are invisible spacers. From headerCells() on, the position minus headerCells() goes to the
 * wrapped adapter. The grid must call setNumColumns whenever its column count changes, and
 * notifyHeaderAdded after adding to the shared headers list, because both move that split.
 */
package com.zaltarix.zaltarix.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * Adapter of a HeaderGridView with headers: each header fills a whole row (its frame in the first
 * cell, empty cells of the same height after it), then the wrapped adapter's items follow.
 */
class HeaderGridAdapter implements WrapperListAdapter {
    private final ArrayList<HeaderInfo> headers;
    private final ListAdapter adapter;
    private final DataSetObservable observable = new DataSetObservable();
    /**
     * Starts at 1 so the arithmetic works before the grid reports its columns; zero or negative
     * values are ignored, so the divisions never divide by zero.
     */
    private int numColumns = 1;

    HeaderGridAdapter(ArrayList<HeaderInfo> headers, ListAdapter adapter) {
        this.headers = headers;
        this.adapter = adapter;
    }

    void setNumColumns(int numColumns) {
        if (numColumns > 0 && this.numColumns != numColumns) {
            this.numColumns = numColumns;
            observable.notifyChanged();
        }
    }

    void notifyHeaderAdded() {
        observable.notifyChanged();
    }

    private int headerCells() {
        // Two headers in a 3-column grid take 6 positions, so the first wrapped item is at
        // position 6.
        return headers.size() * numColumns;
    }

    @Override
    public int getCount() {
        return headerCells() + (adapter == null ? 0 : adapter.getCount());
    }

    @Override
    public Object getItem(int position) {
        if (position < headerCells()) {
            // Only a header's first cell returns the header's data; its spacer cells return null.
            return position % numColumns == 0 ? headers.get(position / numColumns).data : null;
        }
        return adapter == null ? null : adapter.getItem(position - headerCells());
    }

    @Override
    public long getItemId(int position) {
        int p = position - headerCells();
        // Header cells and positions past the wrapped adapter's end return -1.
        return adapter != null && p >= 0 && p < adapter.getCount() ? adapter.getItemId(p) : -1;
    }

    @Override
    public boolean hasStableIds() {
        return adapter != null && adapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < headerCells()) {
            HeaderInfo info = headers.get(position / numColumns);
            if (position % numColumns == 0) {
                // The header frame is returned as it is; its type IGNORE_ITEM_VIEW_TYPE keeps it
                // out of view recycling.
                return info.layout;
            }
            // A recycled view is reused as a spacer only if it is not a header frame, since each
            // frame must stay with its own header.
            View spacer = convertView != null && !(convertView instanceof HeaderFrameLayout) ? convertView : new View(parent.getContext());
            spacer.setVisibility(View.INVISIBLE);
            // The spacer copies the header's current height, which is 0 before the header's first
            // layout.
            spacer.setMinimumHeight(info.layout.getHeight());
            return spacer;
        }
        return adapter.getView(position - headerCells(), convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCells()) {
            // Spacers use the last type index, one past the wrapped adapter's types: with wrapped
            // types 0 and 1, a spacer is type 2.
            return position % numColumns == 0 ? IGNORE_ITEM_VIEW_TYPE : getViewTypeCount() - 1;
        }
        return adapter == null ? 0 : adapter.getItemViewType(position - headerCells());
    }

    @Override
    public int getViewTypeCount() {
        // One more than the wrapped adapter's count, to reserve the spacer type.
        return (adapter == null ? 1 : adapter.getViewTypeCount()) + 1;
    }

    @Override
    public boolean isEmpty() {
        return (adapter == null || adapter.isEmpty()) && headers.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False because spacer cells are never enabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        if (position < headerCells()) {
            return position % numColumns == 0 && headers.get(position / numColumns).selectable;
        }
        return adapter != null && adapter.isEnabled(position - headerCells());
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
        // Observers are also registered on the wrapped adapter, so changes to its data reach the
        // grid directly.
        if (adapter != null) adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }
}
