/*
 * An event that carries a pick-up Calendar, a return Calendar and a renting text together. All
 * three are set at construction, and each can be replaced through a setter that returns the event
 * for chaining.
 */
package com.zaltarix.zaltarix.event;

import java.util.Calendar;

public class FinishSelectDateTimeEvent extends BaseRemoteEvent<FinishSelectDateTimeEvent> {

    private Calendar takeDateTime, returnDateTime;
    private String rentingData;

    /**
     * Each Calendar reference is stored as given, so a change made later to the same Calendar
     * object is also seen by whoever reads this event.
     */
    public FinishSelectDateTimeEvent(Calendar takeDateTime, Calendar returnDateTIme, String rentingData) {
        this.takeDateTime = takeDateTime;
        this.returnDateTime = returnDateTIme;
        this.rentingData = rentingData;
    }

    public Calendar getTakeDateTime() {
        return takeDateTime;
    }

    public FinishSelectDateTimeEvent setTakeDateTime(Calendar takeDateTime) {
        this.takeDateTime = takeDateTime;
        return this;
    }

    public Calendar getReturnDateTime() {
        return returnDateTime;
    }

    public FinishSelectDateTimeEvent setReturnDateTime(Calendar returnDateTime) {
        this.returnDateTime = returnDateTime;
        return this;
    }

    public String getRentingData() {
        return rentingData;
    }

    public FinishSelectDateTimeEvent setRentingData(String rentingData) {
        this.rentingData = rentingData;
        return this;
    }

}
