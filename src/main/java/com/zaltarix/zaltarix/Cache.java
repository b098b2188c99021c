package com.zaltarix.zaltarix;

import java.util.concurrent.ConcurrentHashMap;

import org.androidannotations.annotations.EBean;

/**
 * Process-wide memory cache in front of the DAOs (see BaseService). A null value removes the key.
 */
@EBean(scope = EBean.Scope.Singleton)
public class Cache {
    private final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();

    public Object get(String key) {
        return key == null ? null : map.get(key);
    }

    public void put(String key, Object value) {
        if (key == null) return;
        if (value == null) map.remove(key);
        else map.put(key, value);
    }

    public void remove(String key) {
        if (key != null) map.remove(key);
    }
}
