package com.zaltarix.zaltarix.event;

/**
 * 优惠券页面 使用优惠券的时候  刷新页面的事件
 */
public class RefreshTuiEvent extends BaseRemoteEvent<RefreshTuiEvent> {
}
