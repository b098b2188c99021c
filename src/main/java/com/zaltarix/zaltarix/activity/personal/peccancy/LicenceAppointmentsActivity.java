/*
 * Runs the driving-licence appointment screen for the car id passed as "ARG_ID". It fetches the
 * appointment data, shows the incident time, user name, phone and date range, and loads the tip
 * text. It then lets the user pick a slot through LicenceAppointmentsTimeSelectActivity, read back
 * as an activity result. The returned slot is kept in storeAndDateEntity, which onClickSubmit
 * needs before it posts the booking and opens the success screen.
 */
package com.zaltarix.zaltarix.activity.personal.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.LicenceAppointmentsTimeEntity;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.PeccancyService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.utils.activityresult.ActivityResult;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class LicenceAppointmentsActivity extends BaseActivity {

	/**
	 * The select screen reads this same literal to restore the earlier choice, so the two must
	 * stay equal.
	 */
	public static final String ARG_SELECTED_SERIALIZABLE = "ARG_SELECTED_SERIALIZABLE";
	private TextView time_select_tv;
	/**
	 * Read once in onCreate and reused by onClickSubmit.
	 */
	private String car_id;
	/**
	 * Null until the select screen returns a slot; onClickSubmit refuses to submit while it is
	 * null.
	 */
	private LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity storeAndDateEntity ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_licence_appointments);
		initToolbar();
		time_select_tv = findViewById(R.id.time_select_tv);

		car_id = getIntent().getStringExtra("ARG_ID");
		PeccancyService_.getInstance_(this).getLicenceAppointmentsTime(this, car_id).subscribe(new BaseRx2Observer<LicenceAppointmentsTimeEntity>(this,true) {
			@Override
			public void onNext(LicenceAppointmentsTimeEntity entity) {
				LicenceAppointmentsTimeEntity.ResultEntity resultEntity = entity.getResult();
				// With no result, none of the views are filled and the time selector gets no click
				// handling.
				if(resultEntity==null){
					return;
				}

				((TextView)findViewById(R.id.happen_time_tv)).setText(resultEntity.getPeccancy_happen_time());

				LoginService_ loginService_ = LoginService_.getInstance_(LicenceAppointmentsActivity.this);
				((TextView)findViewById(R.id.name_tv)).setText(loginService_.getUserName());
				((TextView)findViewById(R.id.phone_tv)).setText(loginService_.getPhone());

				// All three helpers need the same result, so they run only after it arrives.
				initFromToDate(resultEntity);
				initTimeSelectTextView(resultEntity);
				getTips(resultEntity.getStore_tel());

			}
		});
	}

	private void getTips(String store_tel) {

		// The tip template's "{store_tel}" placeholder is replaced by the store phone; trimToEmpty
		// turns a null phone into an empty string.
		BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
			@Override
			public void onNext(BaseData entity) {
				((TextView)findViewById(R.id.licence_appointments_tips_tv)).
						setText(StringUtils.replace(entity.getResult().getDriving_license_appointment_tips(), "{store_tel}",StringUtils.trimToEmpty(store_tel)));
			}
		});

	}

	private void initFromToDate(LicenceAppointmentsTimeEntity.ResultEntity resultEntity) {
		Map<String, List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity>> store_and_date = resultEntity.getStore_and_date();
		// An empty map leaves the submit button without being made visible here, and the range
		// text is left unset.
		if(ListUtils.isEmpty(store_and_date)){
			return;
		}
		findViewById(R.id.submit_btm).setVisibility(View.VISIBLE);
		// The range uses the first and last keys in the map's own iteration order. Keys A, B, C
		// give "A 至 C", and a single key gives the same value on both sides.
		Object[] objects = store_and_date.keySet().toArray();

		String fromDate = objects[0].toString();
		String toDate =objects[objects.length-1].toString();
		((TextView)findViewById(R.id.from_to_tv)).setText(MessageFormat.format("{0} 至 {1}",fromDate,toDate));

	}

	private void initTimeSelectTextView(LicenceAppointmentsTimeEntity.ResultEntity resultEntity){

		// Emptiness is checked on every click, so a click with no dates shows a toast and starts
		// no picker.
		RxView.clicks(time_select_tv).filter(o -> {
			if (ListUtils.isEmpty(resultEntity.getStore_and_date())) {
				toast("无可预约日期，请联系门店");
				return false;
			}
			return true;
		}).map(o -> {
			Intent intent = new Intent(this, LicenceAppointmentsTimeSelectActivity.class);
			// The whole result goes to the picker so it can build its calendar, along with the
			// current choice (possibly null) so it can restore it.
			intent.putExtra("ARG_SERIALIZABLE", resultEntity);
			intent.putExtra(ARG_SELECTED_SERIALIZABLE, storeAndDateEntity);
			return intent;
		}).compose(RxUtils.activityResult(this)).
				subscribe(new BaseRx2Observer<ActivityResult>() {
							  @Override
							  public void onNext(ActivityResult activityResult) {
								  // Overwrites any earlier choice with the slot the picker returns
								  // under "ARG_SERIALIZABLE".
								  storeAndDateEntity = (LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity) activityResult.getData().getSerializableExtra("ARG_SERIALIZABLE");

								  // Shows the full start string followed by only the hour and
								  // minute of the end.
								  time_select_tv.setText(MessageFormat.format("{0} - {1}",storeAndDateEntity.getExpected_take_at(), TimeUtils.getHourMinuteFromYearMonthDayHourMinute(storeAndDateEntity.getExpected_take_at_end())));
							  }
						  }
				);
	}

	public void onClickSubmit(View view) {
		if(storeAndDateEntity==null){
			toast("日期或时间段选择不完整");
			return;
		}



		PeccancyService_ peccancyService_ = PeccancyService_.getInstance_(this);
		// Sends the car id, store id and the slot's start and end strings.
		peccancyService_.submitLicenceAppointments(this,car_id,storeAndDateEntity.getStore_id(),storeAndDateEntity.getExpected_take_at(),storeAndDateEntity.getExpected_take_at_end()).
				subscribe(new BaseRx2Observer<BaseEntity>(this,true) {
					@Override
					public void onNext(BaseEntity baseEntity) {

						ToastUtils.showShort("若您无法按时前往门店，请提前24小时与门店联系，逾期您需支付违约金。");

						// The success screen receives the same slot to show its date and times.
						Intent intent = new Intent(LicenceAppointmentsActivity.this,LicenceAppointmentsSuccessActivity.class);
						intent.putExtra("ARG_SERIALIZABLE",storeAndDateEntity);
						startActivity(intent);

						// RESULT_OK is set before finishing so the screen that opened this one
						// learns the booking succeeded.
						setResult(RESULT_OK);
						finish();
					}
				});
	}
}
