/*
 * A BaseAdapter over its own list of invoice titles. setItems replaces the contents and notifies
 * the list. getView inflates or reuses a row, then sets the title and shows the default mark when
 * getIs_default is true.
 */
package com.zaltarix.zaltarix.activity.personal.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.InvoiceList;

import java.util.ArrayList;
import java.util.List;

/** Rows of the invoice titles: the title and, on the default one, a "默认" mark. */
public class InvoiceAdapter extends BaseAdapter {
    private final Context context;
    private final List<InvoiceList.ResultEntity> items = new ArrayList<>();

    public InvoiceAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<InvoiceList.ResultEntity> list) {
        items.clear();
        // The rows are copied into items, so later changes to the caller's list show only after
        // the next setItems.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public InvoiceList.ResultEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.item_invoice_title, parent, false);
        InvoiceList.ResultEntity item = getItem(position);
        ((TextView) view.findViewById(R.id.title_tv)).setText(item.getTitle());
        // Set both ways, because a reused row may still show the mark from an earlier title.
        view.findViewById(R.id.default_tv).setVisibility(item.getIs_default() ? View.VISIBLE : View.GONE);
        return view;
    }
}
