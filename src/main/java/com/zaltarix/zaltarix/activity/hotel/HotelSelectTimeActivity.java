/*
 * Lets the user pick a hotel check-in and check-out day from a list grouped by month, then posts
 * the chosen range on the EventBus and closes. After the views are bound, it requests base data
 * asynchronously (the advance-booking day count) and builds the date list from bookingTimeExtra's
 * dates map, preselecting the days that match the incoming take and return calendars.
 * SelectDateEntryItem events received on the main thread drive the inner ResetEditor. The editor
 * tracks the begin and end items by their index in allDate, flags items as begin, middle or end
 * for the adapter, and updates the header texts and the night count. submit checks the range
 * against the advance-day limit before posting FinishSelectDateTimeEvent.
 */
package com.zaltarix.zaltarix.activity.hotel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.adapter.renting.SelectDateAdapter;
import com.zaltarix.zaltarix.event.FinishSelectDateTimeEvent;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.SelectDateEntry;
import com.zaltarix.zaltarix.model.SelectDateEntryItem;
import com.zaltarix.zaltarix.model.StoreBookingTime;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.rey.material.widget.Button;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@EActivity(R.layout.activity_select_time)
public class HotelSelectTimeActivity extends SwipeBackActivity {

    @ViewById
    TextView viewTake1;
    @ViewById
    TextView viewTake2;
    @ViewById
    TextView viewTake3;
    @ViewById
    TextView viewTake4;

    @ViewById
    TextView viewReturn1;
    @ViewById
    TextView viewReturn2;
    @ViewById
    TextView viewReturn3;
    @ViewById
    TextView viewReturn4;

    @ViewById
    LinearLayout bottom_panel_ll;

    @Bean
    BaseDataService baseDataService;

    @ViewById
    TextView rentingData;

    @ViewById
    Button submit;


    /**
     * Supplies the selectable days; when it is null, initDate returns an empty list and nothing
     * can be picked.
     */
    @Extra
    StoreBookingTime bookingTimeExtra;

    /**
     * init formats this value without a null check, so callers must supply it; its day also
     * selects the initial check-in item.
     */
    @Extra
    Calendar takeTimeExtra;

    @Extra
    Calendar returnTimeExtra;

    private Calendar returnCalendar;


    /**
     * Shared by initDate, the event handler and submit, which all read or change the same
     * selection state.
     */
    ResetEditor resetEditor = new ResetEditor();

    @Bean
    SelectDateAdapter selectDateAdapter;

    @ViewById
    StickyListHeadersListView list;

    @AfterViews
    void afterViews() {
        // initBaseData fills mBaseData when the data arrives; until then mBaseData is null and
        // submit skips both its advance-day check and its end-after-begin check.
        addSubscription(baseDataService.getBaseData(this::initBaseData));
        // Submit stays unclickable until ResetEditor holds a complete range; a preselected
        // incoming range already is one.
        init();

        // Submit stays unclickable until ResetEditor holds a complete range; a preselected
        // incoming range already is one.
        submit.setClickable(resetEditor.getEndItem() != null);
    }

    BaseData mBaseData;

    public void initBaseData(BaseData baseData) {
        this.mBaseData = baseData;


    }

    private void init() {

        // Only the first and fourth take and return text views are used: the first shows the
        // chosen day, and the fourth shows the hour and minute of the incoming times.
        viewTake2.setVisibility(View.GONE);
        viewTake3.setVisibility(View.GONE);

        viewReturn2.setVisibility(View.GONE);
        viewReturn3.setVisibility(View.GONE);

        bottom_panel_ll.setVisibility(View.GONE);

        viewTake4.setText(TimeUtils.dfHourMinute.format(takeTimeExtra.getTime()));
        viewReturn4.setText(TimeUtils.dfHourMinute.format(returnTimeExtra.getTime()));

        List<SelectDateEntry> list = initDate(takeTimeExtra, returnTimeExtra);

        this.list.setAdapter(selectDateAdapter);
        selectDateAdapter.replaceAll(list);
    }

    /**
     * Walks the dates map in its iteration order and numbers the items 0, 1, 2, and so on, so each
     * item's index equals its position in ResetEditor.allDate, which reset relies on. Month
     * sections compare only with the current section. For example, with three keys, two in one
     * month and one in the next, the first key opens a section, the second joins it, and the third
     * closes it and opens another, which the final add closes.
     */
    private List<SelectDateEntry> initDate(Calendar takeTimeExtra, Calendar returnTimeExtra) {

        try {
            List<SelectDateEntry> list = new ArrayList<>();
            SelectDateEntry selectDateEntry = null;
            int i = 0;

            // Changes the process-wide default locale, which affects every later locale-dependent
            // formatting in the app, not only this screen.
            Locale.setDefault(Locale.CHINA);
            Calendar.getInstance();
            if (bookingTimeExtra != null) {
                Iterator<String> iterable = bookingTimeExtra.getResult().getDates().keySet().iterator();
                String dateKey;
                while (iterable.hasNext()) {
                    dateKey = iterable.next();
                    StoreBookingTime.StoreBookingTimeResult.DateEntity dateEntity = bookingTimeExtra.getResult()
                            .getDates().get(dateKey);
                    Calendar cal = Calendar.getInstance();
                    // A key that does not match dfYearMonthDay throws ParseException, which lands
                    // in the catch below.
                    cal.setTime(TimeUtils.dfYearMonthDay.parse(dateKey));

                    SelectDateEntryItem item = new SelectDateEntryItem(cal, i++, dateEntity.getDay_type(),
                            dateEntity.getDay_name(), dateEntity.is_able_use(),dateEntity.getMoney());

                    resetEditor.addDate(item);



                    // The else-if means that when take and return fall on the same day, only the
                    // begin is set, so endItem stays null and submit stays unclickable. When the
                    // return key comes first in map order, ResetEditor's lower-index branch swaps
                    // the two days.
                    if (TimeUtils.dfYearMonthDay.format(takeTimeExtra.getTime())
                            .equals(dateKey)) {
                        resetEditor.reset(item, false);
                    } else if (
                            TimeUtils.dfYearMonthDay.format(returnTimeExtra.getTime())
                            .equals(dateKey)) {
                        resetEditor.reset(item, false);
                    }

                    // group consecutive dates into month sections
                    if (selectDateEntry == null) {
                        selectDateEntry = new SelectDateEntry(item);
                    } else if (selectDateEntry.isSameMonth(cal)) {
                        selectDateEntry.addDate(item);
                    } else {
                        list.add(selectDateEntry.finishMonth());
                        selectDateEntry = new SelectDateEntry(item);
                    }

                }
                list.add(selectDateEntry.finishMonth());
            }

            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Both days are moved to hour 0 before comparing. For example, with hotel_advance_day 1 the
     * limit is tomorrow at 00:00, so a check-in today compares below it and is rejected with a
     * toast.
     */
    @Click
    void submit() {
        try {

            if(resetEditor.getEndItem() == null){
                ToastUtils.showLong("请选择离店时间");
                return;
            }

            Calendar beginTime = setTime(resetEditor.getBeginItem().getCal(),0);
            Calendar endTime = setTime(resetEditor.getEndItem().getCal(),0);

            if(mBaseData!=null&&mBaseData.getResult()!=null) {
                String ts = "预订该酒店需提前" + mBaseData.getResult().getHotel_advance_day() + "天，请重新选择入住日期。";
                Calendar limitCalendar = Calendar.getInstance();
                limitCalendar.set(Calendar.HOUR_OF_DAY, 0);
                limitCalendar.set(Calendar.MINUTE, 0);
                limitCalendar.set(Calendar.SECOND, 0);
                limitCalendar.set(Calendar.MILLISECOND, 0);
                limitCalendar.add(Calendar.DATE, mBaseData.getResult().getHotel_advance_day());
                if (beginTime.compareTo(limitCalendar) < 0) {
                    ToastUtils.showLong(ts);
                    return;
                }

                // Check-out must be strictly later than check-in; a zero-night range is refused.
                if (endTime.compareTo(beginTime) <= 0) {
                    ToastUtils.showLong(R.string.rentingReturnDateCanNotAfter);
                    return;
                }
            }


            // Sends the two normalized calendars and the night count shown in rentingData, then
            // closes this screen.
            EventBus.getDefault().post(new FinishSelectDateTimeEvent(beginTime, endTime
                    , "" + rentingData.getText()));
            onBackPressed();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the launch intent with the three extras for a caller that starts it itself, for
     * example for a result.
     */
    public static Intent getIntent(Context context, StoreBookingTime bookingTime,
                                   Calendar takeCalendar, Calendar returnCalendar) {

        return HotelSelectTimeActivity_.intent(context)
                .bookingTimeExtra(bookingTime)
                .takeTimeExtra(takeCalendar)
                .returnTimeExtra(returnCalendar)
                .get();
    }

    public static void startActivity(Context context, StoreBookingTime bookingTime,
                                     Calendar takeCalendar, Calendar returnCalendar) {

        HotelSelectTimeActivity_.intent(context)
                .bookingTimeExtra(bookingTime)
                .takeTimeExtra(takeCalendar)
                .returnTimeExtra(returnCalendar)
                .start();
    }

    /**
     * Each received item advances the ResetEditor with toasts enabled, and the adapter then
     * redraws so the new begin, middle and end flags show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDateEntryItem item) {
        resetEditor.reset(item, true);
        selectDateAdapter.notifyDataSetChanged();
    }


    /**
     * Two-tap selection state machine: the first tap sets the check-in, the second sets the
     * check-out and marks the days in between.
     */
    public class ResetEditor {


        /**
         * Position in this list must equal each item's getIndex, because reset looks items up by
         * index.
         */
        private List<SelectDateEntryItem> allDate = new ArrayList<>();

        // 2: no pending selection (next tap picks the check-in date), 1: check-in picked, waiting for check-out
        private int flag = 2;

        private SelectDateEntryItem beginItem;
        private SelectDateEntryItem endItem;

        public void reset(SelectDateEntryItem selectDateEntryItem, boolean showToast) {


            // The first tap of a new range clears the flags on the previous range, from begin to
            // end inclusive, before marking the new begin; it also blanks the return text and
            // shows 0 nights.
            if (flag == 2) {
                flag = 1;
                if (beginItem != null && endItem != null) {
                    for (int i = beginItem.getIndex(); i <= endItem.getIndex(); i++) {
                        allDate.get(i).resetState();
                    }
                }
                // Flags are set on the instance stored in allDate, found by index, so the adapter
                // sees them even if the event carried a different object.
                allDate.get(selectDateEntryItem.getIndex()).setBegin(true);
                beginItem = allDate.get(selectDateEntryItem.getIndex());
                endItem = null;
                setTakeDate(selectDateEntryItem.getCal());
                setReturnDate(null);
                rentingData.setText("0");
                if (showToast) {
                    ToastUtils.showShortBottom("请选择离店日期");
                }
            } else if (flag == 1) {
                // Tapping the check-in day again is ignored, and the editor keeps waiting for a
                // check-out.
                if (beginItem.getIndex() == selectDateEntryItem.getIndex()) {
                    return;
                }
                flag = 2;
                // A second tap earlier than the begin swaps the roles: with the begin at index 5
                // and a tap at 2, the begin becomes 2, the end becomes 5, and indexes 3 and 4 are
                // marked middle.
                if (beginItem.getIndex() > selectDateEntryItem.getIndex()) {
                    endItem = beginItem;
                    allDate.get(beginItem.getIndex()).setBegin(false);
                    allDate.get(beginItem.getIndex()).setEnd(true);
                    beginItem = selectDateEntryItem;
                    allDate.get(selectDateEntryItem.getIndex()).setBegin(true);
                } else {
                    allDate.get(selectDateEntryItem.getIndex()).setEnd(true);
                    endItem = selectDateEntryItem;
                }
                for (int i = beginItem.getIndex() + 1; i < endItem.getIndex(); i++) {
                    allDate.get(i).setMiddle(true);
                }
                setTakeDate(beginItem.getCal());
                setReturnDate(endItem.getCal());
                submit.setClickable(false);
                rentingData.setText("" + TimeUtils.getBetweenDay(resetEditor.getBeginItem().getCal(),
                        resetEditor.getEndItem().getCal()));
                submit.setClickable(true);
            }
        }

        /**
         * True while a check-in is picked and a check-out is still awaited.
         */
        public boolean isSelectOne() {
            return flag == 1;
        }


        public ResetEditor addDate(SelectDateEntryItem selectDateEntryItem) {
            allDate.add(selectDateEntryItem);
            return this;
        }

        public List<SelectDateEntryItem> getAllDate() {
            return allDate;
        }

        public ResetEditor setAllDate(List<SelectDateEntryItem> allDate) {
            this.allDate = allDate;
            return this;
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Only 1 and 2 are handled by reset; any other value makes reset do nothing.
         */
        public ResetEditor setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public SelectDateEntryItem getBeginItem() {
            return beginItem;
        }

        public ResetEditor setBeginItem(SelectDateEntryItem beginItem) {
            this.beginItem = beginItem;
            return this;
        }

        public SelectDateEntryItem getEndItem() {
            return endItem;
        }

        public ResetEditor setEndItem(SelectDateEntryItem endItem) {
            this.endItem = endItem;
            return this;
        }
    }

    /**
     * A null calendar blanks the check-in text; otherwise the month and day are shown.
     */
    private void setTakeDate(Calendar calendar1) {
        
        if(calendar1==null){
            viewTake1.setText("");
        }else {
            viewTake1.setText(TimeUtils.dfMonthDay.format(calendar1.getTime()));
        }
    }

    /**
     * Also stores the day in returnCalendar; null clears both the text and the field.
     */
    private void setReturnDate(Calendar calendar2) {
        
        returnCalendar = calendar2;

        if(calendar2==null){
            viewReturn1.setText("");
        }else {
            viewReturn1.setText( TimeUtils.dfMonthDay.format(calendar2.getTime()));
        }
    }

    /**
     * Works on a copy, so the item's own calendar is unchanged; only the hour is replaced, and
     * minutes, seconds and milliseconds carry over from c.
     */
    private Calendar setTime(Calendar c, int hour) {
        Calendar cal = Calendar.getInstance();

        cal.setTime(c.getTime());
        cal.set(Calendar.HOUR_OF_DAY, hour);
        return cal;
    }
}
