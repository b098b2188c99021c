/*
 * Fetches store booking calendars and, for the calendar and change-rent screens, turns the reply's
 * date map into a flat list of grid sections before the subscriber sees it. timeConsumer pads the
 * month of the first date back to day 1 with disabled cells. At each month start it inserts a
 * month header plus blank cells to align weekdays, and after each month's last day it adds blank
 * cells to finish the week row. The two-store overload zips both stores' replies into one
 * two-element list, reusing the target store's reply when both ids match.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.activity.renting.time.OrderTimeSelectSection;
import com.zaltarix.zaltarix.model.StoreBookingTime;
import com.zaltarix.zaltarix.model.StoreBookingTimeInteger;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class StoreBookingTimeService extends BaseService {

    public ObservableSubscribeProxy<StoreBookingTime> getStoreBookingTime(LifecycleOwner owner, String storeId) {
        return apiService.getStoreBookingTimeRx2(storeId).compose(RxUtils.transformer())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<List<StoreBookingTime>> getStoreBookingTime(LifecycleOwner owner, String targetStoreId, String rentStoreId) {
        Observable<StoreBookingTime> targetStoreOb = apiService.getStoreBookingTimeRx2(targetStoreId);
        Observable<StoreBookingTime> rentStoreOb = apiService.getStoreBookingTimeRx2(rentStoreId);
        // StringUtils.equals is null-safe, so two null ids also count as the same store.
        boolean isSameStore = StringUtils.equals(targetStoreId, rentStoreId);
        // For the same store a placeholder is zipped in place of rentStoreOb, so only the target
        // request is subscribed. The list is always [target, rent], and in that case target is
        // repeated at index 1.
        return (ObservableSubscribeProxy<List<StoreBookingTime>>) Observable.zip(targetStoreOb, isSameStore ? Observable.just(new StoreBookingTime()) : rentStoreOb, new BiFunction<StoreBookingTime, StoreBookingTime, List<StoreBookingTime>>() {
            @Override
            public List<StoreBookingTime> apply(StoreBookingTime targetStore, StoreBookingTime rentStore) throws Exception {
                List<StoreBookingTime> storeBookingTimes = new ArrayList<>();
                storeBookingTimes.add(targetStore);
                storeBookingTimes.add(isSameStore ? targetStore : rentStore);
                return storeBookingTimes;
            }
        }).compose(RxUtils.rx2IOMainTransformer()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public Subscription getStoreBookingTime(String storeId, Action1<StoreBookingTime> action1) {
        // Failed replies and replies with a null result are dropped, so action1 only ever sees
        // usable data.
        return apiService.getStoreBookingTime(storeId).filter(storeBookingTime -> isSuccess(storeBookingTime) && storeBookingTime.getResult() != null)
            .compose(RxUtils.ioMainTransformer()).subscribe(action1, getActionThrowable());
    }

    public Subscription getStoreBookingTimeInteger(String storeId, Action1<StoreBookingTimeInteger> action1) {
        return apiService.getStoreBookingTimeInteger(storeId).filter(storeBookingTime -> isSuccess(storeBookingTime) && storeBookingTime.getResult() != null)
            .compose(RxUtils.ioMainTransformer()).subscribe(action1, getActionThrowable());
    }

    public ObservableSubscribeProxy<StoreBookingTime> getStoreBookingTimeCalendar(LifecycleOwner lifecycleOwner, String storeId) {
        // This method and getChangeRentDate both run timeConsumer in doOnNext, so
        // result.getSections() is filled before the subscriber receives the reply.
        return apiService.getStoreBookingTimeRx2(storeId).doOnNext(timeConsumer()).compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    public ObservableSubscribeProxy<StoreBookingTime> getChangeRentDate(LifecycleOwner lifecycleOwner, String orderId) {
        return apiService.getChangeRentTime(orderId).doOnNext(timeConsumer()).compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    private Consumer<StoreBookingTime> timeConsumer() {
        return storeBookingTime -> {
            StoreBookingTime.StoreBookingTimeResult result = storeBookingTime.getResult();
            // A missing result or date map leaves sections unset.
            if (result == null || result.getDates() == null) {
                return;
            }
            Map<String, StoreBookingTime.StoreBookingTimeResult.DateEntity> map = result.getDates();
            List<OrderTimeSelectSection> list = new ArrayList<>();

            try {
                Set<Map.Entry<String, StoreBookingTime.StoreBookingTimeResult.DateEntity>> entries = map.entrySet();
                Iterator<Map.Entry<String, StoreBookingTime.StoreBookingTimeResult.DateEntity>> iterator = entries.iterator();
                // Assumes the map iterates in ascending date order, since the first entry is taken
                // as the earliest day. An empty map makes next() throw, which the catch below
                // absorbs, so no padding is added and sections end up empty.
                String firstKey = iterator.next().getKey();
                int firstDayOfMonth = TimeUtils.getDayOfMonth(firstKey);
                // Example: if the first key is day 4 of its month, i runs from 1 to 3 and three
                // disabled cells precede it. If it is day 1, the loop is skipped and the header
                // comes from the month-start check below.
                for (int i = 1; i < firstDayOfMonth; i++) {
                    Date curFirstDateOfMonth = TimeUtils.dfYearMonthDay.parse(firstKey);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(curFirstDateOfMonth);
                    calendar.set(Calendar.DAY_OF_MONTH, i);
                    String whiteDate = TimeUtils.dfYearMonthDay.format(calendar.getTime());

                    if (i == 1) {
                        String monthTime = TimeUtils.dfMonthDay2YearMonthCh(whiteDate);
                        list.add(new OrderTimeSelectSection(true, monthTime));

                        // Calendar.DAY_OF_WEEK counts Sunday as 1, so a month starting on
                        // Wednesday (4) gets three blank cells. This places day 1 in a
                        // Sunday-first row of seven columns.
                        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                        for (int j = 1; j < dayOfWeek; j++) {
                            list.add(new OrderTimeSelectSection(null));
                        }
                    }
                    StoreBookingTime.StoreBookingTimeResult.DateEntity dateEntity = new StoreBookingTime.StoreBookingTimeResult.DateEntity().setDay(whiteDate).setIs_able_use(false);
                    list.add(new OrderTimeSelectSection(dateEntity));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            Set<Map.Entry<String, StoreBookingTime.StoreBookingTimeResult.DateEntity>> entries = map.entrySet();
            for (Map.Entry<String, StoreBookingTime.StoreBookingTimeResult.DateEntity> entity : entries) {
                String key = entity.getKey();
                StoreBookingTime.StoreBookingTimeResult.DateEntity value = entity.getValue();
                // The entity from the reply is mutated so each cell carries its own date key.
                value.setDay(key);
                if (TimeUtils.isFirstDayOfMonth(key)) {
                    String monthTime = TimeUtils.dfMonthDay2YearMonthCh(key);
                    list.add(new OrderTimeSelectSection(true, monthTime));

                    int dayOfWeek = TimeUtils.getDayOfWeek(key);
                    for (int i = 1; i < dayOfWeek; i++) {
                        list.add(new OrderTimeSelectSection(null));
                    }
                }
                list.add(new OrderTimeSelectSection(value));
                if (TimeUtils.isLastDayOfMonth(key)) {
                    int dayOfWeek = TimeUtils.getDayOfWeek(key);
                    // Completes the last row: if getDayOfWeek returns 5 for the month's last day,
                    // two blanks are appended so the row reaches seven cells.
                    for (int i = 0; i < 7 - dayOfWeek; i++) {
                        list.add(new OrderTimeSelectSection(null));
                    }
                }
            }
            result.setSections(list);
        };
    }
}
