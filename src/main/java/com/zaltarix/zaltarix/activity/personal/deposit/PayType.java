/*
 * Source-retained marker holding two int payment-type constants: 0 for WeChat and 1 for Alipay.
 */
package com.zaltarix.zaltarix.activity.personal.deposit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayType {
    int WEIXIN = 0;
    int ALI = 1;
}
