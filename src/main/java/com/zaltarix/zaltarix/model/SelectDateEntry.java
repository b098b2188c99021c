/*
 * Lays out one month of SelectDateEntryItem days as a flat list of week rows, seven cells each,
 * starting on Sunday, with null for blank cells. Call order: construct with the first day, then
 * call addDate for each later day while isSameMonth holds, then call finishMonth.
 */
package com.zaltarix.zaltarix.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectDateEntry {
//    用户选择日期
    private List<SelectDateEntryItem> itemList=new ArrayList<>();
    private Calendar month;
    public SelectDateEntry(SelectDateEntryItem item){
        // Calendar numbers Sunday as 1, so a month starting on a Wednesday (4) gets three leading
        // nulls and its first day lands at index 3.
        int firstDayOfWeek=item.getCal().get(Calendar.DAY_OF_WEEK);
        for (int i=1;i<firstDayOfWeek;i++){
            itemList.add(null);
        }
        itemList.add(item);
        // Keeps the item's own Calendar object, so changing that Calendar later also changes what
        // isSameMonth compares against.
        month=item.getCal();
    }
    /**
     * Appends without checking month or order, so days must be added in sequence with no gaps for
     * each column to keep its weekday.
     */
    public SelectDateEntryItem addDate(SelectDateEntryItem date){
        itemList.add(date);
        return date;
    }

    public boolean isSameMonth(Calendar monthCp){
        return month.get(Calendar.YEAR)==monthCp.get(Calendar.YEAR) && month.get(Calendar.MONTH)==monthCp.get(Calendar.MONTH);
    }
    public SelectDateEntry finishMonth(){
        // Example: 3 leading nulls plus 31 days gives 34 cells; 34 % 7 = 6, so one null is added
        // to make 35. A list already a multiple of 7 gets nothing.
        int ent=itemList.size()%7;
        if(ent!=0){
            for(int i=0;i<7-ent;i++){
                itemList.add(null);
            }
        }
        return this;
    }

    public Calendar getMonth() {
        return month;
    }

    public SelectDateEntry setMonth(Calendar month) {
        this.month = month;
        return this;
    }

    public List<SelectDateEntryItem> getItemList() {
        return itemList;
    }

    public SelectDateEntry setItemList(List<SelectDateEntryItem> itemList) {
        this.itemList = itemList;
        return this;
    }
}
