/*
 * Stores and fetches a city's AreaList under a key built from the city code, so a list saved for
 * one code is found again only with that same code.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.Area;
import com.zaltarix.zaltarix.model.AreaList;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class AreaDao extends BaseDao<Area> {
	private final static String AREA_ALL_BY_CITY = "AreaAllByCity:";//根据城市寻找分区
    private final static String CIRCLE_BY_CIY = "CIRCLE_BY_CIY";//根据城市寻找地址
	/**
	 * For example "0571" gives "AreaAllByCity:0571".
	 */
	public String getKeyOfAreaAllByCity(String cityCode){
		return AREA_ALL_BY_CITY + cityCode;
	}
    /**
     * There is no separator here, so "0571" gives "CIRCLE_BY_CIY0571".
     */
    public String getCircleByCity(String cityCode){
        return CIRCLE_BY_CIY + cityCode;
    }
	public AreaList findAllByCity(String cityCode) {
		return get(getKeyOfAreaAllByCity(cityCode), AreaList.class);
	}
	/**
	 * Returns the boolean reported by the inherited put.
	 */
	public boolean saveAllByCity(String cityCode, AreaList areaList) {
		return put(getKeyOfAreaAllByCity(cityCode), areaList);
	}
}
