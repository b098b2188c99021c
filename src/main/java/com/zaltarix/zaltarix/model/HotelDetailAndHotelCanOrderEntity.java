/*
 * Bundles a HotelDetailEntity and a HotelCanOrderEntity into one value; with no setters, both
 * references are fixed at construction, and the constructor accepts null for either.
 */
package com.zaltarix.zaltarix.model;

public class HotelDetailAndHotelCanOrderEntity {

    private HotelDetailEntity hotelDetailEntity;
    private HotelCanOrderEntity hotelCanOrderEntity;

    public HotelDetailAndHotelCanOrderEntity(HotelDetailEntity hotelDetailEntity,
                                             HotelCanOrderEntity hotelCanOrderEntity) {
        this.hotelDetailEntity = hotelDetailEntity;
        this.hotelCanOrderEntity = hotelCanOrderEntity;
    }

    public HotelDetailEntity getHotelDetailEntity() {
        return hotelDetailEntity;
    }

    public HotelCanOrderEntity getHotelCanOrderEntity() {
        return hotelCanOrderEntity;
    }
}
