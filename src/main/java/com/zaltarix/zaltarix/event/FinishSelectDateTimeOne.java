/*
 * An event that carries one selected Calendar, set in the constructor or through the chaining
 * setter.
 */
package com.zaltarix.zaltarix.event;

import java.util.Calendar;

public class FinishSelectDateTimeOne extends BaseRemoteEvent<FinishSelectDateTimeOne> {

    private Calendar selectCal;

    public FinishSelectDateTimeOne(Calendar selectCal) {
        this.selectCal = selectCal;
    }

    public Calendar getSelectCal() {
        return selectCal;
    }

    public FinishSelectDateTimeOne setSelectCal(Calendar selectCal) {
        this.selectCal = selectCal;
        return this;
    }
}
