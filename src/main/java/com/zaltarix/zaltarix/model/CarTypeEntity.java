/*
 * One car category in the offer list: names, specs, price text, pre-authorization amount,
 * usability flags, the applied promotion and the list to choose from, rent conditions and two
 * price blocks. It extends BaseEntity though it arrives as a list item, so its success and error
 * fields stay false and null unless the item carries them. Fields marked JsonIgnore and the
 * transient event are screen state the app sets after parsing; Jackson never fills them.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zaltarix.zaltarix.event.ShowGroupEveryRentEvent;

import java.io.Serializable;
import java.util.List;

/** One car category offered for the chosen store and times. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarTypeEntity extends BaseEntity {

    private String id;
    private String category_name;
    private String vehicle_name;
    private String displacement;
    private String gear_name;
    private String seat_qty;
    private String preview_new_image_url;
    /** Per-day price as text; blank when the category has no price for these times. */
    private String average_price;
    /**
     * Parsed as a whole number, unlike the text prices around it.
     */
    private int pre_authorization_price;
    private String easy_rent_holiday_points;
    /**
     * Binds the JSON key is_able_use to this private field directly, since the accessor
     * is_able_use() does not follow the usual getter naming that would yield that property name;
     * without it the binding would rest on how Jackson names that accessor.
     */
    @JsonProperty("is_able_use")
    private boolean is_able_use;
    /**
     * Reads false when the key is absent, as every primitive boolean here does.
     */
    private boolean is_nervous;
    /** The promotion applied to the price shown. */
    private String promotion_id;
    /**
     * In is_hhd mode these ids pick the take and return stores through
     * CarTypeListResultEntity.getStoreById, which returns null for a null id or when no store
     * matches.
     */
    private String take_car_store_id;
    private String return_car_store_id;
    /**
     * A single promotion object, separate from promotions_list; either stays null when absent.
     */
    private Promotion discount;
    private List<Promotion> promotions_list;
    /**
     * Two fields share the Consistent shape, this one and easy_rent_consistent; likewise
     * easy_rent_prices and original_price_data share PriceData.
     */
    private Consistent consistent;
    private Consistent easy_rent_consistent;
    /**
     * Either price block stays null when absent, so check it before reading its average_price.
     */
    private PriceData easy_rent_prices;
    private PriceData original_price_data;
    /**
     * Null when the item has no tags; callers must check before iterating.
     */
    private List<VehicleTagValuesEntity> vehicle_tag_values;

    // Screen state only, never read from JSON.
    @JsonIgnore
    private boolean showEasyRentBadge;
    /**
     * Like showEasyRentBadge above, it starts false and only the screen's setter changes it.
     */
    @JsonIgnore
    private boolean showDayPriceIcon;
    @JsonIgnore
    private boolean showAnim;
    /** True once the day prices were fetched. */
    @JsonIgnore
    private boolean getCel;
    /**
     * Also transient, so Java serialization drops it: a copy passed along as Serializable comes
     * back with event null.
     */
    @JsonIgnore
    private transient ShowGroupEveryRentEvent event;

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getGear_name() {
        return gear_name;
    }

    public String getSeat_qty() {
        return seat_qty;
    }

    public String getPreview_new_image_url() {
        return preview_new_image_url;
    }

    public String getAverage_price() {
        return average_price;
    }

    public int getPre_authorization_price() {
        return pre_authorization_price;
    }

    public String getEasy_rent_holiday_points() {
        return easy_rent_holiday_points;
    }

    public boolean is_able_use() {
        return is_able_use;
    }

    public boolean isIs_nervous() {
        return is_nervous;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public String getTake_car_store_id() {
        return take_car_store_id;
    }

    public String getReturn_car_store_id() {
        return return_car_store_id;
    }

    public Promotion getDiscount() {
        return discount;
    }

    public List<Promotion> getPromotions_list() {
        return promotions_list;
    }

    /**
     * Replaces the list reference, letting the screen substitute its own promotions after parsing.
     */
    public void setPromotions_list(List<Promotion> promotions_list) {
        this.promotions_list = promotions_list;
    }

    public Consistent getConsistent() {
        return consistent;
    }

    public Consistent getEasy_rent_consistent() {
        return easy_rent_consistent;
    }

    public PriceData getEasy_rent_prices() {
        return easy_rent_prices;
    }

    public PriceData getOriginal_price_data() {
        return original_price_data;
    }

    public List<VehicleTagValuesEntity> getVehicle_tag_values() {
        return vehicle_tag_values;
    }

    public boolean isShowEasyRentBadge() {
        return showEasyRentBadge;
    }

    public void setShowEasyRentBadge(boolean showEasyRentBadge) {
        this.showEasyRentBadge = showEasyRentBadge;
    }

    public boolean isShowDayPriceIcon() {
        return showDayPriceIcon;
    }

    public void setShowDayPriceIcon(boolean showDayPriceIcon) {
        this.showDayPriceIcon = showDayPriceIcon;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public boolean isGetCel() {
        return getCel;
    }

    public void setGetCel(boolean getCel) {
        this.getCel = getCel;
    }

    public ShowGroupEveryRentEvent getEvent() {
        return event;
    }

    public void setEvent(ShowGroupEveryRentEvent event) {
        this.event = event;
    }

    /**
     * One promotion; its setters let app code change the id and the own-times flag after parsing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Promotion implements Serializable {
        private String promotion_id;
        private String promotion_name;
        private String promotion_desc;
        /** Whether the promotion asks for its own rental times. */
        private boolean is_recommand_date;

        public String getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(String promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public String getPromotion_desc() {
            return promotion_desc;
        }

        public boolean isIs_recommand_date() {
            return is_recommand_date;
        }

        public void setIs_recommand_date(boolean is_recommand_date) {
            this.is_recommand_date = is_recommand_date;
        }
    }

    /** A condition for renting this category (fixed times, or a membership level). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Consistent implements Serializable {
        private boolean need_consistent;
        private String consistent_desc;
        private String consistent_level;
        private String promotion_id;
        private boolean is_recommand_date;

        public boolean isNeed_consistent() {
            return need_consistent;
        }

        public String getConsistent_desc() {
            return consistent_desc;
        }

        public String getConsistent_level() {
            return consistent_level;
        }

        public String getPromotion_id() {
            return promotion_id;
        }

        public boolean isIs_recommand_date() {
            return is_recommand_date;
        }
    }

    /**
     * Holds one per-day price as text, in the same form as the outer average_price.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PriceData implements Serializable {
        private String average_price;

        public String getAverage_price() {
            return average_price;
        }
    }
}
