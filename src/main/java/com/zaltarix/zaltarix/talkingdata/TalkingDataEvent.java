/*
 * Forwards registration, login, order and payment events to the TalkingData AppCpa SDK. Any
 * exception is caught and printed, so a tracking failure does not reach the caller.
 */
package com.zaltarix.zaltarix.talkingdata;

import com.tendcloud.appcpa.Order;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class TalkingDataEvent {
    public void onRegister(String username) {
        try {
            TalkingDataAppCpa.onRegister(username);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLogin(String username) {
        try {
            TalkingDataAppCpa.onLogin(username);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlaceOrder(String username, String orderId, int totalPrice, String carId, int dayPrice, int days) {
        // Prices are multiplied by 100 into the smallest CNY unit: totalPrice 299 becomes 29900,
        // and dayPrice is converted the same way; inputs above 21,474,836 overflow int.
        int money = totalPrice * 100;
        try {
            TalkingDataAppCpa.onPlaceOrder(username, Order.createOrder(orderId, money, "CNY").addItem("car", carId, dayPrice * 100, days));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onOrderPaySucc(String username, String orderId, int price, String payType) {
        // The same ×100 conversion applies, so price 50 is reported as 5000 CNY units alongside
        // the pay type.
        int money = price * 100;
        try {
            TalkingDataAppCpa.onOrderPaySucc(username, orderId, money, "CNY", payType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
