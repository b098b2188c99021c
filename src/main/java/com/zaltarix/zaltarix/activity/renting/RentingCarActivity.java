/*
 * Drives the car-rental setup screen, where the user picks a pick-up and return city, store and
 * time before going on to choose a car type. On first layout, afterViews sets default or passed-in
 * times. It then fills both sides either from four intent extras or from a server chain: renting
 * city, then that city's recommended store. Each init and set method keeps the choice in a field,
 * shows it in a TextView and writes it to the cache through baseService. EventBus handlers apply
 * results from the selector screens. Click handlers treat a non-blank label as the sign that a
 * step is done.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zaltarix.zaltarix.Cache;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.activity.hitchhiking.SelectStoreActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity_;
import com.zaltarix.zaltarix.activity.store.searchstore.SearchStoreActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.event.FinishSelectDateTimeEvent;
import com.zaltarix.zaltarix.event.ReturnCityEvent;
import com.zaltarix.zaltarix.event.ReturnStoreEvent;
import com.zaltarix.zaltarix.model.Area;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.CityList;
import com.zaltarix.zaltarix.model.ComputeReturnTime;
import com.zaltarix.zaltarix.model.LocStoreList;
import com.zaltarix.zaltarix.model.NightServiceFeeAndDiffStoreFeeEntity;
import com.zaltarix.zaltarix.model.ReturnArea;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.CityService;
import com.zaltarix.zaltarix.service.ComputeReturnTimeService;
import com.zaltarix.zaltarix.service.LocStoreService;
import com.zaltarix.zaltarix.service.StoreService;
import com.zaltarix.zaltarix.umeng.CountEvent;
import com.zaltarix.zaltarix.utils.ActivityCollector;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ExceptionUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.rey.material.widget.Button;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Selections live in two places: the m-prefixed fields hold the chosen objects, while the label
 * texts act as the completion flags that the click and event handlers test. Clearing a label
 * therefore marks that step as unchosen even while its field still holds an object.
 */
@EActivity(R.layout.renting_car_view)
public class RentingCarActivity extends SwipeBackActivity {
    @ViewById
    TextView take_city_tv, take_store_tv, return_city_tv, return_store_tv;
    /**
     * expectedTakeAt1 and expectedReturnAt1 show month and day, and the matching 2 labels show a
     * day description plus hour and minute. rentingData shows the lease length and is also the
     * shared element in both screen transitions.
     */
    @ViewById
    TextView expectedTakeAt1, expectedTakeAt2, expectedReturnAt1, expectedReturnAt2, rentingData;
    @ViewById
    LinearLayout selectDateTimeLayout;
    @ViewById
    Button submit;
    /**
     * afterViews uses these only when all four city and store extras are non-null; with any one
     * missing, the whole set is ignored and the server lookup runs instead.
     */
    @Extra
    Store takeStoreExtra, returnStoreExtra;
    @Extra
    City takeCityExtra, returnCityExtra;
    /**
     * Expected in the dfYearMonthDayHourMinute format; a blank value selects the default time.
     */
    @Extra
    String takeAtTime, returnAtTime;

    /**
     * sharedElement1 is the transition name that pairs with the rentingData view.
     */
    @StringRes
    String sharedElement1, rentingCarSelectStoreFirst;

    @Bean
    LocStoreService locStoreService;
    @Bean
    CityService cityService;
    @Bean
    BaseService baseService;
    @Bean
    ComputeReturnTimeService computeReturnTimeService;
    @Bean
    StoreService storeService;
    @Bean
    PreferenceDao preferenceDao;
    @Bean
    StoreDao storeDao;
    @Bean
    CityDao cityDao;
    @Bean
    Cache cache;
    @ViewById
    TextView night_service_fee_tv;
    @ViewById
    TextView diff_store_notice_tv;
    @ViewById
    View warning_ll;
    /**
     * Null until a store is chosen; the fee lookup in onResume returns early while either store is
     * null.
     */
    Store mTakeStore;
    Store mReturnStore;
    /**
     * Replaced whole by setTakeTime and setReturnTime, and compared by initTakeStore to decide
     * whether the lease needs a server request.
     */
    Calendar mTakeCalendar;
    Calendar mReturnCalendar;
    City mTakeCity;


    City mReturnCity;
    @Bean
    CountEvent countEvent;

    /**
     * setIntent keeps later getIntent calls on the newest intent. With FROM_ORDERD_DETAIL set,
     * only the two store labels are cleared, so the store-dependent actions ask for stores again.
     * Otherwise the full setup reruns.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null && intent.getBooleanExtra("FROM_ORDERD_DETAIL", false)) {
            take_store_tv.setText("");
            return_store_tv.setText("");
        } else {
            afterViews();
        }

    }

    @AfterViews
    void afterViews() {

        // New calendars on every run, so a rerun from onNewIntent rebuilds the defaults from the
        // current time.
        mTakeCalendar = Calendar.getInstance();
        mReturnCalendar = Calendar.getInstance();
        // Default pick-up is tomorrow at exactly 10:00:00.000. For example, a call on the 5th at
        // 15:30 gives the 6th at 10:00. Zeroing the minutes, seconds and milliseconds keeps the
        // formatted string and the day-gap comparison exact.
        if (StringUtils.isBlank(takeAtTime)) {
            mTakeCalendar.add(Calendar.DAY_OF_MONTH, 1);
            mTakeCalendar.set(Calendar.HOUR_OF_DAY, 10);
            mTakeCalendar.set(Calendar.SECOND, 0);
            mTakeCalendar.set(Calendar.MINUTE, 0);
            mTakeCalendar.set(Calendar.MILLISECOND, 0);
        } else {
            // On a parse failure the error is reported and the calendar keeps the current time.
            try {
                mTakeCalendar.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(takeAtTime));
            } catch (Exception e) {
                ExceptionUtils.printAndUpload(e, this);
            }
        }
        // Both times must be set before any store init, because initTakeStore reads both calendars
        // and the cached time strings.
        setTakeTime(mTakeCalendar);
        if (StringUtils.isBlank(returnAtTime)) {
            // Default return is three days out at 10:00, two days after the default pick-up. For
            // example, called on the 5th it gives pick-up on the 6th and return on the 8th, so
            // initTakeStore takes its local two-day path.
            mReturnCalendar.add(Calendar.DAY_OF_MONTH, 3);
            mReturnCalendar.set(Calendar.HOUR_OF_DAY, 10);
            mReturnCalendar.set(Calendar.SECOND, 0);
            mReturnCalendar.set(Calendar.MINUTE, 0);
            mReturnCalendar.set(Calendar.MILLISECOND, 0);
        } else {
            try {
                mReturnCalendar.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(returnAtTime));
            } catch (Exception e) {
                ExceptionUtils.printAndUpload(e, this);
            }
        }
        setReturnTime(mReturnCalendar);
        if (takeCityExtra != null && returnCityExtra != null && takeStoreExtra != null && returnStoreExtra != null) {
            initTakeCity(takeCityExtra);
            initReturnCity(returnCityExtra);
            initTakeStore(takeStoreExtra);
            initReturnStore(returnStoreExtra);
        } else {
            // Opens the chain getCityForRenting, then initCity, then getRecommendStore, then
            // initRecommendStore; the dialog is dismissed only at the end of that chain.
            showProgressDialog();
            this.addSubscription(cityService.getCityForRenting(this::initCity));


        }

        countEvent.rentMain();
    }


    /**
     * Keeps the given calendar by reference and refreshes both labels. It also caches the
     * formatted time under TAKE_AT_TIME, which initTakeStore later sends to the lease computation.
     */
    void setTakeTime(Calendar calendar) {
        mTakeCalendar = calendar;
        expectedTakeAt1.setText(TimeUtils.dfMonthDay.format(mTakeCalendar.getTime()));
        expectedTakeAt2.setText(TimeUtils.getDateDes(mTakeCalendar) + " " + TimeUtils.dfHourMinute.format(mTakeCalendar.getTime()));
        baseService.saveToCache(preferenceDao, preferenceDao.TAKE_AT_TIME, TimeUtils.dfYearMonthDayHourMinute.format(mTakeCalendar.getTime()));
    }

    /**
     * The return-side counterpart of setTakeTime, cached under RETURN_AT_TIME.
     */
    void setReturnTime(Calendar calendar) {
        mReturnCalendar = calendar;
        expectedReturnAt1.setText(TimeUtils.dfMonthDay.format(mReturnCalendar.getTime()));
        expectedReturnAt2.setText(TimeUtils.getDateDes(mReturnCalendar) + " " + TimeUtils.dfHourMinute.format(mReturnCalendar.getTime()));
        baseService.saveToCache(preferenceDao, preferenceDao.RETURN_AT_TIME, TimeUtils.dfYearMonthDayHourMinute.format(mReturnCalendar.getTime()));
    }

    /**
     * Second step of the startup chain; only the city id is used, to fetch that city's recommended
     * store.
     */
    public void initCity(City city) {
        this.addSubscription(locStoreService.getRecommendStore(city.getId(), this::initRecommendStore));
    }

    /**
     * Builds a City and a Store from the recommendation and applies each to both sides, so a fresh
     * selection starts with return at the pick-up store. The city name goes into the area field,
     * which the labels show and which onEventMainThread(City) compares against.
     */
    public void initRecommendStore(LocStoreList.ResultEntity.Recommend store) {

        dismissProgressDialog();

        City villageCity = new City();
        villageCity.setId(store.getCity_id());
        villageCity.setArea(store.getCity_name());
        initTakeCity(villageCity);
        initReturnCity(villageCity);

        // Copied field by field because the init methods and the cache take the Store model, not
        // the recommendation type.
        Store s = new Store();
        s.setId(store.getId());
        s.setName(store.getName());
        s.setTel(store.getTel());
        s.setCoordinate(store.getCoordinate());
        s.setAddress(store.getAddress());
        s.setCity_id(store.getCity_id());
        s.setCity(store.getCity_name());
        s.setLng(store.getLng());
        s.setLat(store.getLat());
        s.setOpen_time(store.getOpen_time());
        s.setClose_time(store.getClose_time());
        s.setBooking_end_time(store.getBooking_end_time());
        s.setBooking_start_time(store.getBooking_start_time());
        s.setParent_id(store.getParent_id());
        s.setStore_type(store.getStore_type());
        initTakeStore(s);
        initReturnStore(s);
    }


    /**
     * Cached with no key, while initReturnCity uses RETURN_KEY, so the two sides occupy separate
     * cache entries.
     */
    private void initTakeCity(City city) {

        mTakeCity = city;
        take_city_tv.setText(city.getArea());
        baseService.saveToCache(cityDao, city);

    }

    private void initReturnCity(City city) {

        mReturnCity = city;
        return_city_tv.setText(city.getArea());
        baseService.saveToCache(cityDao, cityDao.RETURN_KEY, city);

    }


    /**
     * Sets the lease length. When the calendars are exactly two days apart, "2" is shown with no
     * request. Otherwise the server computes the lease from this store's id and the cached time
     * strings, not the calendars, and the reply arrives in initComputeReturnTime.
     */
    public void initTakeStore(Store takeStore) {
        mTakeStore = takeStore;
        take_store_tv.setText(takeStore.getName());
        baseService.saveToCache(storeDao, mTakeStore);

        if (TimeUtils.getBetweenDay(mTakeCalendar, mReturnCalendar) == 2) {
            setRentingData("2");
        } else {
            showProgressDialog();
            this.addSubscription(computeReturnTimeService.computeReturnTime(mTakeStore.getId(), baseService.getDataFromCache(preferenceDao, preferenceDao.TAKE_AT_TIME, String.class), baseService.getDataFromCache(preferenceDao, preferenceDao.RETURN_AT_TIME, String.class), this::initComputeReturnTime));

        }


    }

    /**
     * Dismissal comes first inside the try, so the dialog closes even when the result or lease is
     * missing. Such a failure is only logged, and the previous lease label stays.
     */
    public void initComputeReturnTime(ComputeReturnTime computeReturnTime) {

        try {
            dismissProgressDialog();
            setRentingData(NumberUtils.trimNumber(computeReturnTime.getResult().getLease()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The label gets the day unit appended, while the cache keeps the bare number.
     */
    private void setRentingData(String s) {
        rentingData.setText(s + "天");
        baseService.saveToCache(preferenceDao, preferenceDao.RENTING_DATA, s);
    }

    /**
     * Cached under RETURN_STORE, apart from the pick-up store entry.
     */
    public void initReturnStore(Store returnStore) {

        mReturnStore = returnStore;
        return_store_tv.setText(returnStore.getName());
        baseService.saveToCache(storeDao, storeDao.RETURN_STORE, returnStore);

    }

    /**
     * Pick-up city chosen in the selector. Nothing happens when its area matches the current
     * label, so reselecting a city keeps both stores. A new city loads its recommended store,
     * which resets both sides.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(City city) {
        if (!StringUtils.equals(city.getArea(), take_city_tv.getText().toString())) {
            showProgressDialog();
            this.addSubscription(locStoreService.getRecommendStore(city.getId(), this::initRecommendStore));
        }

    }

    /**
     * Handles a return-city choice. The return store is looked up only when the pick-up city,
     * return city and pick-up store labels are all filled. The query sends both city ids, the
     * pick-up store id and the pick-up time, and its reply goes to autoInitReturnStore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReturnCityEvent event) {
        if (!StringUtils.equals(event.getCity().getArea(), return_city_tv.getText().toString())) {
            initReturnCity(event.getCity());

            if (StringUtils.isNotBlank(take_city_tv.getText().toString()) && StringUtils.isNotBlank(return_city_tv.getText().toString()) && StringUtils.isNotBlank(take_store_tv.getText().toString())) {
                showProgressDialog();
                this.addSubscription(storeService.getReturnArea(mTakeCity.getId(), mReturnCity.getId(), mTakeStore.getId(), formatTime(mTakeCalendar), this::autoInitReturnStore));
            }
        }

    }

    /**
     * Takes the first store of the first area of the first city. A null or empty list at any level
     * throws, and the catch clears the return store label, so submit and time selection then ask
     * for a return store.
     */
    public void autoInitReturnStore(ReturnArea store) {
        dismissProgressDialog();
        try {
            initReturnStore(store.getResult().getCities().get(0).getAreas().get(0).getStores().get(0));
        } catch (Exception e) {
            e.printStackTrace();
            return_store_tv.setText("");
        }
    }

    /**
     * Choosing a pick-up store also resets the return store to that same store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Store takeStore) {
        initTakeStore(takeStore);
        initReturnStore(takeStore);


    }


    /**
     * Checks by area name whether the current return city appears in the given list. If it does,
     * the return areas are fetched again to check the return store. If not, return falls back to
     * the pick-up city and store. Any exception, such as a null result or null mReturnCity, clears
     * both return labels.
     */
    public void autoInitReturnCity(CityList cityList) {
        dismissProgressDialog();
        try {
            boolean isContain = false;
            for (City city : cityList.getResult()) {
                if (mReturnCity.getArea().equals(city.getArea())) {
                    isContain = true;
                    break;
                }
            }
            if (isContain) {

                showProgressDialog();
                this.addSubscription(storeService.getReturnArea(mTakeCity.getId(), mReturnCity.getId(), mTakeStore.getId(), formatTime(mTakeCalendar), this::autoInitReturnStoreCon));

            } else {
                initReturnCity(mTakeCity);
                initReturnStore(mTakeStore);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return_city_tv.setText("");
            return_store_tv.setText("");
        }
    }

    /**
     * Keeps the current return store when its id appears among the first city's first area's
     * stores. Otherwise it switches to the first store there. mReturnStore and its id must be
     * non-null, or the catch clears the label.
     */
    public void autoInitReturnStoreCon(ReturnArea store) {
        dismissProgressDialog();
        try {
            boolean isContain = false;
            for (Store s : store.getResult().getCities().get(0).getAreas().get(0).getStores()) {
                if (mReturnStore.getId().equals(s.getId())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                initReturnStore(store.getResult().getCities().get(0).getAreas().get(0).getStores().get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return_store_tv.setText("");
        }

    }

    /**
     * A return store picked directly in its selector replaces the current one with no further
     * checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReturnStoreEvent event) {
        initReturnStore(event.getStore());
    }

    @Click
    void take_city_tv() {
        SelectCityActivity.startActivity(activity, 8);
    }

    /**
     * The return-city selector needs the pick-up store id and pick-up time, so a pick-up store
     * must be chosen first.
     */
    @Click
    void return_city_tv() {
        if (StringUtils.isBlank(take_store_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_store_tv);
            toast("请先选择取车门店");
            return;
        }
        SelectCityActivity.startActivity(activity, 1, mTakeStore.getId(), formatTime(mTakeCalendar));
    }

    /**
     * Same format as the cached time strings, so server calls receive times in one consistent
     * form.
     */
    public String formatTime(Calendar calendar) {
        return TimeUtils.dfYearMonthDayHourMinute.format(calendar.getTime());
    }

    /**
     * Store search is scoped to mTakeCity, so a pick-up city must be chosen first.
     */
    @Click
    void take_store_tv() {
        if (StringUtils.isBlank(take_city_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_city_tv);
            ToastUtils.showLong("请先选择取车城市");
            return;
        }
        SearchStoreActivity.startActivity(activity, 1, mTakeCity).start();
    }

    /**
     * Checks run in order, and only the first missing step is shaken and reported. The selector
     * then gets both city ids, the pick-up store id and the pick-up time.
     */
    @Click
    void return_store_tv() {
        if (StringUtils.isBlank(take_city_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_city_tv);
            ToastUtils.showLong("请先选择取车城市");
            return;
        }
        if (StringUtils.isBlank(return_city_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(return_city_tv);
            ToastUtils.showLong("请先选择还车城市");
            return;
        }

        if (StringUtils.isBlank(take_store_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_store_tv);
            ToastUtils.showLong("请先选择取车门店");
            return;
        }
        SelectStoreActivity.startActivity(activity, 2, mTakeCity.getId(), mReturnCity.getId(), mTakeStore.getId(), formatTime(mTakeCalendar));

    }

    /**
     * Both stores are required because the time screen receives both calendars and both store ids.
     * On API 21 and later it opens with a shared-element transition on rentingData; older versions
     * start it plainly. Any exception is only logged.
     */
    @Click
    void selectDateTimeLayout() {

        try {
            if (StringUtils.isBlank(take_store_tv.getText().toString())) {
                YoYo.with(Techniques.Shake).duration(700).playOn(take_store_tv);
                ToastUtils.showLong("请先选择取车门店");
                return;
            }

            if (StringUtils.isBlank(return_store_tv.getText().toString())) {
                YoYo.with(Techniques.Shake).duration(700).playOn(return_store_tv);
                ToastUtils.showLong("请先选择还车门店");
                return;
            }
            Intent intent = RentSelectTimeActivity.getIntent(activity, mTakeCalendar, mReturnCalendar, mTakeStore.getId(), mReturnStore.getId());

            if (Build.VERSION.SDK_INT >= 21) {
                ActivityOptionsCompat compat = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(activity, rentingData, sharedElement1);

                ActivityCompat.startActivity(activity, intent, compat.toBundle());

            } else {
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Results from the time screen. The event's renting data replaces the label directly, with no
     * server recomputation here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSelectDateTimeEvent event) {
        setTakeTime(event.getTakeDateTime());
        setReturnTime(event.getReturnDateTime());
        setRentingData(event.getRentingData());

    }

    /**
     * Checks the four labels in order before moving on. The intent carries no extras, while the
     * set and init methods above have already written every selection and the lease to the cache.
     */
    @Click
    void submit() {

        if (StringUtils.isBlank(take_city_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_city_tv);
            ToastUtils.showLong("请选择取车城市");
            return;
        }
        if (StringUtils.isBlank(return_city_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(return_city_tv);
            ToastUtils.showLong("请选择还车城市");
            return;
        }
        if (StringUtils.isBlank(take_store_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_store_tv);
            ToastUtils.showLong("请选择取车门店");
            return;
        }
        if (StringUtils.isBlank(return_store_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(return_store_tv);
            ToastUtils.showLong("请选择还车门店");
            return;
        }
        Intent intent = SelectCarTypeActivity.getIntent(activity).get();
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityOptionsCompat compat = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(activity, rentingData, sharedElement1);

            ActivityCompat.startActivity(activity, intent, compat.toBundle());

        } else {
            startActivity(intent);
        }

    }


    public static void startActivity(Context context) {
        RentingCarActivity_.intent(context).start();
    }

    /**
     * Supplying all four objects makes afterViews skip the server lookup.
     */
    public static void startActivity(Context context, City takeCity, Store takeStore, City returnCity, Store returnStore) {
        RentingCarActivity_.intent(context)
                .takeCityExtra(takeCity)
                .takeStoreExtra(takeStore)
                .returnCityExtra(returnCity)
                .returnStoreExtra(returnStore)
                .start();
    }

    public static void startActivity(Context context, int flag) {
        RentingCarActivity_.intent(context).flags(flag).start();
    }

    public static RentingCarActivity_.IntentBuilder_ getIntent(Context context) {
        return RentingCarActivity_.intent(context);

    }

    /**
     * When ActivityCollector.backNormal() is false, back opens the main screen with CLEAR_TOP and
     * SINGLE_TOP. That reuses an existing main instance and finishes the activities above it.
     */
    @Override
    public void onBackPressed() {
        if (ActivityCollector.backNormal()) {
            super.onBackPressed();
        } else {
            MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).start();
        }

    }

    /**
     * Runs on every resume, so the fee notice refreshes after coming back from the store or time
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        getNightServiceFeeAndDiffStoreFee();

    }

    /**
     * Asks the server for the different-store and night fees for the current times and store ids,
     * then shows each non-zero fee in its notice. The whole warning block is hidden when neither
     * applies.
     */
    private void getNightServiceFeeAndDiffStoreFee() {
        if (mTakeStore == null || mReturnStore == null) {
            return;
        }

        storeService.getNightServiceFeeAndDiffStoreFee(this, TimeUtils.dfYearMonthDayHourMinute.format(mTakeCalendar.getTime()), TimeUtils.dfYearMonthDayHourMinute.format(mReturnCalendar.getTime()), mTakeStore.getId(), mReturnStore.getId())
                .subscribe(new BaseRx2Observer<NightServiceFeeAndDiffStoreFeeEntity>() {
                    @Override
                    public void onNext(NightServiceFeeAndDiffStoreFeeEntity value) {
                        // A null result hides the whole warning block.
                        NightServiceFeeAndDiffStoreFeeEntity.ResultEntity resultEntity = value.getResult();
                        if (resultEntity == null) {
                            warning_ll.setVisibility(View.GONE);
                            return;
                        }
                        int indexOf;
                        // With both fees zero the block is hidden, so the code below runs only
                        // when at least one fee is non-zero.
                        if (resultEntity.getDiff_store_fee() == 0 && resultEntity.getNight_service_fee() == 0) {
                            warning_ll.setVisibility(View.GONE);
                            return;
                        }
                        if (resultEntity.getDiff_store_fee() != 0) {

                            diff_store_notice_tv.setVisibility(View.VISIBLE);

                            // the notice text holds a "price" placeholder that is replaced by the highlighted fee
                            indexOf = resultEntity.getDiff_store_fee_notice().indexOf("price");
                            if (indexOf == -1) {
                                diff_store_notice_tv.setText(resultEntity.getDiff_store_fee_notice());
                            } else {
                                // Only the first "price" is replaced. For example, with notice
                                // "Extra price due" and trimNumber giving "50", preprice is "Extra
                                // " with length 6, so the highlight covers characters 6 to 8,
                                // exactly "50".
                                String preprice = resultEntity.getDiff_store_fee_notice().substring(0, indexOf);
                                String endprice = resultEntity.getDiff_store_fee_notice().substring(indexOf + "price".length());
                                Spannable spannable = new SpannableString(preprice + NumberUtils.trimNumber(resultEntity.getDiff_store_fee()) + endprice);
                                // The span spans exactly the inserted number; the rest of the
                                // notice keeps the default color.
                                spannable.setSpan(new ForegroundColorSpan(0xFFFB8800), preprice.length(), preprice.length() + NumberUtils.trimNumber(resultEntity.getDiff_store_fee()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                diff_store_notice_tv.setText(spannable);
                            }

                        } else {
                            diff_store_notice_tv.setVisibility(View.GONE);

                        }

                        // Same placeholder rule as the different-store notice, applied to the
                        // night service fee.
                        if (resultEntity.getNight_service_fee() != 0) {
                            night_service_fee_tv.setVisibility(View.VISIBLE);

                            indexOf = resultEntity.getNight_service_notice().indexOf("price");
                            if (indexOf == -1) {
                                night_service_fee_tv.setText(resultEntity.getNight_service_notice());
                            } else {

                                String preprice = resultEntity.getNight_service_notice().substring(0, indexOf);
                                String endprice = resultEntity.getNight_service_notice().substring(indexOf + "price".length());
                                Spannable spannable = new SpannableString(preprice + NumberUtils.trimNumber(resultEntity.getNight_service_fee()) + endprice);
                                spannable.setSpan(new ForegroundColorSpan(0xFFFB8800), preprice.length(), preprice.length() + NumberUtils.trimNumber(resultEntity.getNight_service_fee()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                night_service_fee_tv.setText(spannable);


                            }

                        } else {
                            night_service_fee_tv.setVisibility(View.GONE);

                        }


                        // Shown only after each notice has been set visible or hidden on its own,
                        // so a lone non-zero fee shows just its line.
                        warning_ll.setVisibility(View.VISIBLE);

                    }
                });
    }

}
