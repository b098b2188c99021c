/*
 * Holds one rent quote. String fields cover the lease, dates, hour difference, day type and name.
 * price, money, base, cut and relet_additions stay raw JsonNode trees whose shape is left to the
 * reader. Unknown JSON fields are skipped, every setter returns this for chaining, and getBaseCar
 * is the only method that looks inside a JsonNode.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ShowDayRents extends BaseEntity {
    private String lease;
    private String addition_lease;
    /**
     * Kept as a JsonNode rather than a typed class, so any JSON shape is accepted and field
     * lookups happen wherever the node is read.
     */
    private JsonNode price;
    private JsonNode money;
    private JsonNode base;
    private JsonNode cut;
    /**
     * diff_hour is a string, so any arithmetic on it needs parsing first.
     */
    private String diff_hour;
    private String from;
    private String to;
    private String price_node_from;
    private String  day_type;
    private String  day_name;
    /**
     * price_node_from and price_node_to are strings separate from from and to; nothing here ties
     * the two pairs together.
     */
    private String price_node_to;
    /**
     * Another raw JsonNode that stays null when never set, so readers must check it before calling
     * get on it.
     */
    private JsonNode relet_additions;
    /**
     * Returns an empty string when base or its "car" node is absent. Otherwise it returns the text
     * of base's "car" node.
     */
    public String getBaseCar(){
        if(base!=null){
            // A JSON null under "car" arrives as a NullNode, not Java null, so it passes this
            // check and asText() returns the text "null". An object or array node gives an empty
            // string from asText().
            JsonNode car=base.get("car");
            return car != null ? car.asText() : "";
        }
        else{
            return "";
        }
    }
    public String getLease() {
        return lease;
    }

    public ShowDayRents setLease(String lease) {
        this.lease = lease;
        return this;
    }

    public String getAddition_lease() {
        return addition_lease;
    }

    public ShowDayRents setAddition_lease(String addition_lease) {
        this.addition_lease = addition_lease;
        return this;
    }

    public JsonNode getPrice() {
        return price;
    }

    public ShowDayRents setPrice(JsonNode price) {
        this.price = price;
        return this;
    }

    public JsonNode getMoney() {
        return money;
    }

    public ShowDayRents setMoney(JsonNode money) {
        this.money = money;
        return this;
    }

    public JsonNode getBase() {
        return base;
    }

    public ShowDayRents setBase(JsonNode base) {
        this.base = base;
        return this;
    }

    public JsonNode getCut() {
        return cut;
    }

    public ShowDayRents setCut(JsonNode cut) {
        this.cut = cut;
        return this;
    }

    public String getDiff_hour() {
        return diff_hour;
    }

    public ShowDayRents setDiff_hour(String diff_hour) {
        this.diff_hour = diff_hour;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public ShowDayRents setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getTo() {
        return to;
    }

    public ShowDayRents setTo(String to) {
        this.to = to;
        return this;
    }

    public String getPrice_node_from() {
        return price_node_from;
    }

    public ShowDayRents setPrice_node_from(String price_node_from) {
        this.price_node_from = price_node_from;
        return this;
    }

    public String getDay_type() {
        return day_type;
    }

    public ShowDayRents setDay_type(String day_type) {
        this.day_type = day_type;
        return this;
    }

    public String getDay_name() {
        return day_name;
    }

    public ShowDayRents setDay_name(String day_name) {
        this.day_name = day_name;
        return this;
    }

    public String getPrice_node_to() {
        return price_node_to;
    }

    public ShowDayRents setPrice_node_to(String price_node_to) {
        this.price_node_to = price_node_to;
        return this;
    }

    public JsonNode getRelet_additions() {
        return relet_additions;
    }

    public ShowDayRents setRelet_additions(JsonNode relet_additions) {
        this.relet_additions = relet_additions;
        return this;
    }
}
