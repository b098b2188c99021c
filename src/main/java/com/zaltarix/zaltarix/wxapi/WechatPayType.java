/*
 * Integer codes naming what a WeChat payment is for; onResp in WXPayEntryActivity switches on
 * them, and the annotation is kept only in source.
 */
package com.zaltarix.zaltarix.wxapi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WechatPayType {
    int Order = 1;
    int ShareDeposit = 2;
    int OrderDeposit = 3;
    int EasyRentDeposit = 4;
    int MonthlyRentDeposit = 7;
    int MonthlyRentContinue = 8;
    int Integral = 6;
    int StoreValue = 5;
}
