/*
 * Lists the bookable days in month groups on a sticky-header list and reports back the day the
 * user taps. afterViews attaches the adapter and asks BaseDataService for base data; initBaseData
 * turns its day count into month entries for the adapter. A tapped SelectDateEntryItem arriving on
 * the main thread is re-posted as FinishSelectDateOne, and then the screen closes.
 */
package com.zaltarix.zaltarix.activity.hitchhiking;

import android.content.Context;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.adapter.renting.SelectDateAdapter;
import com.zaltarix.zaltarix.event.FinishSelectDateOne;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.SelectDateEntry;
import com.zaltarix.zaltarix.model.SelectDateEntryItem;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 选择一天：从今天起可预订的天数（RentDayBook）内选一天，以 FinishSelectDateOne 返回。
 */
@EActivity(R.layout.activity_select_date)
public class SelectDateActivity extends SwipeBackActivity {

    /** yyyy-MM-dd, the day picked before, shown as chosen */
    @Extra
    String selectDate;

    @ViewById
    StickyListHeadersListView list;

    @Bean
    SelectDateAdapter selectDateAdapter;
    @Bean
    BaseDataService baseDataService;

    @AfterViews
    void afterViews() {
        list.setAdapter(selectDateAdapter);
        addSubscription(baseDataService.getBaseData(this::initBaseData));
    }

    public void initBaseData(BaseData baseData) {
        List<SelectDateEntry> months = new ArrayList<>();
        SelectDateEntry month = null;
        // Clearing the clock makes every cloned day start at 00:00, so each one formats as its own
        // day.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // A day count of zero or less runs no pass and leaves the adapter with an empty list.
        for (int i = 0; i < baseData.getResult().getRentDayBook(); i++) {
            // Cloning keeps today fixed; day i is today plus i days.
            Calendar cal = (Calendar) today.clone();
            cal.add(Calendar.DATE, i);
            SelectDateEntryItem item = new SelectDateEntryItem(cal, i, null, null, true, null);
            // Marks the day that equals the earlier pick; with no earlier pick (null) no day is
            // marked.
            item.setBegin(TimeUtils.dfYearMonthDay.format(cal.getTime()).equals(selectDate));
            // Grouping example: starting on day 30 of a 31-day month with 5 days gives days 30 and
            // 31 in the first entry, then the change of month closes it and opens a second entry
            // for days 1 to 3.
            if (month == null) {
                month = new SelectDateEntry(item);
            } else if (month.isSameMonth(cal)) {
                month.addDate(item);
            } else {
                months.add(month.finishMonth());
                month = new SelectDateEntry(item);
            }
        }
        // Skipped only when no days were built, so the last open month is always added.
        if (month != null) {
            months.add(month.finishMonth());
        }
        selectDateAdapter.replaceAll(months);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDateEntryItem item) {
        // The item's calendar is midnight of the tapped day.
        EventBus.getDefault().post(new FinishSelectDateOne(item.getCal()));
        finish();
    }

    /**
     * @param type the asking screen (3: hitchhiking list); every caller gets the same picker
     */
    public static void startActivity(Context context, int type, String selectDate) {
        SelectDateActivity_.intent(context).selectDate(selectDate).start();
    }
}
