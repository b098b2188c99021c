/*
 * Shows other rental periods for a car type whose chosen window is fully booked, and lets the user
 * take one of them. afterViews reads the store, take and return times and car type from cache,
 * writes the notice, and loads periods from the network into the adapter. Submit stays disabled
 * until a SelectOtherReserveTimeEvent arrives. submit then reads the chosen period from the
 * OtherReserveTimeDao cache, overwrites the cached take and return times with it, and posts a
 * ProSubmit event carrying the car type.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.adapter.renting.OtherReserveTimeAdapter;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao;
import com.zaltarix.zaltarix.db.snappydb.dao.OtherReserveTimeDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.event.SelectOtherReserveTimeEvent;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.OtherReserveTimeList;
import com.zaltarix.zaltarix.model.ProSubmit;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.OtherReserveTimeService;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.rey.material.widget.Button;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@EFragment(R.layout.other_time_fragment)
public class OtherTimeFragment extends BaseV4Fragment {

    @Bean
    BaseService baseService;

    @Bean
    StoreDao storeDao;

    @Bean
    PreferenceDao preferenceDao;

    @Bean
    OtherReserveTimeService otherReserveTimeService;

    @Bean
    OtherReserveTimeAdapter adapter;

    @Bean
    CarTypeDao carTypeDao;

    @Bean
    OtherReserveTimeDao otherReserveTimeDao;

    @ViewById
    ListView list;

    @ViewById
    TextView empty;

    @ViewById
    Button submit;

    @ViewById
    TextView memo;

    Store store;

    /**
     * Read in afterViews and kept so that submit can attach the same car type to the ProSubmit
     * event.
     */
    CarTypeEntity carTypeEntity;

    @AfterViews
    void afterViews() {
        store = baseService.getDataFromCache(storeDao);
        // Both dates are strings in the dfYearMonthDayHourMinute pattern. They are reformatted for
        // the notice but passed to the query unchanged.
        String depDate = baseService.getDataFromCache(preferenceDao, preferenceDao.TAKE_AT_TIME, String.class);
        String arrDate = baseService.getDataFromCache(preferenceDao, preferenceDao.RETURN_AT_TIME, String.class);
        carTypeEntity = baseService.getDataFromCache(carTypeDao);
        memo.setText(TimeUtils.getFormatDay(depDate, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfMonthDayHourMinuteCh) + " 至 " + TimeUtils.getFormatDay(arrDate, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfMonthDayHourMinuteCh) + "该租期的" + carTypeEntity.getCategory_name()+" 已租满");
        list.setAdapter(adapter);
        // The progress dialog opens before the subscription and is dismissed inside the callback,
        // so it stays up until the periods arrive.
        showProgressDialog();
        addSubscription(otherReserveTimeService.getAllFromNet(store.getId(), depDate, arrDate, carTypeEntity.getId(), new Action1<List<OtherReserveTimeList.ResultEntity.Period>>() {
            @Override
            public void call(final List<OtherReserveTimeList.ResultEntity.Period> periods) {
                dismissProgressDialog();
                // The empty view is attached only for an empty result, so the list shows the empty
                // text instead of a blank area.
                if (periods.size() > 0) {
                    adapter.replaceAll(periods);
                } else {
                    list.setEmptyView(empty);
                }
            }
        }));
        // This runs right after the request starts, not in the callback, so the button starts
        // disabled whatever the result.
        unableSubmit();
    }

    /**
     * The disabled style and non-clickable state are set together, so the look matches whether
     * taps reach submit().
     */
    public void unableSubmit() {
        submit.applyStyle(R.style.rentCarDisableSubmit);
        submit.setClickable(false);
    }

    public void ableSubmit() {
        submit.applyStyle(R.style.rentCarAbleSubmit);
        submit.setClickable(true);
    }

    /**
     * Any selection event enables submit; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectOtherReserveTimeEvent event) {
        ableSubmit();
    }

    @Click
    void submit() {
        showProgressDialog();
        // The chosen period is read from the OtherReserveTimeDao cache, not from the adapter.
        OtherReserveTimeList.ResultEntity.Period period = baseService.getDataFromCache(otherReserveTimeDao);
        // Overwrites the window that afterViews read, so later readers of TAKE_AT_TIME and
        // RETURN_AT_TIME see the chosen period.
        baseService.saveToCache(preferenceDao, preferenceDao.TAKE_AT_TIME, period.getAdv_begin_time());
        baseService.saveToCache(preferenceDao, preferenceDao.RETURN_AT_TIME, period.getAdv_end_time());
        EventBus.getDefault().post(new ProSubmit().setCarTypeEntity(carTypeEntity));
        dismissProgressDialog();
    }

    // The layout is inflated by the generated subclass from the @EFragment layout.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
