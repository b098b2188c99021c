/*
 * Holds key names for order-related values, each derived in the constructor from the inherited
 * prefix.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.Order;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class OrderDao extends BaseDao<Order> {

    private static final String ORDER_KEY = "OrderKey:";

    public String CREATE_KEY = "";
    public String SHOW_SELECT_ORDER_KEY = "";

    public String SELECT_ORDER_ID = "";

    public String RELET_KEY = "";
    public String WECHAT_PAY_TYPE = "";

    public OrderDao(){
        // BaseDao's constructor has already set genericPrefix, so for OrderDao_ this yields
        // "OrderCreateKey", "OrderRELET_KEY", and so on.
        CREATE_KEY = genericPrefix + "CreateKey";
        SHOW_SELECT_ORDER_KEY = genericPrefix + "ShowSelectOrderKey";
        SELECT_ORDER_ID = genericPrefix + "SELECT_ORDER_ID";
        RELET_KEY = genericPrefix + "RELET_KEY";
        WECHAT_PAY_TYPE = genericPrefix + "WECHAT_PAY_TYPE";

    }

}
