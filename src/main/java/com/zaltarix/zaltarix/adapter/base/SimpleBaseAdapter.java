package com.zaltarix.zaltarix.adapter.base;

import android.content.Context;
import android.widget.BaseAdapter;

import org.androidannotations.annotations.RootContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView adapter over a list of items; subclasses build the row views.
 */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
    @RootContext
    protected Context context;
    private final List<T> data = new ArrayList<>();

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Null for a position outside the list.
     */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The live list behind the adapter.
     */
    public List<T> getData() {
        return data;
    }

    public void replaceAll(Collection<? extends T> items) {
        data.clear();
        addAll(items);
    }

    public void addAll(Collection<? extends T> items) {
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void removeAll() {
        data.clear();
        notifyDataSetChanged();
    }
}
