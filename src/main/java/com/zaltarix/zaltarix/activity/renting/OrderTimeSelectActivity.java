/*
 * Shows a seven-column day grid for picking a rental period, then either hands the chosen times
 * back or sends them as an order's new dates. onCreate reads the stores, the order and the
 * starting times from the intent and wires the views; loadDays then fills the grid and the stores'
 * opening hours. Day taps go through onDayClick, which moves the begin and end positions and
 * copies the tapped dates into take and ret; pickHour sets their hours. Every change refreshes the
 * header through showTimes and asks computeLease for the server's day count. submit checks the
 * times, then posts FinishSelectDateTimeEvent and closes, or asks OrderService to change the
 * order.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.renting.time.OrderTimeSelectSection;
import com.zaltarix.zaltarix.databinding.ActivityOrderSelectTimeBinding;
import com.zaltarix.zaltarix.event.FinishSelectDateTimeEvent;
import com.zaltarix.zaltarix.model.ComputeReturnTime;
import com.zaltarix.zaltarix.model.Relet;
import com.zaltarix.zaltarix.model.StoreBookingTime;
import com.zaltarix.zaltarix.service.ComputeReturnTimeService_;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.StoreBookingTimeService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Booking calendar of the take store (or, for an order, of its change-of-date offer). The first
 * tapped day is the take day, the second the return day; hours come from the stores' opening
 * hours. Without an order the times go back as FinishSelectDateTimeEvent; with one they are sent
 * as the order's new rental period.
 */
public class OrderTimeSelectActivity extends BaseActivity {

    /**
     * Intent extra keys: startActivity writes them and onCreate reads them back, so both sides
     * must use these constants.
     */
    private static final String ARG_TAKE_STORE_ID = "ARG_TAKE_STORE_ID";
    private static final String ARG_RETURN_STORE_ID = "ARG_RETURN_STORE_ID";
    private static final String ARG_TAKE_TIME = "ARG_TAKE_TIME";
    private static final String ARG_RETURN_TIME = "ARG_RETURN_TIME";
    private static final String ARG_ORDER_ID = "ARG_ORDER_ID";
    private static final String ARG_PROMOTION_ID = "ARG_PROMOTION_ID";

    private ActivityOrderSelectTimeBinding binding;
    /**
     * returnStoreId falls back to takeStoreId when blank. A blank orderId selects the store
     * calendar in loadDays and the event path in submit.
     */
    private String takeStoreId, returnStoreId, orderId, promotionId;
    /**
     * Take and return times. The date part comes from tapped days and the hour and minute from the
     * hour dialogs; seconds and milliseconds are zeroed in copyOf.
     */
    private Calendar take, ret;
    /**
     * Adapter positions (headers counted) of the range's first and last day, -1 when unset. begin
     * set with end -1 means a take day is chosen and the return day is awaited. end is never left
     * set without begin, and onDayClick keeps begin at or before end.
     */
    private int begin = -1, end = -1;
    /**
     * Opening hours as strings that pickHour splits at the colon and submit compares against
     * dfHourMinute output. An empty list makes pickHour refuse and makes submit skip the hour
     * check. When both stores are the same, the two fields point at one list.
     */
    private List<String> takeHours = new ArrayList<>(), returnHours = new ArrayList<>();
    /**
     * Day count from the server, trimmed by NumberUtils. It is null while unknown, which blanks
     * the duration label and makes submit count the days itself.
     */
    private String lease;
    /**
     * Raised on each computeLease call so that only the newest request's reply updates lease.
     */
    private int leaseRequest;
    private TextView takeDay, takeHour, duration, returnDay, returnHour;
    private final DayAdapter adapter = new DayAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_select_time);
        // The binding's layout is still an empty frame: the calendar is inflated into it.
        getLayoutInflater().inflate(R.layout.order_select_time_content, (ViewGroup) binding.getRoot(), true);
        initToolbar();
        Intent intent = getIntent();
        takeStoreId = intent.getStringExtra(ARG_TAKE_STORE_ID);
        returnStoreId = StringUtils.defaultIfBlank(intent.getStringExtra(ARG_RETURN_STORE_ID), takeStoreId);
        orderId = intent.getStringExtra(ARG_ORDER_ID);
        promotionId = intent.getStringExtra(ARG_PROMOTION_ID);
        // Missing times default to tomorrow and to three days from now, each at 10:00.
        take = copyOf((Calendar) intent.getSerializableExtra(ARG_TAKE_TIME), 1);
        ret = copyOf((Calendar) intent.getSerializableExtra(ARG_RETURN_TIME), 3);

        takeDay = findViewById(R.id.take_day);
        takeHour = findViewById(R.id.take_hour);
        duration = findViewById(R.id.duration);
        returnDay = findViewById(R.id.return_day);
        returnHour = findViewById(R.id.return_hour);
        takeHour.setOnClickListener(v -> pickHour(takeHours, take, "取车时间"));
        returnHour.setOnClickListener(v -> pickHour(returnHours, ret, "还车时间"));
        findViewById(R.id.submit).setOnClickListener(v -> submit());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Seven columns form a week: a month header takes the whole row and each day cell
                // one column.
                return adapter.getItem(position).isHeader ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onDayClick(position));
        // The header and the lease come from the intent times at once, before the days arrive.
        showTimes();
        computeLease();
        loadDays();
    }

    private void loadDays() {
        // Without an order, the take store's booking calendar is shown; with one, the server's
        // list of dates that order may change to.
        ObservableSubscribeProxy<StoreBookingTime> days = StringUtils.isBlank(orderId)
                ? StoreBookingTimeService_.getInstance_(this).getStoreBookingTimeCalendar(this, takeStoreId)
                : StoreBookingTimeService_.getInstance_(this).getChangeRentDate(this, orderId);
        days.subscribe(new BaseRx2Observer<StoreBookingTime>(this, true) {
            @Override
            public void onNext(StoreBookingTime bookingTime) {
                // A reply without a result or sections leaves the grid and the hours as they were.
                if (bookingTime.getResult() == null || bookingTime.getResult().getSections() == null) return;
                takeHours = TimeUtils.transferHoursToStr(bookingTime.getResult().getHours());
                // For the same store, the return hours share the take store's list; otherwise the
                // separate request below fills them.
                if (returnStoreId.equals(takeStoreId)) returnHours = takeHours;
                List<OrderTimeSelectSection> sections = bookingTime.getResult().getSections();
                // The range is found again in the new sections by matching each day string against
                // take and ret formatted the same way. Headers have no day and are skipped.
                begin = end = -1;
                for (int i = 0; i < sections.size(); i++) {
                    StoreBookingTime.StoreBookingTimeResult.DateEntity day = sections.get(i).t;
                    if (day == null || day.getDay() == null) continue;
                    if (day.getDay().equals(TimeUtils.dfYearMonthDay.format(take.getTime()))) begin = i;
                    if (day.getDay().equals(TimeUtils.dfYearMonthDay.format(ret.getTime()))) end = i;
                }
                // A return day without a take day in the list is dropped, so the grid never shows
                // an end without a begin. With begin found and no end, the next tap completes the
                // range.
                if (begin == -1) end = -1;
                adapter.setNewData(sections);
            }
        });
        // A different return store needs its own opening hours.
        if (!returnStoreId.equals(takeStoreId)) {
            addSubscription(StoreBookingTimeService_.getInstance_(this).getStoreBookingTime(returnStoreId,
                    bookingTime -> returnHours = TimeUtils.transferHoursToStr(bookingTime.getResult().getHours())));
        }
    }

    /**
     * Copies the given time, or builds one the given number of days from now at 10:00, then clears
     * seconds and milliseconds. Example: null with 3 on the 10th gives the 13th at 10:00:00.000.
     */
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

    /** The first tap starts a range, the next ends it (an earlier day swaps the two). */
    private void onDayClick(int position) {
        OrderTimeSelectSection section = adapter.getItem(position);
        // Header rows and blank cells ignore taps. A disabled day only shows a toast.
        if (section.isHeader || section.t == null) return;
        if (!section.t.is_able_use()) {
            ToastUtils.showShort("该日期不可选");
            return;
        }
        // With no range, or after a finished one, this tap starts a new range on the take day,
        // clears the lease and prompts for the return day. ret keeps its old date until the second
        // tap.
        if (begin == -1 || end != -1) {
            begin = position;
            end = -1;
            setDay(take, section.t.getDay());
            lease = null;
            ToastUtils.showShort("请选择还车日期");
        } else {
            // On the second tap, an earlier day becomes the take day and the first one the return
            // day. Tapping the same day again gives begin == end, a same-day rental that still
            // needs a later return hour to pass submit.
            if (position < begin) {
                end = begin;
                begin = position;
            } else {
                end = position;
            }
            // Both dates are copied again because the swap may change which day is the take day.
            // Hours and minutes stay as picked.
            setDay(take, adapter.getItem(begin).t.getDay());
            setDay(ret, adapter.getItem(end).t.getDay());
            computeLease();
        }
        // All cells are rebound, since the range colors can change anywhere in the grid.
        adapter.notifyDataSetChanged();
        showTimes();
    }

    /**
     * Puts the date of a day string in dfYearMonthDay format into target and keeps its hour and
     * minute. A string that does not parse leaves target unchanged.
     */
    private static void setDay(Calendar target, String yearMonthDay) {
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(TimeUtils.dfYearMonthDay.parse(yearMonthDay));
            target.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTimes() {
        // False only while a take day waits for its return day. The return day then shows a prompt
        // and the duration stays blank.
        boolean hasReturn = begin == -1 || end != -1;
        takeDay.setText(TimeUtils.dfMonthDay.format(take.getTime()) + " " + TimeUtils.getDateDes(take));
        takeHour.setText(TimeUtils.dfHourMinute.format(take.getTime()));
        returnDay.setText(hasReturn ? TimeUtils.dfMonthDay.format(ret.getTime()) + " " + TimeUtils.getDateDes(ret) : "请选择还车日期");
        returnHour.setText(TimeUtils.dfHourMinute.format(ret.getTime()));
        duration.setText(hasReturn && lease != null ? lease + "天" : "");
    }

    private void computeLease() {
        // The request number is taken before the early return as well, so a reply to an older
        // request is dropped even when the new times need no request.
        final int request = ++leaseRequest;
        // When the return is not after the take, no lease is requested and the duration is
        // cleared.
        if (!ret.after(take)) {
            lease = null;
            showTimes();
            return;
        }
        ComputeReturnTimeService_.getInstance_(this).computeLease(this, takeStoreId,
                TimeUtils.dfYearMonthDayHourMinute.format(take.getTime()), TimeUtils.dfYearMonthDayHourMinute.format(ret.getTime()))
                .subscribe(new BaseRx2Observer<ComputeReturnTime>() {
                    @Override
                    public void onNext(ComputeReturnTime computeReturnTime) {
                        // Drops replies to superseded requests: after calls numbered 1 and 2, a
                        // late reply to 1 sees leaseRequest 2 and is ignored.
                        if (request != leaseRequest || computeReturnTime.getResult() == null) return;
                        lease = NumberUtils.trimNumber(computeReturnTime.getResult().getLease());
                        showTimes();
                    }
                });
    }

    /**
     * Lists the store's hours in a dialog and sets the chosen hour and minute on target, keeping
     * its date. "09:30" splits into hour 9 and minute 30.
     */
    private void pickHour(List<String> hours, Calendar target, String title) {
        if (hours.isEmpty()) {
            ToastUtils.showShort("门店暂无可选时间");
            return;
        }
        String[] items = hours.toArray(new String[0]);
        new AlertDialog.Builder(this).setTitle(title).setItems(items, (dialog, which) -> {
            String[] hm = items[which].split(":");
            target.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            target.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            showTimes();
            computeLease();
        }).show();
    }

    /** Same rules as the older picker: return after take, both inside their stores' hours. */
    private void submit() {
        // Checks run in order, and the first failure shows its toast and stops: no return day, a
        // return not after the take, then a time outside its store's hours.
        if (begin != -1 && end == -1) {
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
        String takeAt = TimeUtils.dfYearMonthDayHourMinute.format(take.getTime());
        String returnAt = TimeUtils.dfYearMonthDayHourMinute.format(ret.getTime());
        if (StringUtils.isBlank(orderId)) {
            // Without an order, the times go back by event. The lease falls back to
            // TimeUtils.getBetweenDay when the server's count has not arrived.
            EventBus.getDefault().post(new FinishSelectDateTimeEvent(take, ret, lease != null ? lease : String.valueOf(TimeUtils.getBetweenDay(take, ret))));
            finish();
            return;
        }
        // With an order, the new period is sent with the promotion id and the server's message is
        // shown. The screen closes only when the change succeeded, so otherwise the user can pick
        // again.
        OrderService_.getInstance_(this).changeOrderDate(this, orderId, takeAt, returnAt, promotionId)
                .subscribe(new BaseRx2Observer<Relet>(this, true) {
                    @Override
                    public void onNext(Relet relet) {
                        if (relet.getResult() == null) return;
                        if (StringUtils.isNotBlank(relet.getResult().getMessage())) toast(relet.getResult().getMessage());
                        if (relet.getResult().isRelet_status()) finish();
                    }
                });
    }

    /** Month headers span the week; day cells show the day, its name or price, and the range. */
    private class DayAdapter extends BaseSectionQuickAdapter<OrderTimeSelectSection, BaseViewHolder> {
        DayAdapter() {
            // The day layout is for entries and the month layout for headers; the data arrives
            // later through setNewData.
            super(R.layout.item_order_time_day, R.layout.item_order_time_month, null);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, OrderTimeSelectSection item) {
            helper.setText(R.id.month_tv, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderTimeSelectSection item) {
            StoreBookingTime.StoreBookingTimeResult.DateEntity day = item.t;
            // The cell compares its own adapter position with begin and end. Both ends get the
            // edge color, days strictly between get the middle color, and the rest get the plain
            // color.
            int position = helper.getAdapterPosition();
            boolean edge = position == begin || position == end;
            boolean middle = begin != -1 && end != -1 && position > begin && position < end;
            helper.setBackgroundColor(R.id.day_ll, edge ? 0xfffbcf02 : middle ? 0xfffff6cc : 0xffffffff);
            // A cell without a day is a blank filler: its texts are cleared, but it still takes
            // the range color.
            if (day == null || day.getDay() == null) {
                helper.setText(R.id.day_tv, "").setText(R.id.desc_tv, "");
                return;
            }
            // Label precedence: the take and return labels for the range ends (a combined one when
            // begin == end), then the day's name, then a nonzero price, else nothing.
            String desc = position == begin ? (position == end ? "取/还车" : "取车") : position == end ? "还车"
                    : StringUtils.isNotBlank(day.getDay_name()) ? day.getDay_name()
                    : StringUtils.isNotBlank(day.getMoney()) && !NumberUtils.isZero(day.getMoney()) ? "¥" + day.getMoney() : "";
            // Disabled days, weekend and holiday days, and other days each get their own text
            // color.
            helper.setText(R.id.day_tv, String.valueOf(TimeUtils.getDayOfMonth(day.getDay())))
                    .setText(R.id.desc_tv, desc)
                    .setTextColor(R.id.day_tv, !day.is_able_use() ? 0xffc8c8c8 : "weekend".equals(day.getDay_type()) || "holiday".equals(day.getDay_type()) ? 0xfffb8902 : 0xff3d3d3d);
        }
    }

    public static void startActivity(Context context, String takeStoreId, String returnStoreId, Calendar takeTime, Calendar returnTime) {
        // No order or promotion id is passed, so submit returns the times by event.
        startActivity(context, takeStoreId, returnStoreId, takeTime, returnTime, null, null);
    }

    /** With an order id the chosen period is sent as that order's new period. */
    public static void startActivity(Context context, String takeStoreId, String returnStoreId, Calendar takeTime, Calendar returnTime, String orderId, String promotionId) {
        Intent intent = new Intent(context, OrderTimeSelectActivity.class);
        intent.putExtra(ARG_TAKE_STORE_ID, takeStoreId);
        intent.putExtra(ARG_RETURN_STORE_ID, returnStoreId);
        intent.putExtra(ARG_TAKE_TIME, takeTime);
        intent.putExtra(ARG_RETURN_TIME, returnTime);
        intent.putExtra(ARG_ORDER_ID, orderId);
        intent.putExtra(ARG_PROMOTION_ID, promotionId);
        context.startActivity(intent);
    }
}
