package com.zaltarix.zaltarix.event;

/**
 * 选择车型的page刷新的底部的时间的事件
 */
public class RefreshCarTypeEvent {

}
