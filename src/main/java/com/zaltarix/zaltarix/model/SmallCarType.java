/*
 * Describes one car category taken from a JSON response, including its naming, specification,
 * pricing, availability, day and hour values and optional Consistent and Discount objects. Jackson
 * fills the unannotated fields and ignores unknown keys. The four @JsonIgnore fields change only
 * through their setters, so after deserialization they hold false or null. Every setter returns
 * the same instance, so several can be chained in one expression. The nested Consistent and
 * Discount classes follow the same pattern and are Serializable.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.zaltarix.zaltarix.event.CarEvent;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)

public class SmallCarType extends BaseEntity {
    private String category_name;
    private String id;
    private String vehicle_name;
    private String sedan_name;
    private String displacement;
    private String preview_image_url;
    /**
     * Seat count kept as a String as the JSON supplies it, so numeric use needs parsing.
     */
    private String seat_qty;
    private String gear_name;

    private String average_price;
    /**
     * The only int field here. A response without the key leaves it 0, which cannot be told apart
     * from a real zero.
     */
    private int pre_authorization_price;
    private String brand;
    /**
     * Because the field is a primitive, it is false when the response omits it.
     */
    private boolean is_able_use;

    /**
     * Excluded from JSON and false by default; only setShowAnim changes it.
     */
    @JsonIgnore
    private boolean showAnim;

    @JsonIgnore
    private boolean isGetCel;

    /**
     * Null when the response has no consistent object, so callers must check it before reading
     * need_consistent.
     */
    private Consistent consistent;

    /**
     * Excluded from JSON and false by default; only setShowDayPriceIcon changes it.
     */
    @JsonIgnore
    private boolean showDayPriceIcon;

    /**
     * days, hours and amount are raw strings from the response and are null when absent.
     */
    private String days;
    private String hours;
    private String amount;


    /**
     * Null when the response has no discount object.
     */
    private Discount discount;//优惠券信息

    /**
     * 车型的车事件
     */
    @JsonIgnore
    CarEvent event;

    public String getAmount() {
        return amount;
    }

    public String getAverage_price() {
        return average_price;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory_name() {
        return category_name;
    }

    public Consistent getConsistent() {
        return consistent;
    }

    public String getDays() {
        return days;
    }

    public Discount getDiscount() {
        return discount;
    }

    public String getDisplacement() {
        return displacement;
    }

    public CarEvent getEvent() {
        return event;
    }

    public String getGear_name() {
        return gear_name;
    }

    public String getHours() {
        return hours;
    }

    public String getId() {
        return id;
    }

    public int getPre_authorization_price() {
        return pre_authorization_price;
    }

    public String getPreview_image_url() {
        return preview_image_url;
    }

    public String getSeat_qty() {
        return seat_qty;
    }

    public String getSedan_name() {
        return sedan_name;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public boolean isGetCel() {
        return isGetCel;
    }

    public boolean isShowAnim() {
        return showAnim;
    }

    public boolean isShowDayPriceIcon() {
        return showDayPriceIcon;
    }

    public boolean is_able_use() {
        return is_able_use;
    }

    public SmallCarType setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public SmallCarType setAverage_price(String average_price) {
        this.average_price = average_price;
        return this;
    }

    public SmallCarType setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public SmallCarType setCategory_name(String category_name) {
        this.category_name = category_name;
        return this;
    }

    public SmallCarType setConsistent(Consistent consistent) {
        this.consistent = consistent;
        return this;
    }

    public SmallCarType setDays(String days) {
        this.days = days;
        return this;
    }

    public SmallCarType setDiscount(Discount discount) {
        this.discount = discount;
        return this;
    }

    public SmallCarType setDisplacement(String displacement) {
        this.displacement = displacement;
        return this;
    }

    public SmallCarType setEvent(CarEvent event) {
        this.event = event;
        return this;
    }

    public SmallCarType setGear_name(String gear_name) {
        this.gear_name = gear_name;
        return this;
    }

    /**
     * Although the parameter is named getCel, this writes the isGetCel field read by isGetCel().
     */
    public SmallCarType setGetCel(boolean getCel) {
        isGetCel = getCel;
        return this;
    }

    public SmallCarType setHours(String hours) {
        this.hours = hours;
        return this;
    }

    public SmallCarType setId(String id) {
        this.id = id;
        return this;
    }

    public SmallCarType setIs_able_use(boolean is_able_use) {
        this.is_able_use = is_able_use;
        return this;
    }

    public SmallCarType setPre_authorization_price(int pre_authorization_price) {
        this.pre_authorization_price = pre_authorization_price;
        return this;
    }

    public SmallCarType setPreview_image_url(String preview_image_url) {
        this.preview_image_url = preview_image_url;
        return this;
    }

    public SmallCarType setSeat_qty(String seat_qty) {
        this.seat_qty = seat_qty;
        return this;
    }

    public SmallCarType setSedan_name(String sedan_name) {
        this.sedan_name = sedan_name;
        return this;
    }

    public SmallCarType setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    public SmallCarType setShowDayPriceIcon(boolean showDayPriceIcon) {
        this.showDayPriceIcon = showDayPriceIcon;
        return this;
    }

    public SmallCarType setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
        return this;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Consistent implements Serializable {
        /**
         * Because the field is a primitive, it is false when the key is missing.
         */
        private boolean need_consistent;
        private String consistent_desc;
        /**
         * Kept as a String and null when the key is absent.
         */
        private String promotion_id;

        public String getConsistent_desc() {
            return consistent_desc;
        }

        public String getPromotion_id() {
            return promotion_id;
        }

        public boolean isNeed_consistent() {
            return need_consistent;
        }

        public Consistent setConsistent_desc(String consistent_desc) {
            this.consistent_desc = consistent_desc;
            return this;
        }

        public Consistent setNeed_consistent(boolean need_consistent) {
            this.need_consistent = need_consistent;
            return this;
        }

        public Consistent setPromotion_id(String promotion_id) {
            this.promotion_id = promotion_id;
            return this;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Discount implements Serializable {

        private String promotion_name;
        /**
         * Money amount kept as a String, so any arithmetic needs parsing by the caller.
         */
        private String discount_money;
        private String promotion_code;

        public String getDiscount_money() {
            return discount_money;
        }

        public String getPromotion_code() {
            return promotion_code;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public Discount setDiscount_money(String discount_money) {
            this.discount_money = discount_money;
            return this;
        }

        public Discount setPromotion_code(String promotion_code) {
            this.promotion_code = promotion_code;
            return this;
        }

        public Discount setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
            return this;
        }
    }

}
