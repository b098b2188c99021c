/*
 * Dialog that shows a promotion for a car type: its name, description, total and saved money and,
 * for a non-default promotion, the take and return times and lease days. afterViews reads the take
 * store, return store and cached rental window, then asks CarTypePromotionAvailableTimeService for
 * the promotion's available time. The reply goes to initPromotion, which fills in the price and
 * times. The time row opens RentSelectTimeActivity, and its FinishSelectDateTimeEvent redraws the
 * times. submit posts the fetched entity on EventBus for a non-default promotion and then closes
 * the dialog.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.Cache;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.event.FinishSelectDateTimeEvent;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.CarTypePromotionAvailableTimeEntity;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.CarTypePromotionAvailableTimeService;
import com.zaltarix.zaltarix.service.ComputeReturnTimeService;
import com.zaltarix.zaltarix.utils.TimeUtils;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment
public class PromotionDetailDialog extends BaseDialogFragment {

    @ViewById
    TextView title;

    @ViewById
    TextView money;

    @ViewById
    TextView detail;

    @ViewById
    LinearLayout timeLayout;

    @ViewById
    TextView takeTime1, takeTime2;

    @ViewById
    TextView rentingData;

    @ViewById
    TextView returnTime1, returnTime2;

    @ViewById
    TextView submit;

    @FragmentArg
    CarTypeEntity.Promotion promotion;

    /**
     * When true, the time section is hidden, the times are never filled in and submit posts
     * nothing.
     */
    @FragmentArg
    boolean isDefault;

    @FragmentArg
    String promotionName;

    @FragmentArg
    String promotionDesc;

    @FragmentArg
    CarTypeEntity carType;

    @FragmentArg
    String orderChannelId;

    @Bean
    CarTypePromotionAvailableTimeService carTypePromotionService;

    @Bean
    BaseService baseService;

    @Bean
    PreferenceDao preferenceDao;

    @Bean
    StoreDao storeDao;

    @Bean
    ComputeReturnTimeService computeReturnTimeService;

    @Bean
    Cache cache;

    @Bean
    CarTypeDao carTypeDao;

    /**
     * Last reply from the service. It is null until initPromotion runs, and submit posts it only
     * when it is set.
     */
    CarTypePromotionAvailableTimeEntity mCarTypePromotion;

    Store mTakeStore, mReturnStore;

    /**
     * Current take and return times in dfYearMonthDayHourMinute form, plus the lease day count as
     * text. Only initTime sets them, and selectDateTimeLayout parses the two times.
     */
    String mTakeAt, mReturnAt, mLease;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_car_type_promotion, container);
    }

    @AfterViews
    void afterViews() {
        // Any exception during setup is printed and swallowed. If it is thrown before the request,
        // the dialog stays open without a request or a progress dialog.
        try {
            title.setText(promotionName);
            detail.setText(promotionDesc);
            mTakeStore = baseService.getDataFromCache(storeDao);
            mReturnStore = baseService.getDataFromCache(storeDao, storeDao.RETURN_STORE, Store.class);
            if (isDefault) {
                timeLayout.setVisibility(View.GONE);
            } else {
                timeLayout.setVisibility(View.VISIBLE);
            }
            String takeAt = baseService.getDataFromCache(preferenceDao, preferenceDao.TAKE_AT_TIME, String.class);
            String returnAt = baseService.getDataFromCache(preferenceDao, preferenceDao.RETURN_AT_TIME, String.class);
            // The times sent here are the cached rental window, because the dialog's own time
            // fields are still null at this point; the reply reaches initPromotion through the
            // method reference.
            addSubscription(carTypePromotionService.getPromotionAvailableTime(mTakeStore.getId(), takeAt, returnAt, promotion.getPromotion_id(), carType.getId(), orderChannelId, this::initPromotion));
            // Shown after the subscription is added; initPromotion dismisses it.
            showProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPromotion(CarTypePromotionAvailableTimeEntity carTypePromotionAvailableTimeEntity) {
        dismissProgressDialog();
        mCarTypePromotion = carTypePromotionAvailableTimeEntity;
        // For example, a total of 300 and a discount of 50 render as 总价300元 | 省50元.
        money.setText("总价" + carTypePromotionAvailableTimeEntity.getResult().getTotal_money() + "元 | 省" + carTypePromotionAvailableTimeEntity.getResult().getDiscount_money() + "元");
        if (!isDefault) {
            // rent_day is joined to an empty string to pass it as text, the same form that the
            // FinishSelectDateTimeEvent path supplies.
            initTime(carTypePromotionAvailableTimeEntity.getResult().getTake_at(), carTypePromotionAvailableTimeEntity.getResult().getReturn_at(), carTypePromotionAvailableTimeEntity.getResult().getRent_day() + "");
        }
    }

    /**
     * Stores the three values, then shows each time twice. The first label gets the month and day;
     * the second gets TimeUtils.getDateDes followed by hour and minute. The fields are assigned
     * before any parsing, so if a parse fails they hold the new strings while later labels keep
     * their old text.
     */
    void initTime(String takeAt, String returnAt, String lease) {
        try {
            mTakeAt = takeAt;
            mReturnAt = returnAt;
            mLease = lease;
            takeTime1.setText(TimeUtils.getFormatDay(mTakeAt, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfMonthDay));
            takeTime2.setText(TimeUtils.getDateDes(TimeUtils.dfYearMonthDayHourMinute.parse(mTakeAt)) + " " + TimeUtils.getFormatDay(mTakeAt, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfHourMinute));
            returnTime1.setText(TimeUtils.getFormatDay(mReturnAt, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfMonthDay));
            returnTime2.setText(TimeUtils.getDateDes(TimeUtils.dfYearMonthDayHourMinute.parse(mReturnAt)) + " " + TimeUtils.getFormatDay(mReturnAt, TimeUtils.dfYearMonthDayHourMinute, TimeUtils.dfHourMinute));
            rentingData.setText(mLease + "天");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void selectDateTimeLayout() {
        try {
            // Both calendars start from the current strings so the picker opens on the shown
            // window. The return store id comes from the RETURN_STORE cache entry and can differ
            // from the take store.
            Calendar takeTime = Calendar.getInstance(), returnTime = Calendar.getInstance();
            takeTime.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(mTakeAt));
            returnTime.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(mReturnAt));
            startActivity(RentSelectTimeActivity.getIntent(getContext(), takeTime, returnTime, mTakeStore.getId(), mReturnStore.getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSelectDateTimeEvent event) {
        // Formats the picked calendars back into the pattern that initTime and
        // selectDateTimeLayout parse.
        initTime(TimeUtils.dfYearMonthDayHourMinute.format(event.getTakeDateTime().getTime()), TimeUtils.dfYearMonthDayHourMinute.format(event.getReturnDateTime().getTime()), event.getRentingData());
    }

    @Click
    void submit() {
        // A default promotion posts nothing, but the dialog still closes; dismissAllowingStateLoss
        // lets it close even after state is saved.
        if (!isDefault) {
            if (mCarTypePromotion != null) {
                EventBus.getDefault().post(mCarTypePromotion);
            }
        }
        dismissAllowingStateLoss();
    }
}
