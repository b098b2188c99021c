/*
 * Declares a store typed to OtherReserveTimeList.ResultEntity.Period entries; it adds no keys or
 * methods, so every operation is inherited from BaseDao.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.OtherReserveTimeList;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class OtherReserveTimeDao extends BaseDao<OtherReserveTimeList.ResultEntity.Period> {
    public OtherReserveTimeDao(){

    }
}
