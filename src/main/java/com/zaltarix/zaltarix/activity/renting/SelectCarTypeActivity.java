/*
 * Lets the user browse the car types offered for the cached pickup store and rental period, split
 * into tabs by vehicle type, and pick one to go on to ordering. Setup runs as a chain. afterViews
 * reads the city and stores from cache, and for a logged-in user loads the profile to find an
 * "easy_rent" order channel. initBaseData then builds one CarTypeFragment per tab title, and
 * initTime shows the dates, requests the lease length and loads the car list, which initCarType
 * spreads across the fragments. The period is kept in mTakeAt/mReturnAt and copied to the
 * preference cache whenever it changes. EventBus handlers drive date changes, product choice and
 * the hand-off to order detail or login.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SlideBackActivity;
import com.zaltarix.zaltarix.activity.personal.LoginActivity_;
import com.zaltarix.zaltarix.activity.personal.profile.EditProfileActivity_;
import com.zaltarix.zaltarix.adapter.base.BaseFragmentPagerAdapter;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.event.FinishSelectDateTimeEvent;
import com.zaltarix.zaltarix.event.OrderDetailChangeCarCategoryEvent;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.CarTypeListEntity;
import com.zaltarix.zaltarix.model.CarTypePromotionAvailableTimeEntity;
import com.zaltarix.zaltarix.model.CheckConsistentDate;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.ComputeReturnTime;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.ProSubmit;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.CarTypePromotionAvailableTimeService;
import com.zaltarix.zaltarix.service.CarTypeService;
import com.zaltarix.zaltarix.service.ComputeReturnTimeService;
import com.zaltarix.zaltarix.service.HotelService;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.service.PersonalCenterService;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@EActivity(R.layout.activity_select_car_type)
public class SelectCarTypeActivity extends SlideBackActivity {

    /**
     * When true, the date-time selector is hidden and every fragment is built with the same flag.
     */
    @Extra
    boolean isFromOrderDetail = false;

    /**
     * Resolved from the string resource of the same name. It is the transition name set on
     * rentingData in afterViews and reused for the shared-element animation in
     * selectDateTimeLayout.
     */
    @StringRes
    String sharedElement1;

    @Bean
    CarTypeService carTypeService;
    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    CarTypeDao carTypeDao;
    @Bean
    BaseDataService baseDataService;
    @Bean
    BaseService baseService;
    @Bean
    CityDao cityDao;
    @Bean
    StoreDao storeDao;
    @Bean
    PreferenceDao preferenceDao;
    @Bean
    HotelService hotelService;
    @Bean
    ComputeReturnTimeService computeReturnTimeService;
    @Bean
    CarTypePromotionAvailableTimeService promotionAvailableTimeService;
    @Bean
    LoginService loginService;

    @ViewById
    TextView rentingData;
    @ViewById
    ViewPager viewPager;
    @ViewById
    TabLayout tabLayout;
    @ViewById
    TextView takeTime1;
    @ViewById
    TextView takeTime2;
    @ViewById
    TextView returnTime1;
    @ViewById
    TextView returnTime2;
    @ViewById
    PercentLinearLayout selectDateTimeLayout;

    /**
     * Pickup and return times as strings in the TimeUtils.dfYearMonthDayHourMinute format. They
     * are parsed back in initTime, selectDateTimeLayout and the bus handler, so a string in any
     * other format ends in the caught exception.
     */
    String mTakeAt;
    String mReturnAt;
    /**
     * Index 0 labels the channel price mode and index 1 the regular price mode. The operation
     * button shows the active mode and the popup item shows the other one.
     */
    String[] mOperationStrArray = new String[]{"轻松租专享价", "常规价"};
    /**
     * The popup toggle also flips this flag, so in practice it marks whether channel prices are
     * active, not only membership.
     */
    boolean mIsQingSongZu = false;//是否为轻松租会员
    String mOrderChannelId = null;//轻松租会员的id
    /**
     * Channel id sent with the latest list request, or null for regular prices, and exposed
     * through getChannelId. After a toggle it can differ from mOrderChannelId.
     */
    String easyRentOrderChannelId4DayPrice = null;
    /**
     * Tab titles, with index 0 as the all-types tab; initBaseData appends vehicle type names. Its
     * length must match fragmentList, because initCarType indexes both with the same i.
     */
    String[] mTitleArray = new String[]{"全部"};

    City city;
    Store mTakeStore;
    Store mReturnStore;
    PersonalCenter mPersonalCenter;
    List<Fragment> fragmentList;
    @ViewById
    TextView operation;

    /**
     * Titles page n with mTitleArray[n], so the fragment list and the title array must stay the
     * same length.
     */
    private class FragmentPageAdapter extends BaseFragmentPagerAdapter {

        public FragmentPageAdapter(List<Fragment> list) {
            super(getSupportFragmentManager(), list);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleArray[position];
        }
    }
    @AfterViews
    void afterViews() {
        if (isFromOrderDetail) {
            selectDateTimeLayout.setVisibility(View.GONE);
        }
        city = baseService.getDataFromCache(cityDao);
        mTakeStore = baseService.getDataFromCache(storeDao);
        // Without a pickup store nothing else loads: no progress dialog, no fragments, no times.
        if (mTakeStore == null) {
            ToastUtils.showShort("请重新选择门店");
            return;
        }
        mReturnStore = baseService.getDataFromCache(storeDao, storeDao.RETURN_STORE, Store.class);
        // A missing return store means the car goes back to the pickup store.
        if (mReturnStore == null) {
            mReturnStore = mTakeStore;
        }
        showProgressDialog();
        // Both branches end in initBaseData. The profile's error callback also continues, so a
        // failed profile request only leaves the channel price mode off.
        if (loginService.isLogin()) {
            addSubscription(personalCenterService.getPersonalCenter(this::initPersonalCenter, this::getPersonalCenterThrowable));
        } else {
            initBaseData();
        }
        ViewCompat.setTransitionName(rentingData, sharedElement1);
    }

    public void initPersonalCenter(PersonalCenter mPersonalCenter) {
        this.mPersonalCenter = mPersonalCenter;
        if (this.mPersonalCenter != null
                && mPersonalCenter.getResult() != null
                && mPersonalCenter.getResult().getOrder_channels() != null) {
            // Every channel is scanned; if several have the code "easy_rent", the id of the last
            // one wins.
            for (PersonalCenter.ResultEntity.OrderChannelsEntity entity : mPersonalCenter.getResult().getOrder_channels()) {
                if ("easy_rent".equals(entity.getOrder_channel_code())) {
                    mOrderChannelId = entity.getOrder_channel_id();
                }
            }
        }
        if (StringUtils.isBlank(mOrderChannelId)) {
            operation.setVisibility(View.GONE);
        } else {
            mIsQingSongZu = true;
            operation.setVisibility(View.VISIBLE);
            operation.setText(mOperationStrArray[0]);
        }
        // Saved each time the profile loads; it is false when no channel id was found.
        baseService.saveToCache(preferenceDao, preferenceDao.IS_EASY_RENT_MEMBER, mIsQingSongZu);
        initBaseData();
    }

    public void getPersonalCenterThrowable(Throwable throwable) {
        initBaseData();
    }

    public void initBaseData() {
        addSubscription(baseDataService.getBaseData(new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                // Vehicle types arrive as one comma-separated string. For example, "A,B" turns the
                // single first title into {first, A, B}, giving three tabs.
                if (baseData != null
                        && baseData.getResult() != null
                        && StringUtils.isNotBlank(baseData.getResult().getCar_category_vehicle_type())) {
                    mTitleArray = (String[]) ArrayUtils.addAll(mTitleArray, baseData.getResult().getCar_category_vehicle_type().split(","));
                }
                fragmentList = getFragments(mTitleArray);
                viewPager.setAdapter(new FragmentPageAdapter(fragmentList));
                // A limit equal to the tab count keeps every page's fragment retained, not only
                // the visible neighbours.
                viewPager.setOffscreenPageLimit(mTitleArray.length);
                tabLayout.setupWithViewPager(viewPager);
                // The period comes from the preference cache, written by whichever screen last
                // chose it.
                initTime(baseService.getDataFromCache(preferenceDao, preferenceDao.TAKE_AT_TIME, String.class),
                        baseService.getDataFromCache(preferenceDao, preferenceDao.RETURN_AT_TIME, String.class));
            }
        }));
    }

    /**
     * Stores and caches the period, then fills the month-day labels and the
     * day-description-plus-hour-minute labels. It also requests the lease length and reloads the
     * list, sending the channel id only in channel price mode. Everything sits in one try, so a
     * parse or null failure stops at that step and skips the later labels and the list reload.
     */
    void initTime(String takeAt, String returnAt) {
        try {
            mTakeAt = takeAt;
            mReturnAt = returnAt;
            baseService.saveToCache(preferenceDao, PreferenceDao.TAKE_AT_TIME, mTakeAt);
            baseService.saveToCache(preferenceDao, PreferenceDao.RETURN_AT_TIME, mReturnAt);
            takeTime1.setText(TimeUtils.getFormatDay(mTakeAt, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfMonthDay));
            takeTime2.setText(TimeUtils.getDateDes(TimeUtils.dfYearMonthDayHourMinute.parse(mTakeAt)) + " " + TimeUtils.getFormatDay(mTakeAt, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfHourMinute));
            addSubscription(computeReturnTimeService.computeReturnTime(mTakeStore.getId(), mTakeAt, mReturnAt, this::initComputeReturnTime));
            returnTime1.setText(TimeUtils.getFormatDay(mReturnAt, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfMonthDay));
            returnTime2.setText(TimeUtils.getDateDes(TimeUtils.dfYearMonthDayHourMinute.parse(mReturnAt)) + " " + TimeUtils.getFormatDay(mReturnAt, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfHourMinute));
            loadListData(null, mIsQingSongZu ? mOrderChannelId : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pickup store id is sent twice, along with the return store id, and the boolean argument
     * is the inverse of mIsQingSongZu. Every call in this class passes a null vehicle_name, so
     * filtering by type happens locally in initCarType.
     */
    public void loadListData(String vehicle_name, String channelId) {
        this.easyRentOrderChannelId4DayPrice = channelId;
        addSubscription(carTypeService.getSmallCarTypeByStoreFromNet(mTakeStore.getId(), mTakeAt, mReturnAt, null, city.getId(), vehicle_name, channelId, loginService.getMemberId(), mTakeStore.getId(), mReturnStore.getId(), !mIsQingSongZu, this::initCarType));
    }

    public String getChannelId() {
        return easyRentOrderChannelId4DayPrice;
    }

    public String getOrderChannelId() {
        return mOrderChannelId;
    }

    public boolean isEasyRentMember() {
        return mIsQingSongZu;
    }

    /**
     * Fragment 0 gets every category, and each other tab gets only categories whose vehicle name
     * equals its title exactly. For example, with titles {all, A, B} and categories [A1, B1, A2],
     * tab 0 gets three, A gets A1 and A2, and B gets B1. A category whose name matches no title
     * appears only in tab 0.
     */
    public void initCarType(CarTypeListEntity carTypeEntities) {
        dismissProgressDialog();
        // An empty result in channel price mode shows a toast about switching prices with the
        // top-right button, and the empty lists are still pushed to the fragments.
        if (mIsQingSongZu && carTypeEntities.getResult().getCar_categories().size() == 0) {
            toast("当前暂无轻松租车型，请右上角选择常规价下单。");
        }
        for (int i = 0; i < mTitleArray.length; i++) {
            String title = mTitleArray[i];
            CarTypeFragment fragment = (CarTypeFragment) fragmentList.get(i);
            ArrayList<CarTypeEntity> entities = new ArrayList<>();
            if (i == 0) {
                entities.addAll(carTypeEntities.getResult().getCar_categories());
                fragment.resetData(entities);
            } else {
                for (CarTypeEntity entity : carTypeEntities.getResult().getCar_categories()) {
                    if (title.equals(entity.getVehicle_name())) {
                        entities.add(entity);
                    }
                }
                fragment.resetData(entities);
            }
        }
    }

    /**
     * Created on the first tap and reused afterwards.
     */
    private PopupWindow mPopupWindow;

    @Click
    void operation() {
        getPopupWindow().showAsDropDown(findViewById(R.id.operation));
    }

    private PopupWindow getPopupWindow() {
        if (mPopupWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.popupwindow_select_car_type, null, false);
            // The popup is focusable, and any touch on its content dismisses it. onTouch returns
            // false, so the touch is not consumed.
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    dismissPopupWindow();
                    return false;
                }
            });
            final TextView operation1 = (TextView) contentView.findViewById(R.id.operation1);
            // The popup item always shows the label of the mode that is not active.
            if (mIsQingSongZu) {
                operation1.setText(mOperationStrArray[1]);
            } else {
                operation1.setText(mOperationStrArray[0]);
            }
            operation1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the mode, swaps both labels and reloads the list, with a null
                    // channel id for regular prices and mOrderChannelId for channel prices.
                    if (mIsQingSongZu) {
                        mIsQingSongZu = false;
                        operation.setText(mOperationStrArray[1]);
                        operation1.setText(mOperationStrArray[0]);
                        showProgressDialog();
                        loadListData(null, null);
                    } else {
                        mIsQingSongZu = true;
                        operation.setText(mOperationStrArray[0]);
                        operation1.setText(mOperationStrArray[1]);
                        showProgressDialog();
                        loadListData(null, mOrderChannelId);
                    }
                    dismissPopupWindow();
                }
            });
        }
        return mPopupWindow;
    }

    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Applies a period posted on the bus the same way initTime does: it caches both times, fills
     * the four labels, requests the lease and reloads the list with the channel id only in channel
     * price mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CarTypePromotionAvailableTimeEntity entity) {
        try {
            mTakeAt = entity.getResult().getTake_at();
            baseService.saveToCache(preferenceDao, PreferenceDao.TAKE_AT_TIME, mTakeAt);
            mReturnAt = entity.getResult().getReturn_at();
            baseService.saveToCache(preferenceDao, PreferenceDao.RETURN_AT_TIME, mReturnAt);
            takeTime1.setText(TimeUtils.getFormatDay(mTakeAt, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfMonthDay));
            takeTime2.setText(TimeUtils.getDateDes(TimeUtils.dfYearMonthDayHourMinute.parse(mTakeAt)) + " " + TimeUtils.getFormatDay(mTakeAt, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfHourMinute));
            returnTime1.setText(TimeUtils.getFormatDay(mReturnAt, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfMonthDay));
            returnTime2.setText(TimeUtils.getDateDes(TimeUtils.dfYearMonthDayHourMinute.parse(mReturnAt)) + " " + TimeUtils.getFormatDay(mReturnAt, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfHourMinute));
            addSubscription(computeReturnTimeService.computeReturnTime(mTakeStore.getId(), mTakeAt, mReturnAt, this::initComputeReturnTime));
            loadListData(null, mIsQingSongZu ? mOrderChannelId : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the trimmed lease followed by a suffix and caches it under RENTING_DATA. A missing
     * field is caught and leaves the label unchanged.
     */
    public void initComputeReturnTime(ComputeReturnTime computeReturnTime) {
        try {
            String lease = NumberUtils.trimNumber(computeReturnTime.getResult().getLease());
            rentingData.setText(lease + "天");
            baseService.saveToCache(preferenceDao, PreferenceDao.RENTING_DATA, lease);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current and the requested period, with the channel id, to ask the server which
     * period applies. reloadList applies the answer.
     */
    public void changeRentDate(String take_at, String return_at) {
        showProgressDialog();
        addSubscription(promotionAvailableTimeService.getPromotionAvailableTime(mTakeStore.getId(), mTakeAt, mReturnAt, take_at, return_at, mOrderChannelId, this::reloadList));
    }

    /**
     * The answer is applied only when both times are non-blank; otherwise the dialog closes and
     * the current period stays.
     */
    public void reloadList(CarTypePromotionAvailableTimeEntity entity) {
        if (StringUtils.isNotBlank(entity.getResult().getTake_at()) && StringUtils.isNotBlank(entity.getResult().getReturn_at())) {
            initTime(entity.getResult().getTake_at(), entity.getResult().getReturn_at());
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Checks whether the cached city has optimum hotels for the period, sending an empty city id
     * when no city is cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ProSubmit event) {
        showProgressDialog();
        City cache = baseService.getDataFromCache(cityDao);
        String cityId = cache == null ? "" : cache.getId();
        addSubscription(hotelService.getCityOptimumHotels(cityId, mTakeAt, mReturnAt, new Action1<Boolean>() {
            @Override
            public void call(Boolean isHotelOrder) {
                CarTypeEntity carTypeEntity = event.getCarTypeEntity();
                // There are three outcomes. A hotel order opens the product dialog in hotel mode.
                // In regular price mode, a null car type or one carrying easy-rent prices opens it
                // in non-hotel mode. Otherwise a non-hotel CheckConsistentDate is posted straight
                // away, so channel price mode without hotels goes directly to the order check.
                if (isHotelOrder) {
                    SelectProductDialog.getInstance(carTypeEntity, true, mIsQingSongZu).show(activity.getSupportFragmentManager(), "SelectProductDialog");
                } else {
                    if (!mIsQingSongZu && (carTypeEntity == null || carTypeEntity.getEasy_rent_prices() != null)) {
                        SelectProductDialog.getInstance(carTypeEntity, false, mIsQingSongZu).show(activity.getSupportFragmentManager(), "SelectProductDialog");
                    } else {
                        CheckConsistentDate checkConsistentDate = new CheckConsistentDate().setHotelOrder(false);
                        EventBus.getDefault().post(checkConsistentDate);
                    }
                }
                dismissProgressDialog();
            }
        }));
    }

    /**
     * Used when opened from order detail: it returns RESULT_OK with the channel id extra, null in
     * regular mode, and closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderDetailChangeCarCategoryEvent event) {
        Intent intent = new Intent();
        intent.putExtra("integer_order_channel_id", mIsQingSongZu ? mOrderChannelId : null);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Chooses where ordering goes next. A user who is not logged in goes to login, and a logged-in
     * user with an id number goes to order detail. Otherwise the profile is refreshed from the
     * server, and a still-blank id number sends the user to edit the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckConsistentDate checkConsistentDate) {
        Intent intentOrderDetail = OrderDetailActivity.getIntent(activity, checkConsistentDate.isHotelOrder(), mIsQingSongZu ? mOrderChannelId : null);
        if (loginService.isLogin()) {
            if (loginService.isIdNumberNotBlank()) {
                startActivity(intentOrderDetail);
            } else {
                showProgressDialog();
                addSubscription(personalCenterService.updatePersonalInfoToUser(new Action1<PersonalCenter>() {
                    @Override
                    public void call(PersonalCenter personalCenter) {
                        dismissProgressDialog();
                        if (StringUtils.isBlank(personalCenter.getResult().getId_number())) {
                            ToastUtils.showShort(R.string.orderDetailInvaildId);
                            startActivity(EditProfileActivity_.class);
                        } else {
                            startActivity(intentOrderDetail);
                        }
                    }
                }));
            }
        } else {
            ToastUtils.showShort(R.string.comLoginFirst);
            LoginActivity_.startActivity(SelectCarTypeActivity.this, false);
        }
        dismissProgressDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Click
    void selectDateTimeLayout() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(mTakeAt));
            Calendar selectCalendar = Calendar.getInstance();
            selectCalendar.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(mReturnAt));
            Intent intent = RentSelectTimeActivity.getIntent(activity, calendar, selectCalendar, mTakeStore.getId(), mReturnStore.getId());
            if (Build.VERSION.SDK_INT >= 21) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, rentingData, sharedElement1);
                ActivityCompat.startActivity(activity, intent, options.toBundle());
            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the picked Calendars back into the shared string format before initTime caches and
     * applies them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSelectDateTimeEvent event) {
        dismissProgressDialog();
        initTime(TimeUtils.dfYearMonthDayHourMinute.format(event.getTakeDateTime().getTime()),
                TimeUtils.dfYearMonthDayHourMinute.format(event.getReturnDateTime().getTime()));
    }

    /**
     * Builds one fragment per title in the same order. Fragments receive only isFromOrderDetail,
     * not their title; initCarType supplies their data later.
     */
    private List<Fragment> getFragments(String[] list) {
        List<Fragment> fragments = new ArrayList<>();
        for (String s : list) {
            CarTypeFragment fragment = CarTypeFragment_.builder().isFromOrderDetail(isFromOrderDetail).build();
            fragments.add(fragment);
        }
        return fragments;
    }

    /**
     * Wraps the generated intent builder; the overload below also sets the isFromOrderDetail
     * extra.
     */
    public static SelectCarTypeActivity_.IntentBuilder_ getIntent(Context context) {
        SelectCarTypeActivity_.IntentBuilder_ selectCarTypeActivity = SelectCarTypeActivity_.intent(context);
        return selectCarTypeActivity;
    }

    public static SelectCarTypeActivity_.IntentBuilder_ getIntent(Context context, boolean isFromOrderDetail) {
        SelectCarTypeActivity_.IntentBuilder_ selectCarTypeActivity = SelectCarTypeActivity_.intent(context).isFromOrderDetail(isFromOrderDetail);
        return selectCarTypeActivity;
    }
}
