/*
 * A singleton-scoped DAO for PersonalCenter values that adds nothing to the storage methods it
 * inherits from BaseDao.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.PersonalCenter;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class PersonalCenterDao extends BaseDao<PersonalCenter> {

}
