/*
 * Shows one row per day of a rental period, with its weekday label and its price after any
 * discount, and lets the user mark a start day and an end day by tapping. Entries whose value is
 * null are drawn as heading rows that show only their key. The two selected positions are shared
 * state. The constructor preselects them from the take and return times, onItemClick moves them on
 * with each tap, and convert paints every row's background from them after each full refresh.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.DayRents;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.socks.library.KLog;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class EveryDayRentAdapter extends BaseQuickAdapter<Map.Entry<String,DayRents>, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private final String DAY_TYPE_WEEKDAY = "weekday";
    private final String DAY_TYPE_WEEKEND = "weekend";

    /**
     * Indexes into the data list of the first and last selected day, where -1 means not chosen. A
     * start without an end means a single day is picked. When onItemClick sets the end, it keeps
     * the start no later than the end.
     */
    private int selectStartPosition = -1;
    private int selectEndPosition = -1;
    private String take_at = "";
    private String return_at = "";
    /**
     * Text colors of the price view as first seen, captured once in convert. Recycled rows that
     * earlier showed a discount can then be set back to the layout's own price color.
     */
    private ColorStateList defaultPriceColors = null;

    /**
     * Preselects the range by finding the rows whose day matches take_at and return_at. If either
     * time fails TimeUtils.isValidDate, or no row matches, that position stays -1. When several
     * rows share a day, the last match wins because the loop keeps overwriting.
     */
    public EveryDayRentAdapter(@Nullable List<Map.Entry<String,DayRents>> data, String take_at, String return_at) {
        super(R.layout.every_day_rent_item, data);

        this.take_at = take_at;
        this.return_at = return_at;

        if(data != null && TimeUtils.isValidDate(take_at) && TimeUtils.isValidDate(return_at)){

            for(int i = 0; i < data.size(); i++){
                // Null entries, heading rows with a null value, and blank keys can't hold a day,
                // so they are skipped rather than compared.
                if(data.get(i) == null || data.get(i).getValue() == null || StringUtils.isBlank(data.get(i).getKey())) continue;

                // Only the calendar day is compared: the key is read with the day-only format and
                // take_at with the format that also carries hours and minutes.
                if(TimeUtils.isSameDay(TimeUtils.dfYearMonthDay, data.get(i).getKey(), TimeUtils.dfYearMonthDayHourMinute, take_at)){
                    selectStartPosition = i;
                }

                if(TimeUtils.isSameDay(TimeUtils.dfYearMonthDay, data.get(i).getKey(), TimeUtils.dfYearMonthDayHourMinute, return_at)){
                    selectEndPosition = i;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Map.Entry<String,DayRents> item) {
        TextView title = helper.getView(R.id.title);
        TextView date = helper.getView(R.id.date);
        TextView price = helper.getView(R.id.price);
        // Any exception, such as a key that dfYearMonthDay can't parse or a null day type, stops
        // binding this row where it happens, including the background step below; the stack trace
        // is then printed.
        try {
            if(item != null) {
                // A null value marks a heading row: the key is shown as its title, and date and
                // price are hidden.
                if (item.getValue() == null) {
                    title.setText(item.getKey());
                    date.setVisibility(View.GONE);
                    price.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);

                } else {

                    date.setVisibility(View.VISIBLE);
                    price.setVisibility(View.VISIBLE);
                    title.setVisibility(View.GONE);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(TimeUtils.dfYearMonthDay.parse(item.getKey()));

                    // getDateDesOne supplies a descriptive label for the day when it has one. When
                    // it returns blank, the row shows the key from index 8 onward instead.
                    String dateWeek =  TimeUtils.getDateDesOne(calendar);
                    if(StringUtils.isBlank(dateWeek)){
                        date.setText(item.getKey().substring(8));
                    }else{
                        date.setText(dateWeek);
                    }
                    // Only the exact weekday type gets black text; any other type, including
                    // weekend, gets the orange tone.
                    if(item.getValue().getDay_type().equals(DAY_TYPE_WEEKDAY)){
                        date.setTextColor(Color.parseColor("#000000"));
                    }else{
                        date.setTextColor(Color.parseColor("#FB8800"));
                    }
                    int coupon_nominal  = item.getValue().getCutOfDis();
                    if(defaultPriceColors == null){
                        defaultPriceColors = price.getTextColors();
                    }
                    // A non-zero cut is subtracted before display: a current price of 300 with a
                    // cut of 50 shows ¥250 in the discount color. A zero cut shows the full price
                    // in the saved default colors.
                    if(coupon_nominal == 0){
                        price.setText("¥" + item.getValue().getPriceOfCurrentPrice());
                        price.setTextColor(defaultPriceColors);
                    }else {
                        price.setText("¥" + (item.getValue().getPriceOfCurrentPrice() - coupon_nominal));
                        price.setTextColor(mContext.getResources().getColor(R.color.selectCarTypeText5));
                    }
                }
            }else {
                title.setVisibility(View.GONE);
                date.setText("");
                price.setText("");
            }

            // With only a start, just that row is highlighted. With both ends set, rows before the
            // start are white, the start and end rows are highlighted, rows strictly between get
            // the lighter fill, and rows after the end are white. For start 2 and end 5, rows 2
            // and 5 are highlighted and rows 3 and 4 are filled. With no start, every row is
            // white, even if an end was preselected.
            if (selectStartPosition != -1 && selectEndPosition == -1){
                if(selectStartPosition == helper.getLayoutPosition()){
                    helper.setBackgroundColor(R.id.every_day_rent_item_rootview, Color.parseColor("#FACD2F"));
                }else {
                    helper.setBackgroundColor(R.id.every_day_rent_item_rootview, Color.parseColor("#FFFFFF"));
                }
            }else if(selectStartPosition != -1 && selectEndPosition != -1){

                if (helper.getLayoutPosition() < selectStartPosition){
                    helper.setBackgroundColor(R.id.every_day_rent_item_rootview, Color.parseColor("#FFFFFF"));
                }else {
                    if(helper.getLayoutPosition() == selectStartPosition || helper.getLayoutPosition() == selectEndPosition){
                        helper.setBackgroundColor(R.id.every_day_rent_item_rootview, Color.parseColor("#FACD2F"));
                    }else {
                        if(helper.getLayoutPosition() > selectStartPosition && helper.getLayoutPosition() < selectEndPosition){
                            helper.setBackgroundColor(R.id.every_day_rent_item_rootview, Color.parseColor("#F9ECB3"));
                        }else {
                            helper.setBackgroundColor(R.id.every_day_rent_item_rootview, Color.parseColor("#FFFFFF"));
                        }
                    }
                }
            }else {
                helper.setBackgroundColor(R.id.every_day_rent_item_rootview, Color.parseColor("#FFFFFF"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the selection on one step per tap: the first tap sets the start, the second sets the
     * end, and the third clears both; all rows are then redrawn. Taps on heading rows or missing
     * items do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Map.Entry<String,DayRents> item = getItem(position);
        if(item == null || item.getValue() == null) return;
        try {

            // The key is parsed before any state changes, so a day that doesn't parse leaves the
            // selection as it was.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeUtils.dfYearMonthDay.parse(item.getKey()));
            TimeUtils.getDateDesOne(calendar);

            if(selectStartPosition == -1 && selectEndPosition == -1){
                selectStartPosition = position;
            }else if(selectStartPosition != -1 && selectEndPosition == -1){

                // A tap before or on the start becomes the new start and the old start becomes the
                // end. Start 4 followed by a tap on 1 gives start 1 and end 4; tapping 4 again
                // gives a one-day range from 4 to 4.
                if(position > selectStartPosition) {
                    selectEndPosition = position;
                }else {
                    selectEndPosition = selectStartPosition;
                    selectStartPosition = position;
                }

            }else if(selectStartPosition != -1 && selectEndPosition != -1){
                selectStartPosition = -1;
                selectEndPosition = -1;
            }

            KLog.d(selectStartPosition + "," + selectEndPosition);

            // A full refresh is needed because moving an end point recolors every row between the
            // two ends, not just the tapped one.
            notifyDataSetChanged();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void figureOutSelectScope(){
    }
}
