package com.zaltarix.zaltarix.event;

/**
 * 订单详情页面，申请改车型成功的时候，发送改车刷新对应车的列表的事件
 */
public class OrderDetailChangeCarCategoryEvent extends BaseRemoteEvent<OrderDetailChangeCarCategoryEvent> {
}
