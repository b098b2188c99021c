package com.zaltarix.zaltarix.event;

/**
 * 当token无效的时候 终止当前所有请求的事件
 */
public class BreakToken extends BaseRemoteEvent<BreakToken> {
}
