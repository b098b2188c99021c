/*
 * Drives the hotel search screen: on start it loads the renting city and base data and shows a
 * progress dialog until base data or ads arrive. Base data sets default check-in and check-out
 * days a configured number of days ahead, and each city that is set pulls that city's hotel ads
 * into the banner. City and date changes from other screens arrive as EventBus events in the two
 * onEventMainThread methods, which update mCity or the two calendars. Submitting checks the shown
 * city, login and the ID number, then confirms the cached city offers hotels before opening
 * HotelListActivity_ with the chosen dates and name.
 */
package com.zaltarix.zaltarix.activity.hotel;

import android.content.Intent;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.activity.personal.LoginActivity_;
import com.zaltarix.zaltarix.activity.personal.profile.EditProfileActivity_;
import com.zaltarix.zaltarix.activity.renting.SelectCityActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.event.FinishSelectDateTimeEvent;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.HasCityHotels;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.StoreBookingTime;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.CityService;
import com.zaltarix.zaltarix.service.GuangGaoService;
import com.zaltarix.zaltarix.service.HotelService;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.service.PersonalCenterService;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;
import com.rey.material.widget.Button;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@EActivity(R.layout.hotel_rent_view)
public class HotelRentActivity extends SwipeBackActivity {
    @StringRes
    String sharedElement1;
    @ViewById
    Button submit;
    @ViewById
    PercentLinearLayout selectDateTimeLayout;
    @ViewById
    SimpleImageBanner banner;
    @ViewById
    EditText hotel_name_tv;
    @ViewById
    TextView curCityTake, expectedTakeAt1, expectedReturnAt1;
    @ViewById
    TextView expectedTakeAt2, expectedReturnAt2;
    @ViewById
    TextView rentingData;

    @Bean
    CityDao cityDao;
    @Bean
    public GuangGaoService guangGaoService;
    @Bean
    HotelService hotelService;
    @Bean
    BaseDataService baseDataService;
    @Bean
    CityService cityService;
    @Bean
    LoginService loginService;
    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    BaseService baseService;

    /**
     * Both calendars start at the current instant and are replaced by initBaseData defaults or by
     * dates chosen on the picker screen; they become the check-in and check-out dates sent to the
     * hotel list.
     */
    Calendar mTakeCalendar = Calendar.getInstance();
    Calendar mReturnCalendar = Calendar.getInstance();
    /**
     * Null until a city arrives from the service, the location cache or a selection event;
     * selectDateTimeLayout will not proceed while it is null.
     */
    City mCity;


    @AfterViews
    void afterViews() {
        // 显示进度框
        showProgressDialog();
        // 获得基本数据
        addSubscription(cityService.getCityForRenting(this::initCity));
        // The two requests run independently, so initCity and initBaseData may arrive in either
        // order; the dialog is dismissed by initBaseData or initGuangGao, whichever finishes
        // first.
        addSubscription(baseDataService.getBaseData(this::initBaseData));
    }

    public void initBaseData(BaseData baseData) {
        // Example: with hotel_advance_day 2 and the current time 15:30 on the 10th, check-in
        // becomes the 12th at 00:00 and check-out the 13th at 00:00, a one-day stay.
        int advance_day = baseData.getResult().getHotel_advance_day();
        // 取车

        mTakeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mTakeCalendar.set(Calendar.SECOND, 0);
        mTakeCalendar.set(Calendar.MINUTE, 0);
        mTakeCalendar.set(Calendar.MILLISECOND, 0);
        mTakeCalendar.add(Calendar.DAY_OF_MONTH, advance_day);
        setTakeTime(mTakeCalendar);

        // 还车
        mReturnCalendar.add(Calendar.DAY_OF_MONTH, advance_day + 1);
        mReturnCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mReturnCalendar.set(Calendar.SECOND, 0);
        mReturnCalendar.set(Calendar.MINUTE, 0);
        mReturnCalendar.set(Calendar.MILLISECOND, 0);
        setReturnTime(mReturnCalendar);
        // 租赁天数
        setRentingData("1");

        // 释放进度框
        dismissProgressDialog();
    }

    /**
     * 设置取车时间
     *
     * @param calendar
     */
    void setTakeTime(Calendar calendar) {
        // Keeps the passed Calendar itself rather than a copy, so later changes made by the caller
        // show up in the stored date.
        mTakeCalendar = calendar;
        expectedTakeAt1.setText(TimeUtils.dfMonthDay.format(mTakeCalendar.getTime()));
        expectedTakeAt2.setText(TimeUtils.getDateDes(mTakeCalendar));
    }

    /**
     * 设置还车时间
     *
     * @param calendar
     */
    void setReturnTime(Calendar calendar) {
        mReturnCalendar = calendar;
        expectedReturnAt1.setText(TimeUtils.dfMonthDay.format(mReturnCalendar.getTime()));
        expectedReturnAt2.setText(TimeUtils.getDateDes(mReturnCalendar));
    }

    /**
     * 租赁天数
     *
     * @param rentingDate
     */
    private void setRentingData(String rentingDate) {
        // Appends the day unit to the count, so "1" shows as 1 followed by the unit.
        rentingData.setText(rentingDate + "天");
    }

    /**
     * 初始化城市
     *
     * @param city
     */
    public void initCity(City city) {
        mCity = city;
        curCityTake.setText(city.getArea());
        // 获得广告
        addSubscription(guangGaoService.getAll(mCity.getId(), this::initGuangGao));
    }

    public void initGuangGao(GuangGao guangGao) {
        dismissProgressDialog();
        List<GuangGao.ResultEntity> showAdList = new ArrayList<>();
        for (GuangGao.ResultEntity resultEntity : guangGao.getResult()) {
            // Only ads whose page type is propaganda and whose group is hotel are kept.
            if ("propaganda".equals(resultEntity.getPage_type()) &&
                    "hotel".equals(resultEntity.getGroup())) {
                showAdList.add(resultEntity);
            }
        }

        // With no matching ads the banner is hidden; with exactly one, auto-scroll is turned off
        // so a single slide does not cycle.
        if (showAdList.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            if (showAdList.size() == 1) {
                banner.setAutoScrollEnable(false);
            }
            banner.setSource(showAdList).startScroll();
            banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes the filtered list, which is the same list given to the
                    // banner as its source.
                    guangGaoService.onClick(activity, showAdList.get(position));
                }
            });
        }
    }

    /**
     * 选择取车城市
     */
    @Click
    void curCityTake() {
        SelectCityActivity.startActivity(activity, 6);
    }

    /**
     * 定位当前城市
     */
    @Click
    void locCity() {
        // Reads the city stored under the current-location key; if nothing is cached the user only
        // gets an error toast and the city stays unchanged.
        City city = baseService.getDataFromCache(cityDao, cityDao.MY_CUR_KEY, City.class);
        if (city != null) {
            mCity = city;
            curCityTake.setText(city.getArea());
            // Posts the city with event number 0 so City subscribers on the default bus learn of
            // the change.
            EventBus.getDefault().post(city.setEventNumber(0));
        } else {
            ToastUtils.showShort("定位出错,请稍后再试.");
        }
    }

    /**
     * 选择城市事件处理
     *
     * @param city
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(City city) {
        // Caches the city before applying it because goToHotelListActivity reads the city from
        // this cache rather than from mCity.
        baseService.saveToCache(cityDao, city);
        initCity(city);
    }

    /**
     * 选择租车时间
     */
    @Click
    void selectDateTimeLayout() {
        try {
            // Booking days are fetched per city, so without a city the city field shakes and no
            // request is made.
            if (mCity == null) {
                YoYo.with(Techniques.Shake).duration(700).playOn(curCityTake);
                ToastUtils.showLong("请先选择城市");
                return;
            }

            showProgressDialog();

            addSubscription(hotelService.getCityHotelBookingDays(mCity.getId(), new Action1<StoreBookingTime>() {
                @Override
                public void call(StoreBookingTime storeBookingTime) {
                    dismissProgressDialog();
                    // The picker opens only when the city has at least one bookable date; a null
                    // reply or an empty date list shows a toast instead.
                    if (storeBookingTime != null && storeBookingTime.getResult() != null
                            && !ListUtils.isEmpty(storeBookingTime.getResult().getDates())) {
                        // Passes the current calendars so the picker starts from the dates already
                        // shown.
                        Intent intent = HotelSelectTimeActivity.getIntent(activity, storeBookingTime, mTakeCalendar, mReturnCalendar);
                        if (Build.VERSION.SDK_INT >= 21) {
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, rentingData, sharedElement1);
                            ActivityCompat.startActivity(activity, intent, options.toBundle());
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        toast("抱歉，该城市暂无时间可选");
                    }
                }
            }));
        } catch (Exception e) {
            // Only exceptions thrown while setting up the request are caught here, not those
            // raised later inside the callback.
            e.printStackTrace();
        }
    }

    /**
     * 提交
     */
    @Click
    void submit(){
        // Checks the displayed city text, not mCity, so any non-blank label passes.
        if (StringUtils.isBlank(curCityTake.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(curCityTake);
            ToastUtils.showLong("请选择城市");
            return;
        }

        if (!loginService.isLogin()) {
            ToastUtils.showShort(R.string.comLoginFirst);
            // When not logged in, the login screen opens and this submission ends; the user has to
            // tap submit again afterwards.
            LoginActivity_.startActivity(this, false);
            return;
        }

        // The local ID check avoids a network call; only when it is blank is the profile refreshed
        // from the server and checked again.
        if (loginService.isIdNumberNotBlank()) {
            goToHotelListActivity();
        } else {
            showProgressDialog();
            addSubscription(personalCenterService.updatePersonalInfoToUser(new Action1<PersonalCenter>() {
                @Override
                public void call(PersonalCenter personalCenter) {
                    dismissProgressDialog();
                    if (StringUtils.isBlank(personalCenter.getResult().getId_number())) {
                        // 跳入个人信息页面填写信息
                        ToastUtils.showShort(R.string.orderDetailInvaildId);
                        // Sends the user to fill in the ID number; the search does not resume on
                        // its own.
                        startActivity(EditProfileActivity_.class);
                    } else {
                        goToHotelListActivity();
                    }
                }
            }));
        }
    }

    /**
     * 获得信息，跳转到下一个页面
     */
    public void goToHotelListActivity() {
        showProgressDialog();

        // Uses the cached city; with none cached an empty id is sent.
        City city = baseService.getDataFromCache(cityDao);
        String cityId = city == null ? "" : city.getId();

        addSubscription(hotelService.hasCityHotels(cityId, new Action1<HasCityHotels>() {
            @Override
            public void call(HasCityHotels hasCityHotels) {
                // Dates are formatted as year-month-day and the hotel name is trimmed before being
                // passed on.
                if (hasCityHotels.isResult())
                    HotelListActivity_.intent(activity)
                            .check_in(TimeUtils.dfYearMonthDay.format(mTakeCalendar.getTime()))
                            .check_out(TimeUtils.dfYearMonthDay.format(mReturnCalendar.getTime()))
                            .hotel_name(hotel_name_tv.getText().toString().trim())
                            .isNeedCarInfo(false)
                            .start();
                else
                    ToastUtils.showShort("当前城市暂未开通酒店业务，敬请期待");
                // The dialog is dismissed whichever way the check goes.
                dismissProgressDialog();
            }
        }));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSelectDateTimeEvent event) {
        setTakeTime(event.getTakeDateTime());
        setReturnTime(event.getReturnDateTime());
        setRentingData(event.getRentingData());
    }
}
