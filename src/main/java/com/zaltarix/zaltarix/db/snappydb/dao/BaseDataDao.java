/*
 * Binds the inherited key-value helpers to BaseData, so the current-record key is "BaseDataCur".
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseData;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class BaseDataDao extends BaseDao<BaseData> {
}
