/*
 * Publishes five storage key names as static strings that are filled in only when an instance is
 * built.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.Grade;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class GradeDao extends BaseDao<Grade> {
    public static String OPEN_NUM = "";
    public static String  REFUSE_NUM = "";
    public static String  SHOW_TIME_PAY_SUC = "";
    public static String  SHOW_TIME_MAIN = "";
    public static String IS_GRADE = "";
    /**
     * Each construction rewrites all five statics as genericPrefix plus a name, such as
     * genericPrefix + "OPEN_NUM"; code reading them before any instance exists gets an empty
     * string.
     */
    public GradeDao(){
        SHOW_TIME_PAY_SUC = genericPrefix + "SHOW_TIME_PAY_SUC";
        OPEN_NUM = genericPrefix + "OPEN_NUM";
        REFUSE_NUM = genericPrefix + "REFUSE_NUM";
        SHOW_TIME_MAIN = genericPrefix + "SHOW_TIME_MAIN";
        IS_GRADE = genericPrefix + "IS_GRADE";
    }
}
