/*
 * Parses a response whose result splits the member's orders into two lists, one for cars to be
 * taken and one for cars to be returned, both of the same item type. Each item carries its order
 * number, rental days, expected take and return times, a QR code URL and a nested store with
 * hours, phone and address. Nothing is converted: times and rent_day stay strings exactly as sent.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApprochingOrder extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Either list stays null when its key is absent, so callers must check before iterating.
         */
        private List<ResultEntityItem> take_car_orders;
        private List<ResultEntityItem> return_car_orders;

        public List<ResultEntityItem> getTake_car_orders() {
            return take_car_orders;
        }

        public List<ResultEntityItem> getReturn_car_orders() {
            return return_car_orders;
        }

        /**
         * Both lists share this type, so a field added here appears on take and return orders
         * alike.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ResultEntityItem implements Serializable {
            private String id;
            private String order_no;
            private String rent_day;
            private String expected_take_at;
            private String expected_return_at;
            private String qr_code_url;
            /**
             * Null when the item has no store object; inside this class Store names the nested
             * class below, not the model package's Store.
             */
            private Store store;

            public String getId() {
                return id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getRent_day() {
                return rent_day;
            }

            public String getExpected_take_at() {
                return expected_take_at;
            }

            public String getExpected_return_at() {
                return expected_return_at;
            }

            public String getQr_code_url() {
                return qr_code_url;
            }

            public Store getStore() {
                return store;
            }

            /**
             * Opening and closing times are kept as the server's strings; parse them before
             * comparing.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Store implements Serializable {
                private String store_name;
                private String open_time;
                private String close_time;
                private String tel;
                private String address;

                public String getStore_name() {
                    return store_name;
                }

                public String getOpen_time() {
                    return open_time;
                }

                public String getClose_time() {
                    return close_time;
                }

                public String getTel() {
                    return tel;
                }

                public String getAddress() {
                    return address;
                }
            }
        }
    }
}
