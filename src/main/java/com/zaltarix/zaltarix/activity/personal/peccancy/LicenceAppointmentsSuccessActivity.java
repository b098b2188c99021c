/*
 * Shows a booked licence appointment slot received as "ARG_SERIALIZABLE", with its date and its
 * start–end hours, plus success tips loaded from base data. The button handler only closes the
 * screen.
 */
package com.zaltarix.zaltarix.activity.personal.peccancy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.LicenceAppointmentsTimeEntity;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.TimeUtils;

import java.text.MessageFormat;

public class LicenceAppointmentsSuccessActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_licence_appointments_success);

		initToolbar();

		// No null check is made, so this screen must always be started with a slot extra, as
		// LicenceAppointmentsActivity does after submitting.
		LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity storeAndDateEntity = (LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity) getIntent().getSerializableExtra("ARG_SERIALIZABLE");

		((TextView) findViewById(R.id.expected_take_at_tv)).setText(TimeUtils.getYearMonthDayFromYearMonthDayHourMinute(storeAndDateEntity.getExpected_take_at()));

		// Both values use the same year-month-day-hour-minute parser, so start and end must be in
		// that format.
		String hourMinute1  = TimeUtils.getHourMinuteFromYearMonthDayHourMinute(storeAndDateEntity.getExpected_take_at());
		String hourMinute2 =  TimeUtils.getHourMinuteFromYearMonthDayHourMinute(storeAndDateEntity.getExpected_take_at_end());
		((TextView) findViewById(R.id.store_business_time_tv)).setText(MessageFormat.format("{0} - {1}", hourMinute1, hourMinute2));

		// The tip text comes from a separate base-data request and fills in only when that request
		// delivers.
		BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
			@Override
			public void onNext(BaseData entity) {
				((TextView)findViewById(R.id.license_appointments_success_tips_tv)).
						setText(entity.getResult().getLicence_appointment_success_tips());
			}
		});

	}

	/**
	 * Closing is all the button does.
	 */
	public void onClickSubmit(View view){
		finish();
	}
}
