/*
 * Records user actions with the Umeng analytics agent. Each public method sends one fixed event id
 * from EventId. It passes the application instance as the context, and the class keeps no state of
 * its own.
 */
package com.zaltarix.zaltarix.umeng;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CountEvent {

    /**
     * These strings are the event ids that reach the analytics service. Changing a value makes
     * later calls count under a different event.
     */
    private static class EventId {
        public static final String PAY_ACTIVITY = "pay_activity";
        public static final String PAY_ACTIVITY_SUBMIT = "pay_activity_submit";
        public static final String PAY_ACTIVITY_ORDER_DETAIL = "pay_activity_order_detail";
        public static final String ORDER_LIST = "order_list";
        public static final String SEARCH_STORE = "search_store";
        public static final String RENT_MAIN = "rent_main";
        public static final String MAIN = "main";
        public static final String LOGIN = "login";
        public static final String FINISH_ORDER = "finish_order";
        public static final String SHARE_WX_FRIEND = "share_wx_friend";
        public static final String SHARE_WX_FRIEND_CIRCLE = "share_wx_friend_circle";
        public static final String CANCEL_ORDER = "cancel_order";
        public static final String VIEW_ORDER = "view_order";
        public static final String ORDERDETAIL_USER_NULL = "orderdetail_user_null";
    }

    public void payActivity() {
        // The context comes from the application singleton rather than from a caller argument, so
        // these methods need no activity.
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.PAY_ACTIVITY);
    }

    public void payActivitySubmit() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.PAY_ACTIVITY_SUBMIT);
    }

    public void payActivityOrderDetail() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.PAY_ACTIVITY_ORDER_DETAIL);
    }

    /**
     * Sends only the LOGIN event; no time or duration value is passed with it.
     */
    public void countLoginTime() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.LOGIN);
    }

    public void finishOrder() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.FINISH_ORDER);
    }

    /**
     * An instance method with no arguments that sends the MAIN event; it is not a program entry
     * point.
     */
    public void main() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.MAIN);
    }

    public void rentMain() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.RENT_MAIN);
    }

    public void searchStore() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.SEARCH_STORE);
    }

    public void orderList() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.ORDER_LIST);
    }

    /**
     * The two share methods send separate ids, so sharing to a friend and sharing to the friend
     * circle are counted apart.
     */
    public void shareWXFriend() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.SHARE_WX_FRIEND);
    }

    public void shareWXFriendCircle() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.SHARE_WX_FRIEND_CIRCLE);
    }

    public void cancelOrder() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.CANCEL_ORDER);
    }

    public void viewOrder() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.VIEW_ORDER);
    }

    /**
     * Sends ORDERDETAIL_USER_NULL, the id the EventId table uses for an order detail with no user.
     */
    public void orderDetailUserNull() {
        MobclickAgent.onEvent(ApplicationZaltarix_.getInstance(), EventId.ORDERDETAIL_USER_NULL);
    }
}
