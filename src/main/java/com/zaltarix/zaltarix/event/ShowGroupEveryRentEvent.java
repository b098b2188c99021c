/*
 * Carries a priced rental quote to its subscribers as a plain holder: each field has a setter and
 * a getter, with no checks or conversion.
 */
package com.zaltarix.zaltarix.event;

import com.zaltarix.zaltarix.model.ComputePriceResult;
import com.zaltarix.zaltarix.model.DayRents;

import java.util.List;
import java.util.Map;

/**
 * A quote laid out as a calendar grid of day rents (null cells are blanks), with the quote's
 * totals.
 */
public class ShowGroupEveryRentEvent extends BaseRemoteEvent<ShowGroupEveryRentEvent> {
    /**
     * Cells in display order, each keyed by a string with its DayRents. The reference is kept as
     * given, so later changes to the list show through.
     */
    private List<Map.Entry<String, DayRents>> list;
    /**
     * The price fields are plain strings, passed on as received with no parsing here.
     */
    private String price_lease;
    private List<ComputePriceResult.PriceDetailEntity> priceDetailEntities;
    private String pre_authorization_price;
    private String average_price;

    public List<Map.Entry<String, DayRents>> getList() {
        return list;
    }

    public void setList(List<Map.Entry<String, DayRents>> list) {
        this.list = list;
    }

    public String getPrice_lease() {
        return price_lease;
    }

    public void setPrice_lease(String price_lease) {
        this.price_lease = price_lease;
    }

    public List<ComputePriceResult.PriceDetailEntity> getPriceDetailEntities() {
        return priceDetailEntities;
    }

    public String getPre_authorization_price() {
        return pre_authorization_price;
    }

    public String getAverage_price() {
        return average_price;
    }

    public void setPriceDetailEntities(List<ComputePriceResult.PriceDetailEntity> priceDetailEntities) {
        this.priceDetailEntities = priceDetailEntities;
    }

    public void setPre_authorization_price(String pre_authorization_price) {
        this.pre_authorization_price = pre_authorization_price;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }
}
