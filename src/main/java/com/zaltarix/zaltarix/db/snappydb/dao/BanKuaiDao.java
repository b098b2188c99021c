/*
 * Singleton DAO for BanKuai that builds per-city keys; for example, getKeyByCity("12") gives
 * "BanKuaiAllByCity:12".
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BanKuai;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class BanKuaiDao extends BaseDao<BanKuai> {

    private static final String BANKUAI_ALL_BY_CITY = "BanKuaiAllByCity:";

    public String getKeyByCity(String cityId) {
        return BANKUAI_ALL_BY_CITY + cityId;
    }

}
