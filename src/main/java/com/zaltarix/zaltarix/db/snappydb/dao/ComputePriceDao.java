/*
 * Singleton DAO for ComputePrice with only inherited helpers; its current-record key is
 * "ComputePriceCur".
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.ComputePrice;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ComputePriceDao extends BaseDao<ComputePrice> {

}
