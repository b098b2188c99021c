/*
 * Holds map entries for an AdapterView; each row is a TextView, inflated with the injected
 * context, that shows the entry's value.
 */
package com.zaltarix.zaltarix.adapter.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** The feedback types of the base data (code to name), one row each showing the name. */
@EBean
public class FeedbackTypeAdapter extends BaseAdapter {
    @RootContext
    Context context;
    /**
     * Only replaceAll changes this list, and it keeps the order in which the given collection
     * iterates.
     */
    private final List<Map.Entry<String, String>> types = new ArrayList<>();

    public void replaceAll(Collection<Map.Entry<String, String>> list) {
        // A null collection throws from addAll after the old entries are already cleared, and no
        // change is notified.
        types.clear();
        types.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Map.Entry<String, String> getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Plain positions, so an id does not stay with its entry across replaceAll.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuse assumes the root of item_feedback_type is a TextView.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.item_feedback_type, parent, false);
        view.setText(getItem(position).getValue());
        return view;
    }
}
