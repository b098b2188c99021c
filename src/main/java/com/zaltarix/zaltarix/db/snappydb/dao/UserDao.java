/*
 * A singleton DAO for User data. Its LOGIN_CARRIER key is the inherited genericPrefix followed by
 * "LoginCarrier", assigned in the constructor.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.User;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class UserDao extends BaseDao<User> {
    public String LOGIN_CARRIER = "";

    public UserDao() {
        LOGIN_CARRIER = genericPrefix + "LoginCarrier";
    }
}
