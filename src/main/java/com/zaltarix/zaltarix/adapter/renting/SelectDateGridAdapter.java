/*
 * Grid adapter that turns each day entry of a month into a SelectDateGridItemView, reusing the
 * recycled view when one is passed in.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.SelectDateEntryItem;

import org.androidannotations.annotations.EBean;

@EBean
public class SelectDateGridAdapter extends SimpleBaseAdapter<SelectDateEntryItem> {

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectDateGridItemView v = (SelectDateGridItemView) convertView;
		if (v == null) {
			v = SelectDateGridItemView_.build(context);
		}
		v.bind(getItem(position));
		return v;
	}
}
