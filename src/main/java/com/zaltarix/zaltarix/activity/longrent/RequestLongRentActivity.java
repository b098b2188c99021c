/*
 * Collects a long-rent request and sends it through LongRentService. The city arrives as a
 * LongRentCityEvent and the car type as a posted CarListEntity, both on the main thread. The
 * rental periods come from base data, and the pick-up date comes from a date picker. Changing to a
 * different city clears the car type because car types are listed per city id. submit_tv checks
 * the fields in a fixed order and submits only when all of them are present.
 */
package com.zaltarix.zaltarix.activity.longrent;

import android.app.DatePickerDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.renting.SelectCityActivity;
import com.zaltarix.zaltarix.event.LongRentCityEvent;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.LongRentCarType;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.LongRentService;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请长租：城市、取车日期、租期、车型和联系人，提交后由客服联系。
 */
@EActivity(R.layout.request_long_rent_view)
public class RequestLongRentActivity extends BaseActivity {

    @ViewById
    TextView city_tv, take_day_tv, tenancy_tv, car_type_tv;
    @ViewById
    EditText enterprise_et, name_et, phone_et;

    @Bean
    BaseDataService baseDataService;
    @Bean
    LongRentService longRentService;

    /**
     * This is set only by the LongRentCityEvent handler; car_type_tv and submit_tv refuse to
     * proceed while it is null.
     */
    City mCity;
    /** yyyy-MM-dd */
    String mTakeDay;
    /** the key of the chosen RentPeriod entry, e.g. one_to_three */
    String mTenancy;
    LongRentCarType.ResultEntity.CarListEntity mCarType;
    /**
     * This is null until base data arrives, and tenancy_tv ignores clicks until then.
     */
    Map<String, String> mRentPeriod;

    @AfterViews
    void afterViews() {
        addSubscription(baseDataService.getBaseData(this::initBaseData));
    }

    public void initBaseData(BaseData baseData) {
        mRentPeriod = baseData.getResult().getRentPeriod();
    }

    @Click
    void city_tv() {
        SelectCityActivity.startActivity(activity, 9);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LongRentCityEvent event) {
        // The city ids are compared with equals, so getId() must be non-null. The first pick also
        // clears the car type, which is harmless because it is still unset.
        if (mCity == null || !mCity.getId().equals(event.getCity().getId())) {
            // The car types are those of a city, so another city needs a new choice.
            mCarType = null;
            car_type_tv.setText("");
        }
        mCity = event.getCity();
        city_tv.setText(mCity.getArea());
    }

    @Click
    void take_day_tv() {
        Calendar today = Calendar.getInstance();
        // DatePicker months start at 0, as Calendar.set's do, so they are passed through
        // unchanged; for example, month 2 and day 5 format as -03-05.
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);
            mTakeDay = TimeUtils.dfYearMonthDay.format(cal.getTime());
            take_day_tv.setText(mTakeDay);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Setting the minimum one second before now keeps today selectable while ruling out past
        // days.
        dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        dialog.show();
    }

    @Click
    void tenancy_tv() {
        if (mRentPeriod == null || mRentPeriod.isEmpty()) {
            return;
        }
        // keySet and values of an unmodified map iterate in matching order, so the dialog index
        // which points to the same entry in both lists.
        final List<String> keys = new ArrayList<>(mRentPeriod.keySet());
        final List<String> names = new ArrayList<>(mRentPeriod.values());
        new AlertDialog.Builder(this).setTitle("租期").setItems(names.toArray(new String[0]), (dialog, which) -> {
            mTenancy = keys.get(which);
            tenancy_tv.setText(names.get(which));
        }).show();
    }

    @Click
    void car_type_tv() {
        // LongRentCarTypeActivity is opened with the city id, so a city must be chosen first.
        if (mCity == null) {
            toast("请先选择城市");
            return;
        }
        LongRentCarTypeActivity.startActivity(activity, mCity.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LongRentCarType.ResultEntity.CarListEntity carType) {
        mCarType = carType;
        car_type_tv.setText(carType.getCategory_name());
    }

    @Click
    void submit_tv() {
        String name = name_et.getText().toString().trim();
        String phone = phone_et.getText().toString().trim();
        // Only the first missing or invalid field is reported. The enterprise name is optional and
        // is sent trimmed, even when empty.
        if (mCity == null) {
            toast("请选择城市");
        } else if (mTakeDay == null) {
            toast("请选择取车日期");
        } else if (mTenancy == null) {
            toast("请选择租期");
        } else if (mCarType == null) {
            toast("请选择车型");
        } else if (StringUtils.isBlank(name)) {
            toast("请输入联系人姓名");
        } else if (NumberUtils.isNotPhoneNumber(phone)) {
            toast(R.string.notPhoneNumber);
        } else {
            addSubscription(longRentService.postLongRent(mCity.getId(), mTakeDay, mTenancy, mCarType.getId(), name,
                    enterprise_et.getText().toString().trim(), phone, requestLongRent -> {
                        toast("提交成功，我们会尽快与您联系");
                        finish();
                    }));
        }
    }
}
