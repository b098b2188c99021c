/*
 * ListView adapter that builds one InfoItemView per row, or reuses a recycled one, and binds the
 * message at that position.
 */
package com.zaltarix.zaltarix.adapter.main;

import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.Info;

import org.androidannotations.annotations.EBean;

/**
 * The message list of the info tab: one InfoItemView per message.
 */
@EBean
public class InfoAdapter extends SimpleBaseAdapter<Info.ResultEntity> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast to InfoItemView, so the list must only hand back views this
        // adapter made.
        InfoItemView view = convertView == null ? InfoItemView_.build(context) : (InfoItemView) convertView;
        view.bind(getItem(position));
        return view;
    }
}
