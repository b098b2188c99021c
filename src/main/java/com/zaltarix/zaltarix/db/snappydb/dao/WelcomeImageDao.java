/*
 * Reads the GuangGao stored for a city under a key derived from the city id; this class has no
 * matching save method.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.GuangGao;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class WelcomeImageDao extends BaseDao<GuangGao>{
	private final static String WELCOME_IMAGE_BY_CITY = "ShanTuByCity:";//根据城市寻找闪图
	/**
	 * City id "12" gives "ShanTuByCity:12".
	 */
	public String getKeyOfImageByCity(String cityId){
		return WELCOME_IMAGE_BY_CITY + cityId;
	}
	public GuangGao findAllByCity(String cityId) {
		return get(getKeyOfImageByCity(cityId), GuangGao.class);
	}
}
