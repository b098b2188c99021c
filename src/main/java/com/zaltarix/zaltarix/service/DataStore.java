/*
 * Gets the booking choices, such as the city, the store and the stored values under a key, through
 * the matching storage's DAO. Every read and write goes through one shared BaseService. DataStore_
 * supplies that BaseService when it builds the single instance.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.data.local.prefs.DateStorage;
import com.zaltarix.zaltarix.data.local.prefs.IntegralApi;
import com.zaltarix.zaltarix.data.local.prefs.StoreStorage;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.Store;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.io.Serializable;

/**
 * Reads and writes the booking choices (city, store, times) through their storages.
 */
@EBean(scope = EBean.Scope.Singleton)
public class DataStore {
    @Bean
    BaseService baseService;

    public City getCity(IntegralApi cityStorage) {
        // The cityStorage argument only supplies the DAO, and BaseService does the lookup.
        return baseService.getDataFromCache(cityStorage.getCityDao());
    }

    public Store getStore(StoreStorage storeStorage) {
        return baseService.getDataFromCache(storeStorage.getStoreDao());
    }

    public <T> T get(DateStorage dateStorage, String key, Class<T> clazz) {
        // The key selects the entry in the preference DAO, and clazz is the type the cached value
        // is read back as.
        return baseService.getDataFromCache(dateStorage.getPreferenceDao(), key, clazz);
    }

    /** Saves the value under the key and hands it back. */
    public <T extends Serializable> T put(DateStorage dateStorage, String key, T value) {
        baseService.saveToCache(dateStorage.getPreferenceDao(), key, value);
        // Returning the argument lets a caller store a value and use it in the same expression.
        return value;
    }
}
