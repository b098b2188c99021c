/*
 * Singleton DAO for CarTypeEntity with no keys of its own; findCur and saveCur use
 * "CarTypeEntityCur".
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.CarTypeEntity;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CarTypeDao extends BaseDao<CarTypeEntity> {

}
