package com.zaltarix.zaltarix.activity.personal.integral;

import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.activity.base.PlainTextOrUrlWebAcitivty;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.data.remote.api.IntegralApi;
import com.zaltarix.zaltarix.manager.GoodsManager;
import com.zaltarix.zaltarix.manager.IntegralExchangeManager;
import com.zaltarix.zaltarix.manager.IntegralManager;

/**
 * Base of the points screens (store, exchange, goods detail): what their generated classes fill in
 * beside BaseActivity's toolbar, and the points rules page.
 */
public abstract class IntegralBaseActivity extends SwipeBackActivity {
    String cancelText;
    String doneText;
    GoodsManager goodsManager;
    IntegralManager integralManager;
    IntegralExchangeManager integralExchangeManager;
    IntegralApi integralApi;

    /** Called by the generated class once the views are bound. */
    abstract void initViews();

    /** The points rules page of the mobile site. */
    void openRule() {
        PlainTextOrUrlWebAcitivty.startActivity(this, "积分规则", ApplicationZaltarix.M_STAND_URL + "rules/score");
    }
}
