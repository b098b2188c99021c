/*
 * Maps the detail response for one order. The result object holds identifiers, times, renter data,
 * money values and flags that enable actions. It also holds nested types for the invoice, the car,
 * promotions, relet logs, violations, accidents, extra services, insurance, notices, the order
 * group, a price breakdown and authorization choices. Jackson fills each field through its
 * snake_case accessor name. Every nested class ignores unknown keys, so extra server fields do not
 * break parsing. Nothing here computes derived values: each getter returns what was parsed or last
 * set.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDetail extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * The primitive fields default to 0, 0.0 or false when their key is absent: the int status
     * code, the floats and the booleans. So an absent key cannot be told apart from an explicit
     * zero or false. Object and list fields stay null instead, and callers must check them before
     * use.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String id;
        private String order_no;
        /**
         * An int, so under Jackson's default coercion a JSON string such as "3" becomes 3, while a
         * non-numeric string makes the parse fail.
         */
        private int order_status_code;
        private String qr_code_url;
        /**
         * store and return_car_store share the Store type, so the same display code can handle
         * both. They are separate references, and nothing here falls back from one to the other
         * when either is null.
         */
        private Store store;
        private Store return_car_store;
        /**
         * The expected and actual times, and both rent day counts, are all strings. Nothing here
         * computes rent days from the timestamps, so rent_day and actual_rent_day come straight
         * from the server.
         */
        private String expected_take_at;
        private String expected_return_at;
        private String rent_day;
        private String actual_take_at;
        private String actual_return_at;
        private String actual_rent_day;
        private String renting_by;
        private String renting_tel;
        private String renting_credentials_no;
        /**
         * Unlike its neighbours this field uses a camelCase name, so Jackson binds it from the key
         * reletCount, not relet_count.
         */
        private String reletCount;
        /**
         * invoice_info and invoice_unavailable_msg are separate fields. The class does not require
         * either one to be set when the other is empty.
         */
        private InvoiceInfoEntity invoice_info;
        private String invoice_unavailable_msg;
        /**
         * The deposit amount is a string while remain_to_transact is a float. A JSON value such as
         * 12.5 parses straight into the float, but the deposit amount needs an explicit parse
         * before any arithmetic.
         */
        private String need_deposit_amount;
        private float remain_to_transact;
        private CarCategoryEntity car_category;
        private CarEntity car;
        /**
         * Each list field below is null when its key is missing and empty for []. A loop over one
         * of them therefore needs a null check first.
         */
        private List<Promotions> promotions;
        private List<ReletLogsEntity> relet_logs;
        /**
         * Violation records are held as BreakRule items.
         */
        private List<BreakRule> peccancies;
        private List<AccidentsEntity> accidents;
        private List<AdditionalServicesEntity> additional_services;
        private List<OtaInsuranceOrderInfoEntity> ota_insurance_order_info;
        /**
         * A single object, not a list; it stays null when the response has no notices key.
         */
        private NoticeEntity notices;
        /**
         * These flags are primitives and change only through parsing or their setters. For
         * example, a response without permit_relet makes isPermit_relet() return false.
         */
        private boolean is_pre_pay;
        private boolean is_free_ride;
        private boolean pay_status;
        private boolean permit_relet;
        private String comment_id;
        /**
         * The four flags about the validation flow and uploaded sign data are independent: none of
         * them sets or implies another here.
         */
        private boolean take_car_validate_flow_finished;
        private boolean renter_sign_data_uploaded;
        private boolean take_car_sign_data_uploaded;
        private boolean return_car_sign_data_uploaded;
        /**
         * The can_ flags come from the server as given. No logic here combines them with the
         * status code or with other fields.
         */
        private boolean can_issue_invoice;
        private boolean can_pay_deposit;
        private boolean can_transfer_to_long_term_mortgage;
        private boolean can_vehicle_examination_detail;
        private boolean can_change_store;
        private OrderGroupEntity order_group;
        /**
         * The top-level price breakdown. Each PriceDetailEntity can hold its own price_detail
         * list, so the list forms a tree.
         */
        private List<PriceDetailEntity> price_detail;
        /**
         * Both pre-authorization amounts are floats that default to 0.0 when missing. A missing
         * key therefore looks the same as a zero amount.
         */
        private float pre_authorization_price;
        private float peccancy_pre_auth_price;
        /**
         * A single string kept beside available_auth_types. The class does not check whether this
         * string appears among the map keys.
         */
        private String credit_auth_type;
        /**
         * A JSON object keyed by string, with each value bound to an AuthEntity. For example,
         * {"x":{"available":false,"reason":"..."}} gives one entry whose isAvailable() is false.
         * The map is null when the key is missing.
         */
        private Map<String, AuthEntity> available_auth_types;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getOrder_status_code() {
            return order_status_code;
        }

        public void setOrder_status_code(int order_status_code) {
            this.order_status_code = order_status_code;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }

        public Store getStore() {
            return store;
        }

        public void setStore(Store store) {
            this.store = store;
        }

        public Store getReturn_car_store() {
            return return_car_store;
        }

        public void setReturn_car_store(Store return_car_store) {
            this.return_car_store = return_car_store;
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

        public String getRent_day() {
            return rent_day;
        }

        public void setRent_day(String rent_day) {
            this.rent_day = rent_day;
        }

        public String getActual_take_at() {
            return actual_take_at;
        }

        public void setActual_take_at(String actual_take_at) {
            this.actual_take_at = actual_take_at;
        }

        public String getActual_return_at() {
            return actual_return_at;
        }

        public void setActual_return_at(String actual_return_at) {
            this.actual_return_at = actual_return_at;
        }

        public String getActual_rent_day() {
            return actual_rent_day;
        }

        public void setActual_rent_day(String actual_rent_day) {
            this.actual_rent_day = actual_rent_day;
        }

        public String getRenting_by() {
            return renting_by;
        }

        public void setRenting_by(String renting_by) {
            this.renting_by = renting_by;
        }

        public String getRenting_tel() {
            return renting_tel;
        }

        public void setRenting_tel(String renting_tel) {
            this.renting_tel = renting_tel;
        }

        public String getRenting_credentials_no() {
            return renting_credentials_no;
        }

        public void setRenting_credentials_no(String renting_credentials_no) {
            this.renting_credentials_no = renting_credentials_no;
        }

        public String getReletCount() {
            return reletCount;
        }

        public void setReletCount(String reletCount) {
            this.reletCount = reletCount;
        }

        public InvoiceInfoEntity getInvoice_info() {
            return invoice_info;
        }

        public void setInvoice_info(InvoiceInfoEntity invoice_info) {
            this.invoice_info = invoice_info;
        }

        public String getInvoice_unavailable_msg() {
            return invoice_unavailable_msg;
        }

        public void setInvoice_unavailable_msg(String invoice_unavailable_msg) {
            this.invoice_unavailable_msg = invoice_unavailable_msg;
        }

        public String getNeed_deposit_amount() {
            return need_deposit_amount;
        }

        public void setNeed_deposit_amount(String need_deposit_amount) {
            this.need_deposit_amount = need_deposit_amount;
        }

        public float getRemain_to_transact() {
            return remain_to_transact;
        }

        public void setRemain_to_transact(float remain_to_transact) {
            this.remain_to_transact = remain_to_transact;
        }

        public CarCategoryEntity getCar_category() {
            return car_category;
        }

        public void setCar_category(CarCategoryEntity car_category) {
            this.car_category = car_category;
        }

        public CarEntity getCar() {
            return car;
        }

        public void setCar(CarEntity car) {
            this.car = car;
        }

        public List<Promotions> getPromotions() {
            return promotions;
        }

        public void setPromotions(List<Promotions> promotions) {
            this.promotions = promotions;
        }

        public List<ReletLogsEntity> getRelet_logs() {
            return relet_logs;
        }

        public void setRelet_logs(List<ReletLogsEntity> relet_logs) {
            this.relet_logs = relet_logs;
        }

        public List<BreakRule> getPeccancies() {
            return peccancies;
        }

        public void setPeccancies(List<BreakRule> peccancies) {
            this.peccancies = peccancies;
        }

        public List<AccidentsEntity> getAccidents() {
            return accidents;
        }

        public void setAccidents(List<AccidentsEntity> accidents) {
            this.accidents = accidents;
        }

        public List<AdditionalServicesEntity> getAdditional_services() {
            return additional_services;
        }

        public void setAdditional_services(List<AdditionalServicesEntity> additional_services) {
            this.additional_services = additional_services;
        }

        public List<OtaInsuranceOrderInfoEntity> getOta_insurance_order_info() {
            return ota_insurance_order_info;
        }

        public void setOta_insurance_order_info(List<OtaInsuranceOrderInfoEntity> ota_insurance_order_info) {
            this.ota_insurance_order_info = ota_insurance_order_info;
        }

        public NoticeEntity getNotices() {
            return notices;
        }

        public void setNotices(NoticeEntity notices) {
            this.notices = notices;
        }

        public boolean is_pre_pay() {
            return is_pre_pay;
        }

        public void setIs_pre_pay(boolean is_pre_pay) {
            this.is_pre_pay = is_pre_pay;
        }

        public boolean is_free_ride() {
            return is_free_ride;
        }

        public void setIs_free_ride(boolean is_free_ride) {
            this.is_free_ride = is_free_ride;
        }

        public boolean isPay_status() {
            return pay_status;
        }

        public void setPay_status(boolean pay_status) {
            this.pay_status = pay_status;
        }

        public boolean isPermit_relet() {
            return permit_relet;
        }

        public void setPermit_relet(boolean permit_relet) {
            this.permit_relet = permit_relet;
        }

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public boolean isTake_car_validate_flow_finished() {
            return take_car_validate_flow_finished;
        }

        public void setTake_car_validate_flow_finished(boolean take_car_validate_flow_finished) {
            this.take_car_validate_flow_finished = take_car_validate_flow_finished;
        }

        public boolean isRenter_sign_data_uploaded() {
            return renter_sign_data_uploaded;
        }

        public void setRenter_sign_data_uploaded(boolean renter_sign_data_uploaded) {
            this.renter_sign_data_uploaded = renter_sign_data_uploaded;
        }

        public boolean isTake_car_sign_data_uploaded() {
            return take_car_sign_data_uploaded;
        }

        public void setTake_car_sign_data_uploaded(boolean take_car_sign_data_uploaded) {
            this.take_car_sign_data_uploaded = take_car_sign_data_uploaded;
        }

        public boolean isReturn_car_sign_data_uploaded() {
            return return_car_sign_data_uploaded;
        }

        public void setReturn_car_sign_data_uploaded(boolean return_car_sign_data_uploaded) {
            this.return_car_sign_data_uploaded = return_car_sign_data_uploaded;
        }

        public boolean isCan_issue_invoice() {
            return can_issue_invoice;
        }

        public void setCan_issue_invoice(boolean can_issue_invoice) {
            this.can_issue_invoice = can_issue_invoice;
        }

        public boolean isCan_pay_deposit() {
            return can_pay_deposit;
        }

        public void setCan_pay_deposit(boolean can_pay_deposit) {
            this.can_pay_deposit = can_pay_deposit;
        }

        public boolean isCan_transfer_to_long_term_mortgage() {
            return can_transfer_to_long_term_mortgage;
        }

        public void setCan_transfer_to_long_term_mortgage(boolean can_transfer_to_long_term_mortgage) {
            this.can_transfer_to_long_term_mortgage = can_transfer_to_long_term_mortgage;
        }

        public boolean isCan_vehicle_examination_detail() {
            return can_vehicle_examination_detail;
        }

        public void setCan_vehicle_examination_detail(boolean can_vehicle_examination_detail) {
            this.can_vehicle_examination_detail = can_vehicle_examination_detail;
        }

        public boolean isCan_change_store() {
            return can_change_store;
        }

        public void setCan_change_store(boolean can_change_store) {
            this.can_change_store = can_change_store;
        }

        public OrderGroupEntity getOrder_group() {
            return order_group;
        }

        public void setOrder_group(OrderGroupEntity order_group) {
            this.order_group = order_group;
        }

        public List<PriceDetailEntity> getPrice_detail() {
            return price_detail;
        }

        public void setPrice_detail(List<PriceDetailEntity> price_detail) {
            this.price_detail = price_detail;
        }

        public float getPre_authorization_price() {
            return pre_authorization_price;
        }

        public void setPre_authorization_price(float pre_authorization_price) {
            this.pre_authorization_price = pre_authorization_price;
        }

        public float getPeccancy_pre_auth_price() {
            return peccancy_pre_auth_price;
        }

        public void setPeccancy_pre_auth_price(float peccancy_pre_auth_price) {
            this.peccancy_pre_auth_price = peccancy_pre_auth_price;
        }

        public String getCredit_auth_type() {
            return credit_auth_type;
        }

        public void setCredit_auth_type(String credit_auth_type) {
            this.credit_auth_type = credit_auth_type;
        }

        public Map<String, AuthEntity> getAvailable_auth_types() {
            return available_auth_types;
        }

        public void setAvailable_auth_types(Map<String, AuthEntity> available_auth_types) {
            this.available_auth_types = available_auth_types;
        }

        /**
         * Invoice data attached to the order: an id, a type and a category, all as strings.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class InvoiceInfoEntity implements Serializable {

            private String id;
            private String type;
            private String invoice_category;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getInvoice_category() {
                return invoice_category;
            }

            public void setInvoice_category(String invoice_category) {
                this.invoice_category = invoice_category;
            }
        }

        /**
         * Describes the car category. Displacement and seat_qty stay strings, so numeric use needs
         * a parse. vehicle_tag_values is null when absent and empty for [].
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CarCategoryEntity implements Serializable {

            private String category_name;
            private String displacement;
            private String gear_name;
            private String seat_qty;
            private String vehicle_name;
            private String preview_new_image_url;
            private List<VehicleTagValuesEntity> vehicle_tag_values;

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getDisplacement() {
                return displacement;
            }

            public void setDisplacement(String displacement) {
                this.displacement = displacement;
            }

            public String getGear_name() {
                return gear_name;
            }

            public void setGear_name(String gear_name) {
                this.gear_name = gear_name;
            }

            public String getSeat_qty() {
                return seat_qty;
            }

            public void setSeat_qty(String seat_qty) {
                this.seat_qty = seat_qty;
            }

            public String getVehicle_name() {
                return vehicle_name;
            }

            public void setVehicle_name(String vehicle_name) {
                this.vehicle_name = vehicle_name;
            }

            public String getPreview_new_image_url() {
                return preview_new_image_url;
            }

            public void setPreview_new_image_url(String preview_new_image_url) {
                this.preview_new_image_url = preview_new_image_url;
            }

            public List<VehicleTagValuesEntity> getVehicle_tag_values() {
                return vehicle_tag_values;
            }

            public void setVehicle_tag_values(List<VehicleTagValuesEntity> vehicle_tag_values) {
                this.vehicle_tag_values = vehicle_tag_values;
            }
        }

        /**
         * Holds only the car number; any other keys in the JSON car object are ignored.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CarEntity implements Serializable {

            private String car_no;

            public String getCar_no() {
                return car_no;
            }

            public void setCar_no(String car_no) {
                this.car_no = car_no;
            }
        }

        /**
         * One applied promotion, holding an id and a name.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Promotions implements Serializable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One relet record. Only relet_status has a setter, so relet_end_at and amount are
         * read-only from Java code.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ReletLogsEntity implements Serializable {

            private String relet_status;
            private String relet_end_at;
            private String amount;

            public String getRelet_end_at() {
                return relet_end_at;
            }

            public String getAmount() {
                return amount;
            }

            public String getRelet_status() {
                return relet_status;
            }

            public void setRelet_status(String relet_status) {
                this.relet_status = relet_status;
            }
        }

        /**
         * One violation record with getters only. The fine is a string and deduct_points is an
         * int.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BreakRule implements Serializable {

            private String happen_time_formatted;
            private String address;
            private String description;
            private String fine;
            /**
             * Defaults to 0 when missing, so a missing key looks the same as a record with no
             * points deducted.
             */
            private int deduct_points;

            public String getHappen_time_formatted() {
                return happen_time_formatted;
            }

            public String getAddress() {
                return address;
            }

            public String getDescription() {
                return description;
            }

            public String getFine() {
                return fine;
            }

            public int getDeduct_points() {
                return deduct_points;
            }
        }

        /**
         * One accident record with getters only; all three values are strings.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AccidentsEntity implements Serializable {

            private String happened_at;
            private String status;
            private String description;

            public String getHappened_at() {
                return happened_at;
            }

            public String getStatus() {
                return status;
            }

            public String getDescription() {
                return description;
            }
        }

        /**
         * One extra service bought with the order. The price is a string, so summing several
         * services needs a parse for each one.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AdditionalServicesEntity implements Serializable {

            private String good_name;
            private String price;
            private String comment;

            public String getGood_name() {
                return good_name;
            }

            public void setGood_name(String good_name) {
                this.good_name = good_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
        }

        /**
         * Insurance details: two type strings and a purchase hint. Each is set separately, and no
         * field is derived from another.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OtaInsuranceOrderInfoEntity implements Serializable {

            private String insurance_type;
            private String insurance_type_zh;
            private String purchase_hint;

            public String getInsurance_type() {
                return insurance_type;
            }

            public void setInsurance_type(String insurance_type) {
                this.insurance_type = insurance_type;
            }

            public String getInsurance_type_zh() {
                return insurance_type_zh;
            }

            public void setInsurance_type_zh(String insurance_type_zh) {
                this.insurance_type_zh = insurance_type_zh;
            }

            public String getPurchase_hint() {
                return purchase_hint;
            }

            public void setPurchase_hint(String purchase_hint) {
                this.purchase_hint = purchase_hint;
            }
        }

        /**
         * Two lists of strings for the order's notice rules. Each JSON array element becomes one
         * entry, and a missing key leaves its list null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class NoticeEntity implements Serializable {

            private List<String> order_notice_attached_rule;
            private List<String> pre_pay_limit_attached_rule;

            public List<String> getOrder_notice_attached_rule() {
                return order_notice_attached_rule;
            }

            public void setOrder_notice_attached_rule(List<String> order_notice_attached_rule) {
                this.order_notice_attached_rule = order_notice_attached_rule;
            }

            public List<String> getPre_pay_limit_attached_rule() {
                return pre_pay_limit_attached_rule;
            }

            public void setPre_pay_limit_attached_rule(List<String> pre_pay_limit_attached_rule) {
                this.pre_pay_limit_attached_rule = pre_pay_limit_attached_rule;
            }
        }

        /**
         * Totals for the order group. amount and due_payment are strings that callers must parse
         * before comparing them.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrderGroupEntity implements Serializable {

            private String amount;
            private String due_payment;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getDue_payment() {
                return due_payment;
            }

            public void setDue_payment(String due_payment) {
                this.due_payment = due_payment;
            }
        }

        /**
         * One row of the price breakdown, which may hold child rows of the same type. For example,
         * {"name":"a","value":"10","price_detail":[{"name":"b","value":"6"},{"name":"c","value":"4"}]}
         * gives a row with two children whose own price_detail is null. Nesting continues to any
         * depth the JSON has, and no sum of child values is checked against the parent.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PriceDetailEntity implements Serializable {

            private String name;
            private String value;
            private List<PriceDetailEntity> price_detail;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public List<PriceDetailEntity> getPrice_detail() {
                return price_detail;
            }

            public void setPrice_detail(List<PriceDetailEntity> price_detail) {
                this.price_detail = price_detail;
            }
        }

        /**
         * One authorization option, stored as a value in available_auth_types. It has its own name
         * field, kept separately from the map key. available defaults to false when missing, and
         * reason and the three take_car_pre_auth strings are null when missing.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AuthEntity implements Serializable {

            private String name;
            private boolean available;
            private String reason;
            private String take_car_pre_auth_status;
            private String take_car_pre_auth_label;
            private String take_car_pre_auth_hint;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isAvailable() {
                return available;
            }

            public void setAvailable(boolean available) {
                this.available = available;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getTake_car_pre_auth_status() {
                return take_car_pre_auth_status;
            }

            public void setTake_car_pre_auth_status(String take_car_pre_auth_status) {
                this.take_car_pre_auth_status = take_car_pre_auth_status;
            }

            public String getTake_car_pre_auth_label() {
                return take_car_pre_auth_label;
            }

            public void setTake_car_pre_auth_label(String take_car_pre_auth_label) {
                this.take_car_pre_auth_label = take_car_pre_auth_label;
            }

            public String getTake_car_pre_auth_hint() {
                return take_car_pre_auth_hint;
            }

            public void setTake_car_pre_auth_hint(String take_car_pre_auth_hint) {
                this.take_car_pre_auth_hint = take_car_pre_auth_hint;
            }
        }
    }
}
