/*
 * Built in app code rather than parsed: it has no Jackson annotations and a plain setter for each
 * field. enable starts false and the other fields start null until set.
 */
package com.zaltarix.zaltarix.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/** One day cell of the appointment calendar: its date, whether it can be picked, and its slots. */
public class BaseTimeSelectEntity implements Serializable {

    /**
     * Holds the Calendar instance it is given; Calendar is mutable, so a caller that changes that
     * instance also changes this cell's day.
     */
    private Calendar calendar;
    private boolean enable;
    private String desc;
    /**
     * The slots of this day, taken from the appointment times response; the setter keeps the list
     * passed in rather than a copy.
     */
    private List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity> storeAndDateEntities;

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity> getStoreAndDateEntities() {
        return storeAndDateEntities;
    }

    public void setStoreAndDateEntities(List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity> storeAndDateEntities) {
        this.storeAndDateEntities = storeAndDateEntities;
    }
}
