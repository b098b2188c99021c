/*
 * Adapter that feeds City rows to CityItemView. It passes each row the whole list for header
 * grouping, plus the current highlight keyword and the mode set with setType.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.City;

import org.androidannotations.annotations.EBean;

@EBean
public class CityListAdapter extends SimpleBaseAdapter<City> {
    private String highlightKeyword;

    public void setHighLightKeyword(String highlightKeyword) {
        this.highlightKeyword = highlightKeyword;
    }

    int type;

    public CityListAdapter setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityItemView view;
        // A recycled convertView is reused as is, so every view this adapter returns must be a
        // CityItemView; new ones come from build already inflated.
        if (null == convertView) {
            view = CityItemView_.build(context);
        } else {
            view = (CityItemView) convertView;
        }
        view.bind(getItem(position), position, getData(), this.highlightKeyword, type);
        return view;
    }


}
