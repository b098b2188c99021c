// Stand-in for TalkingData AppCpa analytics (not available here): events are dropped.
package com.tendcloud.appcpa;

public class TalkingDataAppCpa {
    public static void onRegister(String account) {
    }

    public static void onLogin(String account) {
    }

    public static void onPlaceOrder(String account, Order order) {
    }

    public static void onOrderPaySucc(String account, String orderId, int amount, String currency, String payType) {
    }
}
