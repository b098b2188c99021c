package com.zaltarix.zaltarix.event;

/**
 * 首页点击搜索的时候   车的类型页面重新加载的事件
 */
public class RefreshCarCategoryEvent {

}
