/*
 * Shows the take store's bookable days, grouped by month in a sticky-header list, for picking a
 * rental period, and posts the chosen times when done. afterViews sets up take and ret, then loads
 * both stores' booking data; initDates turns the take store's dates into items and months and
 * finds the current range. A tapped day arrives as an EventBus event, and onEventMainThread moves
 * the begin and end items and copies their dates into take and ret. markRange then reflags every
 * item. The hour dialogs, showTimes, computeLease and submit all work on the same take and ret
 * fields.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rey.material.widget.Button;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.adapter.renting.SelectDateAdapter;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.event.FinishSelectDateTimeEvent;
import com.zaltarix.zaltarix.model.SelectDateEntry;
import com.zaltarix.zaltarix.model.SelectDateEntryItem;
import com.zaltarix.zaltarix.model.StoreBookingTime;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.ComputeReturnTimeService;
import com.zaltarix.zaltarix.service.OrderService;
import com.zaltarix.zaltarix.service.StoreBookingTimeService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The month calendar of the take store's bookable days. The first tapped day is the take day, the
 * second the return day (an earlier one swaps them); the hours are picked from the stores' opening
 * hours. Submit posts FinishSelectDateTimeEvent with both times and the lease the server computes.
 */
@EActivity(R.layout.activity_select_time)
public class RentSelectTimeActivity extends SwipeBackActivity {

    @ViewById
    Button submit;
    @ViewById
    TextView viewTake1, viewTake2, viewTake3, viewTake4;
    @ViewById
    TextView viewReturn1, viewReturn2, viewReturn3, viewReturn4;
    @ViewById
    TextView rentingData;
    @ViewById
    StickyListHeadersListView list;
    @ViewById
    View select_time_activity;

    /**
     * Starting times; null ones are defaulted in copyOf.
     */
    @Extra
    Calendar takeTimeExtra, returnTimeExtra;
    /**
     * A blank mReturnStoreId makes afterViews use the take store's id for the return store too.
     */
    @Extra
    String mTakeStoreId, mReturnStoreId, orderId, promotion_id;

    @Bean
    SelectDateAdapter selectDateAdapter;
    @Bean
    ComputeReturnTimeService computeReturnTimeService;
    @Bean
    PreferenceDao preferenceDao;
    @Bean
    BaseService baseService;
    @Bean
    OrderService orderService;
    @Bean
    StoreBookingTimeService storeBookingTimeService;
    @Bean
    BaseDataService baseDataService;

    private Calendar take, ret;
    /**
     * All day items in list order. An item's index equals its position here, which markRange and
     * the tap check rely on.
     */
    private final List<SelectDateEntryItem> days = new ArrayList<>();
    /**
     * The range's first and last day items, null when unset. end is only set together with begin,
     * and begin's index is never above end's.
     */
    private SelectDateEntryItem begin, end;
    /**
     * Empty lists mean the store gave no hours: pickHour refuses and submit skips that check.
     */
    private List<String> takeHours = new ArrayList<>(), returnHours = new ArrayList<>();
    /**
     * Server day count, null while unknown or while a request is pending.
     */
    private String lease;

    @AfterViews
    void afterViews() {
        // Defaults are tomorrow and three days from now, each at 10:00.
        take = copyOf(takeTimeExtra, 1);
        ret = copyOf(returnTimeExtra, 3);
        list.setAdapter(selectDateAdapter);
        showTimes();
        computeLease();
        String returnStoreId = StringUtils.isBlank(mReturnStoreId) ? mTakeStoreId : mReturnStoreId;
        // The reply is a list with the take store's data first and the return store's second.
        storeBookingTimeService.getStoreBookingTime(this, mTakeStoreId, returnStoreId)
                .subscribe(new BaseRx2Observer<List<StoreBookingTime>>(this, true) {
                    @Override
                    public void onNext(List<StoreBookingTime> times) {
                        StoreBookingTime.StoreBookingTimeResult takeStore = times.get(0).getResult();
                        StoreBookingTime.StoreBookingTimeResult returnStore = times.get(1).getResult();
                        // Return hours are kept even when the take store's result is missing; in
                        // that case the calendar stays empty.
                        if (returnStore != null) returnHours = TimeUtils.transferHoursToStr(returnStore.getHours());
                        if (takeStore == null) return;
                        takeHours = TimeUtils.transferHoursToStr(takeStore.getHours());
                        initDates(takeStore.getDates());
                    }
                });
    }

    /** A copy of the given time, or the given number of days from now at 10:00. */
    private static Calendar copyOf(Calendar calendar, int daysFromNow) {
        Calendar c = Calendar.getInstance();
        if (calendar != null) {
            c.setTimeInMillis(calendar.getTimeInMillis());
        } else {
            c.add(Calendar.DAY_OF_MONTH, daysFromNow);
            c.set(Calendar.HOUR_OF_DAY, 10);
            c.set(Calendar.MINUTE, 0);
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Groups the bookable days into months and marks the current range on them. */
    private void initDates(Map<String, StoreBookingTime.StoreBookingTimeResult.DateEntity> dates) {
        List<SelectDateEntry> months = new ArrayList<>();
        // Rebuilding creates new item objects, so taps posted from old cells fail the identity
        // check in onEventMainThread.
        days.clear();
        begin = end = null;
        if (dates != null) {
            SelectDateEntry month = null;
            // Days are taken in the map's iteration order. A key that does not parse is skipped
            // and gets no index.
            for (Map.Entry<String, StoreBookingTime.StoreBookingTimeResult.DateEntity> e : dates.entrySet()) {
                Calendar cal = Calendar.getInstance();
                try {
                    cal.setTime(TimeUtils.dfYearMonthDay.parse(e.getKey()));
                } catch (Exception ex) {
                    continue;
                }
                StoreBookingTime.StoreBookingTimeResult.DateEntity d = e.getValue();
                // The index is the item's position in days, taken before it is added.
                SelectDateEntryItem item = new SelectDateEntryItem(cal, days.size(), d.getDay_type(), d.getDay_name(), d.is_able_use(), d.getMoney());
                days.add(item);
                if (sameDay(cal, take)) begin = item;
                if (sameDay(cal, ret)) end = item;
                // Consecutive days of one month collect in one entry, and a day of another month
                // closes it and starts the next. A month whose days are not adjacent in the map
                // therefore gets more than one entry.
                if (month == null) {
                    month = new SelectDateEntry(item);
                } else if (month.isSameMonth(cal)) {
                    month.addDate(item);
                } else {
                    months.add(month.finishMonth());
                    month = new SelectDateEntry(item);
                }
            }
            if (month != null) months.add(month.finishMonth());
        }
        // An end without a begin is dropped. A begin without an end means the return day is still
        // to be picked.
        if (begin == null) end = null;
        markRange();
        selectDateAdapter.replaceAll(months);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Same calendar day whatever the time: year and day of year both match.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Clears every item, then flags begin, end and the days strictly between them. Example: begin
     * 2 and end 5 flag 2 as begin, 3 and 4 as middle, and 5 as end; with no end, only begin is
     * flagged.
     */
    private void markRange() {
        for (SelectDateEntryItem item : days) {
            item.resetState();
            if (begin == null) continue;
            int i = item.getIndex();
            item.setBegin(i == begin.getIndex());
            if (end != null) {
                item.setEnd(i == end.getIndex());
                item.setMiddle(i > begin.getIndex() && i < end.getIndex());
            }
        }
    }

    /** A tapped day (posted by its cell): starts a new range, or ends the one begun. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDateEntryItem item) {
        // Ignores items that are not in the current list, checked by index range and by identity.
        if (item.getIndex() >= days.size() || days.get(item.getIndex()) != item) return;
        // A first tap, or one after a finished range, starts a new range here and waits for the
        // return day. ret keeps its old date meanwhile.
        if (begin == null || end != null) {
            begin = item;
            end = null;
            setDay(take, item.getCal());
            lease = null;
            rentingData.setText("");
            ToastUtils.showShort("请选择还车日期");
        } else {
            // An earlier second tap swaps the days: it becomes the take day and the first one the
            // return day. The same day again gives a same-day range.
            if (item.getIndex() < begin.getIndex()) {
                end = begin;
                begin = item;
            } else {
                end = item;
            }
            // Both dates are reapplied because the swap may change the take day; the hours stay as
            // picked.
            setDay(take, begin.getCal());
            setDay(ret, end.getCal());
            computeLease();
        }
        markRange();
        selectDateAdapter.notifyDataSetChanged();
        showTimes();
    }

    /**
     * Copies only the date, so target keeps its hour and minute.
     */
    private static void setDay(Calendar target, Calendar day) {
        target.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    private void showTimes() {
        viewTake1.setText(TimeUtils.dfMonthDay.format(take.getTime()));
        viewTake2.setText(TimeUtils.getDateDes(take));
        viewTake3.setText("取车时间 " + TimeUtils.dfHourMinute.format(take.getTime()));
        viewTake4.setText(TimeUtils.dfHourMinute.format(take.getTime()));
        // False only while the return day is awaited, which blanks the return date labels.
        boolean hasReturn = begin == null || end != null;
        viewReturn1.setText(hasReturn ? TimeUtils.dfMonthDay.format(ret.getTime()) : "");
        viewReturn2.setText(hasReturn ? TimeUtils.getDateDes(ret) : "");
        viewReturn3.setText("还车时间 " + TimeUtils.dfHourMinute.format(ret.getTime()));
        viewReturn4.setText(TimeUtils.dfHourMinute.format(ret.getTime()));
    }

    private void computeLease() {
        // No lease is requested for a return that is not after the take.
        if (!ret.after(take)) {
            lease = null;
            rentingData.setText("");
            return;
        }
        String takeStr = TimeUtils.dfYearMonthDayHourMinute.format(take.getTime());
        String retStr = TimeUtils.dfYearMonthDayHourMinute.format(ret.getTime());
        // Cleared before the request, so submit counts the days itself until the reply comes.
        lease = null;
        addSubscription(computeReturnTimeService.computeReturnTime(mTakeStoreId,
                takeStr,
                retStr, computeReturnTime -> {
                    if (computeReturnTime.getResult() == null) return;
                    // A reply applies only if take and ret still format to the strings that were
                    // sent, so a late reply for earlier times is dropped.
                    if (!takeStr.equals(TimeUtils.dfYearMonthDayHourMinute.format(take.getTime()))
                            || !retStr.equals(TimeUtils.dfYearMonthDayHourMinute.format(ret.getTime()))) return;
                    lease = NumberUtils.trimNumber(computeReturnTime.getResult().getLease());
                    rentingData.setText(lease + "天");
                }));
    }

    @Click
    void takeTimeLayout() {
        pickHour(takeHours, take, "取车时间");
    }

    @Click
    void returnTimeLayout() {
        pickHour(returnHours, ret, "还车时间");
    }

    /** Lets the user pick one of the store's opening hours ("HH:mm") for the given time. */
    private void pickHour(List<String> hours, Calendar target, String title) {
        if (hours.isEmpty()) {
            ToastUtils.showShort("门店暂无可选时间");
            return;
        }
        String[] items = hours.toArray(new String[0]);
        new AlertDialog.Builder(this).setTitle(title).setItems(items, (dialog, which) -> {
            // The entry is split at the colon, so "14:30" sets hour 14 and minute 30 and keeps the
            // date.
            String[] hm = items[which].split(":");
            target.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            target.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            showTimes();
            computeLease();
        }).show();
    }

    /**
     * The return must come after the take, and each time must be one of its store's opening
     * hours (when the store gives them).
     */
    @Click
    void submit() {
        // The checks run in order and the first failure stops submit: the return day chosen, the
        // return after the take, then each hour among its store's hours.
        if (begin != null && end == null) {
            ToastUtils.showShort("请选择还车日期");
            return;
        }
        if (!ret.after(take)) {
            ToastUtils.showShort("还车时间必须晚于取车时间");
            return;
        }
        if (!takeHours.isEmpty() && !takeHours.contains(TimeUtils.dfHourMinute.format(take.getTime()))) {
            ToastUtils.showShort("取车时间不在取车门店营业时间范围内，请重新选择");
            return;
        }
        if (!returnHours.isEmpty() && !returnHours.contains(TimeUtils.dfHourMinute.format(ret.getTime()))) {
            ToastUtils.showShort("还车时间不在还车门店营业时间范围内，请重新选择");
            return;
        }
        // Uses the server lease when known, otherwise the day count from TimeUtils.getBetweenDay.
        String days = lease != null ? lease : String.valueOf(TimeUtils.getBetweenDay(take, ret));
        EventBus.getDefault().post(new FinishSelectDateTimeEvent(take, ret, days));
        // Leaves through onBackPressed after the event is posted.
        onBackPressed();
    }

    public static Intent getIntent(Context context, Calendar takeTime, Calendar returnTime, String takeStoreId, String returnStoreId) {
        // Builds the intent with only the times and store ids, so orderId and promotion_id stay
        // unset.
        return RentSelectTimeActivity_.intent(context)
                .takeTimeExtra(takeTime)
                .returnTimeExtra(returnTime)
                .mTakeStoreId(takeStoreId)
                .mReturnStoreId(returnStoreId)
                .get();
    }
}
