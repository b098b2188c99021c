/*
 * Lets the user choose an appointment day and time slot and returns it to the caller. The result
 * data arrives as "ARG_SERIALIZABLE" and is turned into a calendar list by PeccancyService;
 * tapping a day hands that day's slots to this screen. A dialog then picks one slot into
 * storeAndDateEntity. The done menu item checks the two summary text views and returns the chosen
 * slot under "ARG_SERIALIZABLE" with RESULT_OK.
 */
package com.zaltarix.zaltarix.activity.personal.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.base.BaseTimeSelectAdapter;
import com.zaltarix.zaltarix.model.LicenceAppointmentsTimeEntity;
import com.zaltarix.zaltarix.service.PeccancyService_;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;

import java.text.MessageFormat;
import java.util.List;

public class LicenceAppointmentsTimeSelectActivity extends BaseActivity {

	private RecyclerView recyclerView;
	private TextView mm_dd_week_tv;
	private TextView hh_mm_tv;
	private TextView hh_mm_select_tv;
	/**
	 * Slots of the day last tapped in the calendar; null until a day is tapped, so the hour dialog
	 * does nothing before that.
	 */
	private List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity> storeAndDateEntities;
	/**
	 * Chosen slot returned by done(); it is cleared whenever a new day is tapped.
	 */
	private LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity storeAndDateEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_licence_appointments_time_select);

		initToolbar();

		recyclerView = findViewById(R.id.recyclerView);
		mm_dd_week_tv = findViewById(R.id.mm_dd_week_tv);
		hh_mm_tv = findViewById(R.id.hh_mm_tv);
		hh_mm_select_tv = findViewById(R.id.hh_mm_select_tv);

		initData();

	}

	private void initData(){
		setAdapter((LicenceAppointmentsTimeEntity.ResultEntity) getIntent().getSerializableExtra("ARG_SERIALIZABLE"));

		storeAndDateEntity = (LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity) getIntent().getSerializableExtra("ARG_SELECTED_SERIALIZABLE");

		// Restoring fills hh_mm_tv, so done() works without re-picking. storeAndDateEntities stays
		// null, though, so the hour dialog needs a day tap first.
		if(storeAndDateEntity != null){
			setText(storeAndDateEntity,true);
		}
	}

	private void setAdapter(  LicenceAppointmentsTimeEntity.ResultEntity resultEntity) {

		PeccancyService_ peccancyService = PeccancyService_.getInstance_(this);
		List list = peccancyService.generateDataLicenceAppointmentsCalendar(resultEntity);
		// A null list leaves the calendar without an adapter.
		if (list == null) {
			return;
		}

		// The callback previews the day's first slot with isSelected false, which blanks hh_mm_tv
		// and drops the selection so done() blocks until an hour is chosen. It reads index 0, so
		// it expects a non-empty list.
		BaseTimeSelectAdapter baseMonthAdapter = new BaseTimeSelectAdapter(list, storeAndDateEntities -> {

			this.storeAndDateEntities = storeAndDateEntities;
			setText(storeAndDateEntities.get(0), false);

			storeAndDateEntity = null;

		});

		recyclerView.setAdapter(baseMonthAdapter);

	}

	private void setText(LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity storeAndDateEntity,boolean isSelected) {
		String expected_take_at = storeAndDateEntity.getExpected_take_at();
		// The date parse can throw, and the format arguments are built before setText runs. A bad
		// start string therefore leaves all three texts unchanged and only prints the stack trace.
		try {
			mm_dd_week_tv.setText(MessageFormat.format("{0} {1}", expected_take_at, TimeUtils.getDateDes(TimeUtils.dfYearMonthDayHourMinute.parse(expected_take_at))));

			String hourMinute1 = TimeUtils.getHourMinuteFromYearMonthDayHourMinute(expected_take_at);
			String hourMinute2 = TimeUtils.getHourMinuteFromYearMonthDayHourMinute(storeAndDateEntity.getExpected_take_at_end());

			hh_mm_select_tv.setText(MessageFormat.format("{0} - {1}", hourMinute1, hourMinute2));

			// hh_mm_tv is the text done() checks, so only a confirmed slot fills it.
			if(isSelected){
				hh_mm_tv.setText(MessageFormat.format("{0} - {1}", hourMinute1, hourMinute2));
			}else {
				hh_mm_tv.setText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onClickHourSelect(View view) {
		if (ListUtils.isEmpty(storeAndDateEntities)) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Labels are built in list order, so the dialog's which index maps straight back to
		// storeAndDateEntities.
		String[] timeItems = new String[storeAndDateEntities.size()];

		for (int i = 0; i < storeAndDateEntities.size(); i++) {
			LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity storeAndDateEntity = storeAndDateEntities.get(i);

			String hourMinute1 = TimeUtils.getHourMinuteFromYearMonthDayHourMinute(storeAndDateEntity.getExpected_take_at());
			String hourMinute2 = TimeUtils.getHourMinuteFromYearMonthDayHourMinute(storeAndDateEntity.getExpected_take_at_end());

			timeItems[i] = hourMinute1+ " - "+hourMinute2;
		}

		// Picking an item updates both time texts and the chosen slot together.
		builder.setItems(timeItems, (dialog, which) -> {
			hh_mm_select_tv.setText(timeItems[which]);
			hh_mm_tv.setText(timeItems[which]);
			storeAndDateEntity = storeAndDateEntities.get(which);
		}).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_done, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.action_done) {
			done();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	private void done() {
		// Validation reads the text views, not the field, because the texts are blank exactly when
		// a day or a confirmed slot is missing.
		if (TextUtils.isEmpty(mm_dd_week_tv.getText())) {
			toast("请选择日期");
			return;
		}
		if (TextUtils.isEmpty(hh_mm_tv.getText())) {
			toast("请选择时间段");
			return;
		}

		Intent intent = new Intent();
		intent.putExtra("ARG_SERIALIZABLE",storeAndDateEntity);
		setResult(RESULT_OK,intent);
		finish();
	}


}
