/*
 * Declares a Coupon-typed store with no keys or methods of its own, so anything it offers comes
 * from BaseDao.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.Coupon;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CouponDao extends BaseDao<Coupon> {
    public CouponDao() {

    }
}
