/*
 * Singleton DAO for GuangGao entries that only builds per-city keys; callers read and write with
 * them.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.GuangGao;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class GuangGaoDao extends BaseDao<GuangGao> {

    private static final String GUANG_GAO_ALL_BY_CITY = "GuangGaoAllByCity:";

    /**
     *根据城市id获取广告
     * @param cityId
     * @return
     */
    public String keyAdAllByCity(String cityId) {
        // For example, "3" gives "GuangGaoAllByCity:3".
        return GUANG_GAO_ALL_BY_CITY + cityId;
    }
}
