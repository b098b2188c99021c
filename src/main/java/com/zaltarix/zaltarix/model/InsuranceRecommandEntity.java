/*
 * Binds recommended insurances: result.data is a list of DataEntity, each an id plus an
 * AttributesEntity with display strings, quantity limits, help texts, passenger info and the
 * insured items. The check flag and quantity_purchase are the only fields with setters, so they
 * are the state a selection screen changes in place on the bound objects. Nothing here keeps
 * quantity_purchase inside quantity_limit or ties it to check; callers must keep those rules.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Insurances recommended for an order. check and quantity_purchase hold the user's choice.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InsuranceRecommandEntity extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Null when the response has no data key, so iterate only after a null check.
         */
        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DataEntity implements Serializable {
            /**
             * Kept as a string and paired with attributes, which holds everything shown for this
             * insurance.
             */
            private String id;
            /**
             * Null when absent, which leaves every nested value below it unreachable, so check it
             * first.
             */
            private AttributesEntity attributes;

            public String getId() {
                return id;
            }

            public AttributesEntity getAttributes() {
                return attributes;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AttributesEntity implements Serializable {
                private String insurance_type_zh;
                private String provider_name_zh;
                /**
                 * Text, not a number; "30" must be parsed before it can enter a sum such as 30 × 5
                 * = 150.
                 */
                private String price_per_day;
                private String insured_amount_zh;
                private boolean picc;
                private HelpInfoEntity help_info;
                private PassengerEakInfoEntity passenger_eak_info;
                /**
                 * May be null when absent; when present, a missing quantity_min or quantity_max
                 * reads as 0.
                 */
                private QuantityLimitEntity quantity_limit;
                private List<InsuredInfoEntity> insured_info;
                /**
                 * False unless set; a list read from JSON starts with nothing checked unless the
                 * payload carries a check key.
                 */
                private boolean check;
                private int quantity_purchase;

                public String getInsurance_type_zh() {
                    return insurance_type_zh;
                }

                public String getProvider_name_zh() {
                    return provider_name_zh;
                }

                public String getPrice_per_day() {
                    return price_per_day;
                }

                public String getInsured_amount_zh() {
                    return insured_amount_zh;
                }

                public boolean isPicc() {
                    return picc;
                }

                public HelpInfoEntity getHelp_info() {
                    return help_info;
                }

                public PassengerEakInfoEntity getPassenger_eak_info() {
                    return passenger_eak_info;
                }

                public QuantityLimitEntity getQuantity_limit() {
                    return quantity_limit;
                }

                public List<InsuredInfoEntity> getInsured_info() {
                    return insured_info;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public int getQuantity_purchase() {
                    return quantity_purchase;
                }

                /**
                 * Stores any int, including 0, negatives or values past quantity_max, without
                 * checking; with limits 1..3, a caller must clamp a requested 5 down to 3 itself.
                 */
                public void setQuantity_purchase(int quantity_purchase) {
                    this.quantity_purchase = quantity_purchase;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class HelpInfoEntity implements Serializable {
                    /**
                     * Both lists are null when their keys are absent.
                     */
                    private List<String> guide;
                    private List<String> tags;

                    public List<String> getGuide() {
                        return guide;
                    }

                    public List<String> getTags() {
                        return tags;
                    }
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class PassengerEakInfoEntity implements Serializable {
                    /**
                     * 0 when the key is missing.
                     */
                    private int passenger_count;

                    public int getPassenger_count() {
                        return passenger_count;
                    }
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class QuantityLimitEntity implements Serializable {
                    private int quantity_min;
                    private int quantity_max;

                    public int getQuantity_min() {
                        return quantity_min;
                    }

                    public int getQuantity_max() {
                        return quantity_max;
                    }
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class InsuredInfoEntity implements Serializable {
                    private String name;
                    /**
                     * The number alone; its unit comes from the separate unit field, which may be
                     * null.
                     */
                    private int value;
                    private String unit;
                    private boolean countable;

                    public String getName() {
                        return name;
                    }

                    public int getValue() {
                        return value;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public boolean isCountable() {
                        return countable;
                    }
                }
            }
        }
    }
}
