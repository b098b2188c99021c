/*
 * Holds an addition service for display, with name, price and comment strings mapped from JSON and
 * unknown keys ignored. Unlike AdditionSer it carries no ids and no item view. Setters return this
 * for chaining.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShowAdditionSer extends BaseEntity {
    private String good_name;
    private String price;
    private String comment;

    public String getComment() {
        return comment;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getPrice() {
        return price;
    }

    public ShowAdditionSer setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public ShowAdditionSer setGood_name(String good_name) {
        this.good_name = good_name;
        return this;
    }

    public ShowAdditionSer setPrice(String price) {
        this.price = price;
        return this;
    }
}
