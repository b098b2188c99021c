/*
 * List adapter for the date picker, where each row is one month's grid of days and a sticky header
 * shows that month. It reuses recycled views when given, and builds new ones through the view
 * classes' build methods otherwise.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.SelectDateEntry;

import java.util.Calendar;

import org.androidannotations.annotations.EBean;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

@EBean
public class SelectDateAdapter extends SimpleBaseAdapter<SelectDateEntry> implements StickyListHeadersAdapter {
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectDateItemView v = (SelectDateItemView) convertView;
		if (v == null) {
			v = SelectDateItemView_.build(context);
		}
		v.bind(getItem(position));
		return v;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		SelectDateHeadItemView v = (SelectDateHeadItemView) convertView;
		if (v == null) {
			v = SelectDateHeadItemView_.build(context);
		}
		SelectDateEntry item = getItem(position);
		v.bind(item.getMonth());
		return v;
	}

	/**
	 * Rows share a header when their Calendar.MONTH values match, a number from 0 to 11. A missing
	 * item or month makes the header id 0 after the stack trace is printed.
	 */
	@Override
	public long getHeaderId(int position) {
		try {
			return getItem(position).getMonth().get(Calendar.MONTH);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
