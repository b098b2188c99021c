/*
 * List adapter for stores. It reuses the recycled StoreItemView when one is given, builds a new
 * one otherwise, and binds the store at that position.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.Store;

import org.androidannotations.annotations.EBean;

@EBean
public class StoreAdapter extends SimpleBaseAdapter<Store> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreItemView v = (StoreItemView) convertView;
        if(v == null){
            v = StoreItemView_.build(context);
        }
        v.bind(getItem(position));
        return v;
    }
}
