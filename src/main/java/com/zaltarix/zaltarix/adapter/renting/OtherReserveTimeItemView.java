/*
 * Shows one alternative pick-up and return period as an option in a single-choice list. Tapping a
 * row caches its period and posts a SelectOtherReserveTimeEvent carrying the row's index over
 * EventBus. Every attached row receives that event on the main thread and shows the checked icon
 * only if the index matches its own. Rows subscribe when attached to a window and unsubscribe when
 * detached.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.OtherReserveTimeDao;
import com.zaltarix.zaltarix.event.SelectOtherReserveTimeEvent;
import com.zaltarix.zaltarix.model.OtherReserveTimeList;
import com.zaltarix.zaltarix.service.OtherReserveTimeService;
import com.zaltarix.zaltarix.utils.TimeUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EViewGroup(R.layout.other_reserve_time_items)
public class OtherReserveTimeItemView extends RelativeLayout {

    public OtherReserveTimeItemView(Context context) {
        super(context);
    }

	@ViewById
	public TextView takeTime;
	@ViewById
	public TextView returnTime;
	@ViewById
	RelativeLayout body;
	@ViewById
	ImageView img1;
	/**
	 * These hold the last bound period and position; body() and the event handler read them, so
	 * bind must run before the row is clicked.
	 */
	OtherReserveTimeList.ResultEntity.Period model;
	int index;
	@Bean
	OtherReserveTimeDao otherReserveTimeDao;
	@Bean
	OtherReserveTimeService otherReserveTimeService;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		EventBus.getDefault().unregister(this);
		super.onDetachedFromWindow();
	}

	public void bind(OtherReserveTimeList.ResultEntity.Period model, int index){
		if(model==null) return;
		this.model = model;
		this.index = index;
		// Starts unchecked on each bind because a recycled row may still show the icon from an
		// earlier selection.
		img1.setImageResource(R.mipmap.select_car_type_unchecked_white_icon);
		takeTime.setText(TimeUtils.getFormatDay(model.getAdv_begin_time(), TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfYearMonthDayHourMinuteCh));
		returnTime.setText(TimeUtils.getFormatDay(model.getAdv_end_time(), TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfYearMonthDayHourMinuteCh));
	}

	@Click
	void body(){
		otherReserveTimeService.saveToCache(otherReserveTimeDao,model);
		EventBus.getDefault().post(new SelectOtherReserveTimeEvent().setIndex(index));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SelectOtherReserveTimeEvent event) {
		// Selection is matched by adapter position, not by period, and bind resets the icon, so a
		// row rebound after the event starts unchecked.
		if (index == event.getIndex()) {
			img1.setImageResource(R.mipmap.select_car_type_checked_icon);
		} else {
			img1.setImageResource(R.mipmap.select_car_type_unchecked_white_icon);
		}
	}

}
