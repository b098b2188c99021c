package com.zaltarix.zaltarix.activity.renting.time;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zaltarix.zaltarix.model.StoreBookingTime;

/**
 * One cell of the booking calendar: a month header, a day, or (with a null day) a blank cell.
 */
public class OrderTimeSelectSection extends SectionEntity<StoreBookingTime.StoreBookingTimeResult.DateEntity> {

    public OrderTimeSelectSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public OrderTimeSelectSection(StoreBookingTime.StoreBookingTimeResult.DateEntity date) {
        super(date);
    }
}
