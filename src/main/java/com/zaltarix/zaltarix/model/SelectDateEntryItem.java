/*
 * Holds the state of one calendar day cell: its date, index, price, and flags for weekend, today,
 * position in a selected range, selectability and clickability. The two constructors fill
 * different subsets of these. The begin, middle and end flags are set through setters and cleared
 * together by resetState.
 */
package com.zaltarix.zaltarix.model;

import java.util.Calendar;

public class SelectDateEntryItem {
    private Calendar cal;
    private boolean isWeekend;
    private boolean isCurDate;
    private int index;  //元素的下标，和日历合并使用
    private boolean isBegin;
    private boolean isMiddle;
    private boolean isEnd;
    /**
     * Starts as true, and the second constructor never sets it, so items built that way are
     * selectable until setAbleUse changes it.
     */
    private boolean ableUse=true;   //是否可选择

    public boolean isClickable() {
        return clickable;
    }

    /**
     * Starts as true, and the first constructor never sets it, so items built that way are
     * clickable; isClickable above reads this field.
     */
    private boolean clickable=true;   //是否可点击

    String dayType;
    String dayName;
    private String price;
    private boolean fullRent;
    private boolean relet;

    /**
     * Sets dayType, dayName and ableUse, but not fullRent, relet or clickable. It never computes
     * isWeekend, so weekend days built here report false unless setWeekend is called.
     */
    public SelectDateEntryItem(Calendar cal,int index,String dayType,String dayName,boolean ableUse,String price){
        this.cal=cal;
        this.index=index;
        this.dayType=dayType;
        this.dayName=dayName;
        this.ableUse=ableUse;
        this.price=price;
    }

    public SelectDateEntryItem(Calendar cal, int index, String price, boolean fullRent,boolean clickable,boolean relet) {
        this.cal = cal;
        this.index = index;
        this.price = price;
        this.fullRent = fullRent;
        this.clickable=clickable;
        this.relet=relet;
        // Only SATURDAY and SUNDAY set the flag; other days leave isWeekend false. This
        // constructor leaves dayType and dayName null.
        if(cal.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY || cal.get(Calendar.DAY_OF_WEEK)==Calendar.SATURDAY){
           isWeekend=true;
        }
    }

    /**
     * Clears only the three range flags; isCurDate, ableUse and the other fields keep their
     * values.
     */
    public void resetState(){
        isBegin=false;
        isMiddle=false;
        isEnd=false;
    }
    public boolean isCur(Calendar calendar){
    	// Compares only DAY_OF_YEAR, so the years of the two calendars play no part in the match.
    	// A match also sets isCurDate, and a later non-match never clears it.
    	if(calendar.get(Calendar.DAY_OF_YEAR)==cal.get(Calendar.DAY_OF_YEAR)){
    		this.isCurDate=true;
    		return true;
    	}else{
    		return false;
    	}
    }
    public String getPrice() {
        return this.price;
    }

    public boolean isFullRent() {
        return fullRent;
    }

    public Calendar getCal() {
        return cal;
    }

    public SelectDateEntryItem setCal(Calendar cal) {
        this.cal = cal;
        return this;
    }

    public boolean isWeekend() {
        return isWeekend;
    }

    public SelectDateEntryItem setWeekend(boolean weekend) {
        isWeekend = weekend;
        return this;
    }

    public boolean isCurDate() {
        return isCurDate;
    }

    public SelectDateEntryItem setCurDate(boolean curDate) {
        isCurDate = curDate;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public String getDayType() {
        return dayType;
    }

    public SelectDateEntryItem setDayType(String dayType) {
        this.dayType = dayType;
        return this;
    }

    public String getDayName() {
        return dayName;
    }

    public SelectDateEntryItem setDayName(String dayName) {
        this.dayName = dayName;
        return this;
    }

    public boolean isAbleUse() {
        return ableUse;
    }

    public SelectDateEntryItem setAbleUse(boolean ableUse) {
        this.ableUse = ableUse;
        return this;
    }

    public SelectDateEntryItem setIndex(int index) {
        this.index = index;
        return this;
    }

    public boolean isBegin() {
        return isBegin;
    }

    public SelectDateEntryItem setBegin(boolean begin) {
        isBegin = begin;
        return this;
    }

    public boolean isMiddle() {
        return isMiddle;
    }

    public SelectDateEntryItem setMiddle(boolean middle) {
        isMiddle = middle;
        return this;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public SelectDateEntryItem setEnd(boolean end) {
        isEnd = end;
        return this;
    }

    public boolean isRelet() {
        return relet;
    }
}
