/*
 * Asks the backend for a price quote and either lays it out as a week-aligned calendar grid or
 * hands the raw quote back. Both grid entry points share the private groupDayRents pipeline: one
 * binds it to a lifecycle through AutoDispose, the other hands it to the RxJava 1 helper
 * subscribeRx1 with a callback. Each quote whose result is non-null is written into the shared
 * cache under computePriceDao.CUR_KEY before the grid is built. computeOrderPrice skips the grid
 * and the cache and returns the quote unchanged.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.db.snappydb.dao.ComputePriceDao;
import com.zaltarix.zaltarix.event.ShowGroupEveryRentEvent;
import com.zaltarix.zaltarix.model.ComputePrice;
import com.zaltarix.zaltarix.model.DayRents;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class ComputePriceService extends BaseService {
    /**
     * Only its CUR_KEY constant is read here, as the cache key for the latest grid quote.
     */
    @Bean
    ComputePriceDao computePriceDao;

    /**
     * The returned proxy is disposed by AutoDispose when the owner reaches the lifecycle event
     * that ends the scope it was subscribed in. Nothing runs until the caller subscribes to the
     * proxy.
     */
    public ObservableSubscribeProxy<ShowGroupEveryRentEvent> getGroupDayRentsFromNetAndPost(LifecycleOwner lifecycleOwner,
                                                               String store_id,
                                                               String return_car_store_id,
                                                               String expected_take_at,
                                                               String expected_return_at,
                                                               String car_category_id,
                                                               String order_channel_id) {
        return groupDayRents(store_id, return_car_store_id, expected_take_at, expected_return_at, car_category_id, order_channel_id)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /** The same grid for RxJava 1 callers. */
    public Subscription getGroupDayRentsFromNetAndPost(String storeId, String takeAt, String returnAt, String carTypeId, String returnStoreId,
                                                       String channelId, Action1<ShowGroupEveryRentEvent> onResult) {
        // The RxJava 1 overload takes its strings in a different order, so they are reordered here
        // into groupDayRents' order: store, return store, take time, return time, category,
        // channel.
        return subscribeRx1(groupDayRents(storeId, returnStoreId, takeAt, returnAt, carTypeId, channelId), onResult);
    }

    /**
     * Builds the grid as a flat list read in rows of seven. It holds seven weekday header cells,
     * then null padding up to the first day's weekday, then one cell per day, then an optional
     * null tail.
     */
    private io.reactivex.Observable<ShowGroupEveryRentEvent> groupDayRents(String store_id, String return_car_store_id, String expected_take_at,
                                                                           String expected_return_at, String car_category_id, String order_channel_id) {
        // Only the six caller values are forwarded; every other argument is a fixed literal, and
        // the last one is false, where computeOrderPrice passes true.
        return apiService.computePrice(store_id, return_car_store_id, expected_take_at, expected_return_at, car_category_id, null, null, "1", order_channel_id, false, null, null, false)
                .map((Function<ComputePrice, ShowGroupEveryRentEvent>) computePrice -> {
                    // A quote without a result yields an empty event whose list and price fields
                    // are never set, and nothing is cached.
                    if (computePrice.getResult() == null) {
                        return new ShowGroupEveryRentEvent();
                    }
                    ShowGroupEveryRentEvent showGroupEveryRentEvent = new ShowGroupEveryRentEvent();
                    List<Map.Entry<String, DayRents>> list = new ArrayList<>();
                    // This write happens before the day_rents check, so a quote with a result but
                    // no day rents still replaces the cached one.
                    cache.put(computePriceDao.CUR_KEY, computePrice);
                    if (computePrice.getResult().getDay_rents() != null) {
                        // A LinkedHashMap keeps insertion order, so the headers come out Sunday
                        // first (日 to 六). That matches Calendar.DAY_OF_WEEK, where Sunday is 1,
                        // and the padding below depends on it.
                        Map<String, DayRents> day_rents = new LinkedHashMap<>();
                        day_rents.put("日", null);
                        day_rents.put("一", null);
                        day_rents.put("二", null);
                        day_rents.put("三", null);
                        day_rents.put("四", null);
                        day_rents.put("五", null);
                        day_rents.put("六", null);
                        for (Map.Entry<String, DayRents> stringDayRentsEntry : day_rents.entrySet()) {
                            list.add(stringDayRentsEntry);
                        }
                        // Only the first entry in the map's iteration order sets the alignment, so
                        // later entries are assumed to follow it day by day.
                        Map.Entry<String, DayRents> first = null;
                        Iterator<Map.Entry<String, DayRents>> it = computePrice.getResult().getDay_rents().entrySet().iterator();
                        if (it.hasNext()) {
                            first = it.next();
                        }
                        // This changes the default locale for the whole process, not just this
                        // method, before the Calendar is created.
                        Locale.setDefault(Locale.CHINA);
                        Calendar cal = Calendar.getInstance();
                        // An empty day_rents map returns an event with no list and no prices; the
                        // header cells already built are discarded.
                        if (first == null) {
                            return showGroupEveryRentEvent;
                        }
                        // A key the date format cannot parse throws inside map, and the Observable
                        // ends with onError instead of emitting an event.
                        cal.setTime(TimeUtils.dfYearMonthDay.parse(first.getKey()));
                        int week = cal.get(Calendar.DAY_OF_WEEK);
                        // Pads week - 1 nulls so the first day falls under its weekday header.
                        // Example: a Wednesday gives week = 4, so three nulls are added and the
                        // list holds 10 cells before the days.
                        for (int week2 = 1; week2 < week; week2++) {
                            list.add(null);
                        }
                        for (Map.Entry<String, DayRents> stringDayRentsEntry : computePrice.getResult().getDay_rents().entrySet()) {
                            list.add(stringDayRentsEntry);
                        }
                        // Past 21 cells, the list is topped up with nulls to 28, four rows of
                        // seven. Example: 7 headers + 3 pads + 14 days = 24, so 4 nulls are
                        // appended. Lists of 21 or fewer, or already 28 or more, are left as they
                        // are, so the last row can be short.
                        if (list.size() > 21) {
                            while (list.size() < 28) {
                                list.add(null);
                            }
                        }
                        showGroupEveryRentEvent.setList(list);
                        showGroupEveryRentEvent.setPrice_lease(computePrice.getResult().getPrice_lease());
                        showGroupEveryRentEvent.setPriceDetailEntities(computePrice.getResult().getPrice_detail());
                        showGroupEveryRentEvent.setPre_authorization_price(computePrice.getResult().getPre_authorization_price());
                        showGroupEveryRentEvent.setAverage_price(computePrice.getResult().getAverage_price());
                    }
                    return showGroupEveryRentEvent;
                })
                .compose(RxUtils.rx2IOMainTransformer());

    }

    /**
     * Arguments go to apiService.computePrice in the order received, except that add_up moves
     * ahead of remark and source, and the last argument is true. The response is neither cached
     * nor reshaped.
     */
    public ObservableSubscribeProxy<ComputePrice> computeOrderPrice(LifecycleOwner lifecycleOwner,
                                                              String carId,
                                                              String pick_up_time,
                                                              String return_time,
                                                              String pick_up_location,
                                                              String return_location,
                                                              String coupon_id,
                                                              String insurance_id,
                                                              String pay_type,
                                                              String delivery_type,
                                                              String remark,
                                                              String source,
                                                              boolean add_up) {
        return apiService.computePrice(carId, pick_up_time, return_time, pick_up_location, return_location, coupon_id, insurance_id, pay_type, delivery_type, add_up, remark, source, true)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }
}
