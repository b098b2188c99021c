/*
 * A singleton bean that holds the injected StoreDao and hands it out through getStoreDao.
 */
package com.zaltarix.zaltarix.data.local.prefs;

import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Where the chosen take store is kept.
 */
@EBean(scope = EBean.Scope.Singleton)
public class StoreStorage {
    /**
     * Set by the subclass's init_ from StoreDao's shared instance.
     */
    @Bean
    StoreDao storeDao;

    public StoreDao getStoreDao() {
        return storeDao;
    }
}
