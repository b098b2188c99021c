package com.zaltarix.zaltarix.event;

/**
 * 输入密码登陆
 */
public class LoginWrongPasswordEvent {
}
