/*
 * Maps the result part of a price quote: money values as the server's strings, a breakdown list,
 * and two maps keyed by day and by pre-authorization type. Both maps are declared as
 * LinkedHashMap, so iteration follows the key order of the JSON. Every nested type is Serializable
 * as well, which the whole result needs in order to serialize.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ComputePriceResult implements Serializable {

    /**
     * Kept as text: no parsing, rounding or currency handling happens in this class.
     */
    private String amount;
    private String discount;
    private String average_price;
    private String pre_authorization_price;
    private String price_lease;
    /** The promotions the price applies. */
    private List<String> promotion_ids;
    /**
     * Null when the reply omits the key; Jackson leaves list fields unset rather than empty.
     */
    private List<PriceDetailEntity> price_detail;
    /** Day ("yyyy-MM-dd") to its rent, in date order. */
    private LinkedHashMap<String, DayRents> day_rents;
    /** Pre-authorization type key to its terms, in the server's order. */
    private LinkedHashMap<String, AvailableAuthTypes> available_auth_types;

    public String getAmount() {
        return amount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getAverage_price() {
        return average_price;
    }

    public String getPre_authorization_price() {
        return pre_authorization_price;
    }

    public String getPrice_lease() {
        return price_lease;
    }

    public List<String> getPromotion_ids() {
        return promotion_ids;
    }

    public List<PriceDetailEntity> getPrice_detail() {
        return price_detail;
    }

    public LinkedHashMap<String, DayRents> getDay_rents() {
        return day_rents;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made by a caller show in this result;
     * null when the key is absent.
     */
    public LinkedHashMap<String, AvailableAuthTypes> getAvailable_auth_types() {
        return available_auth_types;
    }

    /** One line of the price breakdown. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PriceDetailEntity implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvailableAuthTypes implements Serializable {
        /**
         * A primitive: an entry without this key reads as false, so as not available.
         */
        private boolean available;
        private String name;
        private String desc;
        private String reason;
        /** "discounted" when the pre-authorization at pick-up is waived. */
        private String take_car_pre_auth_status;
        /**
         * A float, so an absent key reads as 0.0 and cannot be told from a real zero; float also
         * rounds some decimal amounts.
         */
        private float take_car_pre_auth_amount;

        public boolean isAvailable() {
            return available;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getReason() {
            return reason;
        }

        public String getTake_car_pre_auth_status() {
            return take_car_pre_auth_status;
        }

        public float getTake_car_pre_auth_amount() {
            return take_car_pre_auth_amount;
        }
    }
}
