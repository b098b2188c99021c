package com.zaltarix.zaltarix;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Values kept for the running session only (in memory), such as the promotion picked on the car
 * type screen.
 */
@EBean(scope = EBean.Scope.Singleton)
public class SessionCache {
    @Bean
    Cache cache;

    public void put(String key, Object value) {
        cache.put(key, value);
    }

    public void remove(String key) {
        cache.remove(key);
    }
}
