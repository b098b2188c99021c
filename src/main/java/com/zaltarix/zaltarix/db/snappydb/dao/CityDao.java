/*
 * Stores City data: adds a current key and a return key built from the inherited prefix, and keeps
 * per-city entries in ACache rather than SnappyDB.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.City;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CityDao extends BaseDao<City> {

    private static final String CITY_KEY = "CityKey:";
    public String MY_CUR_KEY = "";
    public String RETURN_KEY = "";

    public CityDao() {
        // Runs after BaseDao's constructor has set the prefix, so for CityDao_ MY_CUR_KEY becomes
        // "CityMyCur".
        MY_CUR_KEY = genericPrefix + "MyCur";
        RETURN_KEY = genericPrefix + "RETURN_KEY";
    }

    /**
     * 默认cityKey
     *
     * @param cityId
     * @return
     */
    public String getKeyById(String cityId) {
        return CITY_KEY + cityId;
    }

    public City findByName(String cityName) {
        return getFromASimpleCache(getKeyById(cityName), City.class);
    }

    /**
     * The key comes from getArea, so findByName finds this entry only when passed that same area
     * value.
     */
    public void saveByName(City city) {
        saveToASimpleCache(getKeyById(city.getArea()), city);
    }
}
