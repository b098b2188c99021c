package com.zaltarix.zaltarix.event;

/**
 * 接收页面 发送过来的 优惠券的转增的事件
 */
public class CouponTransferEvent extends BaseRemoteEvent<CouponTransferEvent> {
}
