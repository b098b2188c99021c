/*
 * Sticky month header for the date picker list, showing the month's Calendar formatted with the
 * Chinese year-month format from TimeUtils.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.utils.TimeUtils;

import java.util.Calendar;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.select_date_head_item)
public class SelectDateHeadItemView extends RelativeLayout {
	@ViewById
	public TextView text;
	Calendar model;

	public SelectDateHeadItemView(Context context) {
		super(context);
	}

	/**
	 * A null month leaves the header text unchanged, and any formatting exception is printed
	 * rather than thrown.
	 */
	public void bind(Calendar model) {
		if (model == null) {
            return;
        }
		try {
			this.model = model;
			text.setText(TimeUtils.dfYearMonthCh.format(model.getTime()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
