/*
 * Holds a refund-list response, where result carries a list of orders. Each OrdersEntity joins
 * order identifiers, expected take and return times, a store name and a CarCategoryEntity. It also
 * holds two StatusEntity lists, one for deposit refunds and one for settlement refunds. Values
 * pass through the getters and setters unchanged, except StatusEntity.getStatusTextColor, which
 * derives a colour from status_code. Setters are mixed: on an order only setStore_name,
 * setOrder_id and setDeposit_refunds return the object for chaining, while the rest return void.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class RefundEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Returned as the stored list, not a copy, and null until set.
         */
        private List<OrdersEntity> orders;

        public List<OrdersEntity> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersEntity> orders) {
            this.orders = orders;
        }

        public static class OrdersEntity {

            /**
             * order_id and order_no are kept as separate strings; no method here links or converts
             * one to the other.
             */
            private String order_id;
            private String order_no;
            /**
             * The expected times stay raw strings; nothing here parses or compares them.
             */
            private String expected_return_at;
            private String expected_take_at;
            private CarCategoryEntity car_category;
            /**
             * Deposit and settlement refunds share the StatusEntity type, so entries in both lists
             * get the same colour rule.
             */
            private List<StatusEntity> deposit_refunds;
            private List<StatusEntity> settlement_refunds;
            private String store_name;

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getExpected_take_at() {
                return expected_take_at;
            }

            public void setExpected_take_at(String expected_take_at) {
                this.expected_take_at = expected_take_at;
            }

            public String getExpected_return_at() {
                return expected_return_at;
            }

            public void setExpected_return_at(String expected_return_at) {
                this.expected_return_at = expected_return_at;
            }

            public CarCategoryEntity getCar_category() {
                return car_category;
            }

            public void setCar_category(CarCategoryEntity car_category) {
                this.car_category = car_category;
            }

            public List<StatusEntity> getSettlement_refunds() {
                return settlement_refunds;
            }

            public void setSettlement_refunds(List<StatusEntity> settlement_refunds) {
                this.settlement_refunds = settlement_refunds;
            }

            public String getStore_name() {
                return store_name;
            }

            public OrdersEntity setStore_name(String store_name) {
                this.store_name = store_name;
                return this;
            }

            public String getOrder_id() {
                return order_id;
            }

            public OrdersEntity setOrder_id(String order_id) {
                this.order_id = order_id;
                return this;
            }

            public List<StatusEntity> getDeposit_refunds() {
                return deposit_refunds;
            }

            /**
             * Fluent, unlike the void setSettlement_refunds, so it can end a chain such as
             * setOrder_id(id).setDeposit_refunds(list).
             */
            public OrdersEntity setDeposit_refunds(List<StatusEntity> deposit_refunds) {
                this.deposit_refunds = deposit_refunds;
                return this;
            }

            public static class StatusEntity {

                private String amount;
                private String status;
                /**
                 * Has a fluent setter but no getter, so getStatusTextColor is the only code here
                 * that reads it.
                 */
                private String status_code;
                /**
                 * Jackson skips name for both reading and writing, so it holds only what code sets
                 * through setName.
                 */
                @JsonIgnore
                private String name;

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getName() {
                    return name;
                }

                public StatusEntity setName(String name) {
                    this.name = name;
                    return this;
                }

                public StatusEntity setStatus_code(String status_code) {
                    this.status_code = status_code;
                    return this;
                }

                /**
                 * Returns 0xFF427FEE only for the exact, case-sensitive string "completed"; any
                 * other code returns 0xFFFB8800, including null. Calling equals on the literal
                 * keeps a null status_code from throwing. Example: setStatus_code("Completed")
                 * gives 0xFFFB8800 because the case differs.
                 */
                public int getStatusTextColor() {
                    if ("completed".equals(status_code)) {
                        return 0xFF427FEE;
                    } else {
                        return 0xFFFB8800;
                    }
                }
            }

            /**
             * Car data attached to an order: category name, brand and two image address strings.
             * No code here chooses between preview_new_image_url and preview_image_url.
             */
            public static class CarCategoryEntity {

                private String category_name;
                private String brand;
                private String preview_new_image_url;
                private String preview_image_url;

                public String getCategory_name() {
                    return category_name;
                }

                public void setCategory_name(String category_name) {
                    this.category_name = category_name;
                }

                public String getBrand() {
                    return brand;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public String getPreview_new_image_url() {
                    return preview_new_image_url;
                }

                public void setPreview_new_image_url(String preview_new_image_url) {
                    this.preview_new_image_url = preview_new_image_url;
                }

                public String getPreview_image_url() {
                    return preview_image_url;
                }

                public void setPreview_image_url(String preview_image_url) {
                    this.preview_image_url = preview_image_url;
                }
            }
        }
    }
}
