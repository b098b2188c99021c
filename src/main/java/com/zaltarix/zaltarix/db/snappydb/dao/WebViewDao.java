/*
 * Holds the storage keys for String values kept for the web-view pages. The constructor builds
 * each key by putting the inherited genericPrefix in front of a fixed name.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class WebViewDao extends BaseDao<String> {
    public String HELP_ACTIVITY = "";
    public String HELP_ACTIVITY_NOVICE = "";
    public String HELP_ACTIVITY_SERVICE_RULE = "";
    public String HELP_ACTIVITY_COMMON_PROBLEM = "";
    public String COUPON_RULE_ACTIVITY = "";
    public String INTEGRAL_RULE_ACTIVITY = "";

    /**
     * Until this constructor runs, all six keys are empty strings.
     */
    public WebViewDao() {
        HELP_ACTIVITY = genericPrefix + "HelpActivity";
        HELP_ACTIVITY_NOVICE = genericPrefix + "HELP_ACTIVITY_NOVICE";
        HELP_ACTIVITY_SERVICE_RULE = genericPrefix + "HELP_ACTIVITY_SERVICE_RULE";
        HELP_ACTIVITY_COMMON_PROBLEM = genericPrefix + "HELP_ACTIVITY_COMMON_PROBLEM";
        COUPON_RULE_ACTIVITY = genericPrefix + "CouponRuleActivity";
        INTEGRAL_RULE_ACTIVITY = genericPrefix + "IntegralRuleActivity";
    }
}
