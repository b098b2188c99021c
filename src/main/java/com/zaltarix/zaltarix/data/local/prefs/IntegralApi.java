package com.zaltarix.zaltarix.data.local.prefs;

import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Where the chosen city is kept (the car type screen reads its city through it).
 */
@EBean(scope = EBean.Scope.Singleton)
public class IntegralApi {
    @Bean
    CityDao cityDao;

    public CityDao getCityDao() {
        return cityDao;
    }
}
