/*
 * Holds one addition-service entry that Jackson maps from JSON, ignoring unknown keys. Each setter
 * returns the same instance, so calls can be chained. itemView is excluded from JSON, so it is
 * null after deserialization until setItemView assigns it.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.zaltarix.zaltarix.adapter.view.AdditionItemView;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdditionSer extends BaseEntity {
    private String good_name;
    private String id;
    private String item_id;
    private String item_code;
    private String item_name;
    private String item_desc;
    /**
     * Kept as a String, so any arithmetic needs parsing by the caller; a missing key leaves it
     * null.
     */
    private String price;
    /**
     * Excluded from JSON reading and writing; setItemView is its only writer.
     */
    @JsonIgnore
    private AdditionItemView itemView;

    public String getGood_name() {
        return good_name;
    }

    public String getId() {
        return id;
    }

    public AdditionItemView getItemView() {
        return itemView;
    }

    public String getItem_code() {
        return item_code;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getPrice() {
        return price;
    }

    public AdditionSer setGood_name(String good_name) {
        this.good_name = good_name;
        return this;
    }

    public AdditionSer setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * Returns this, as every setter here does, so a caller can write new
     * AdditionSer().setId(id).setPrice(p).
     */
    public AdditionSer setItemView(AdditionItemView itemView) {
        this.itemView = itemView;
        return this;
    }

    public AdditionSer setItem_code(String item_code) {
        this.item_code = item_code;
        return this;
    }

    public AdditionSer setItem_desc(String item_desc) {
        this.item_desc = item_desc;
        return this;
    }

    public AdditionSer setItem_id(String item_id) {
        this.item_id = item_id;
        return this;
    }

    public AdditionSer setItem_name(String item_name) {
        this.item_name = item_name;
        return this;
    }

    public AdditionSer setPrice(String price) {
        this.price = price;
        return this;
    }
}
