/*
 * Adapter for a list of areas that also remembers, per area id, the row view last bound for it.
 * getView builds or reuses an AreaItemView, paints the normal background colour, binds it and
 * records it in the map. getView(String) can then fetch a row by area id or, with FIRST, the
 * earliest inserted entry. None of the mutators call notifyDataSetChanged; callers do that.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zaltarix.zaltarix.model.Area;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.res.ColorRes;

@EBean
public class AreaAdapter extends BaseAdapter {
    @RootContext
    Context context;
    @ColorRes
    int comBtnBgNormal;
    private List<Area> data = new ArrayList<>();
    /**
     * -1 means no selection; the adapter only stores and returns this value.
     */
    private int selectId = -1;
    /**
     * Insertion order is kept, which FIRST relies on. Entries are removed only by reSetData, so a
     * reused row view can stay mapped under an older area id too.
     */
    private Map<String, AreaItemView> map = new LinkedHashMap<>();
    public static final String FIRST = "first";

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Area getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void add(Area area) {
        data.add(area);
    }

    public void reSetData(List<Area> data) {
        this.data = data;
        selectId = -1;
        map.clear();
    }

    public void remove(int position) {
        data.remove(position);
    }

    public List<Area> getData() {
        return data;
    }

    public int getSelectId() {
        return selectId;
    }

    public AreaAdapter setSelectId(int selectId) {
        this.selectId = selectId;
        return this;
    }

    /**
     * With FIRST the loop returns on its first entry, which is the first id ever put. An empty map
     * yields null.
     */
    public AreaItemView getView(String id) {
        if (FIRST.equals(id)) {
            for (Map.Entry<String, AreaItemView> entry : map.entrySet()) {
                return entry.getValue();
            }
            return null;
        }
        return map.get(id);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaItemView v;
        if (convertView == null) {
            v = AreaItemView_.build(context);
        } else {
            v = (AreaItemView) convertView;
        }
        Area area = getItem(position);
        v.setBackgroundColor(comBtnBgNormal);
        v.bind(area, position);
        // Re-putting an existing id replaces the view but keeps the id's original insertion
        // position.
        map.put(area.getId(), v);
        return v;
    }

}
