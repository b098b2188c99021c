/*
 * An event that carries one selected Calendar, given in the constructor or replaced through the
 * chaining setter.
 */
package com.zaltarix.zaltarix.event;

import java.util.Calendar;

public class FinishSelectDateOne extends BaseRemoteEvent<FinishSelectDateOne> {

    private Calendar selectCal;

    public FinishSelectDateOne(Calendar selectCal) {
        this.selectCal = selectCal;
    }

    public Calendar getSelectCal() {
        return selectCal;
    }

    public FinishSelectDateOne setSelectCal(Calendar selectCal) {
        this.selectCal = selectCal;
        return this;
    }
}
