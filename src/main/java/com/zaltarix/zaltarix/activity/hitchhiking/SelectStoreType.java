package com.zaltarix.zaltarix.activity.hitchhiking;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 选择门店类型
 */
@IntDef({SelectStoreType.HITCHHIKING, SelectStoreType.RENT_RETURN, SelectStoreType.ORDER_DETAIL_RETURN})
@Retention(RetentionPolicy.SOURCE)
public @interface SelectStoreType {
    //顺风车
    int HITCHHIKING = 1;
    //租车还车门店
    int RENT_RETURN = 2;
    /** 订单详情修改还车门店 */
    int ORDER_DETAIL_RETURN = 3;
}
