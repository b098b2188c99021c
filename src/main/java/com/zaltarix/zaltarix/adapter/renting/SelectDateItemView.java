/*
 * One month block of the date picker: a grid view whose injected SelectDateGridAdapter is loaded
 * with that month's day entries on each bind.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.widget.RelativeLayout;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.SelectDateEntry;
import com.zaltarix.zaltarix.widget.GridViewForScrollView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.select_date_item)
public class SelectDateItemView extends RelativeLayout {
	SelectDateEntry model;
	BaseActivity context;

	@Bean
	SelectDateGridAdapter selectDateGridAdapter;

	@ViewById
	public GridViewForScrollView gridView;

	/**
	 * The context must be a BaseActivity, because the cast here throws for any other context.
	 */
	public SelectDateItemView(Context context) {
		super(context);
		this.context = (BaseActivity) context;
	}

	/**
	 * Each bind attaches this view's own adapter and replaces its whole item list, so a recycled
	 * view shows only the newly bound month.
	 */
	public void bind(SelectDateEntry model) {
		if (model == null) {
            return;
        }
		this.model = model;
		gridView.setAdapter(selectDateGridAdapter);
		selectDateGridAdapter.replaceAll(model.getItemList());
	}
}
