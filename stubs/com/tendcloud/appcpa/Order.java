// Stand-in for the TalkingData AppCpa order record (analytics not available here).
package com.tendcloud.appcpa;

public class Order {
    public static Order createOrder(String orderId, int total, String currency) {
        return new Order();
    }

    public Order addItem(String category, String name, int unitPrice, int amount) {
        return this;
    }
}
