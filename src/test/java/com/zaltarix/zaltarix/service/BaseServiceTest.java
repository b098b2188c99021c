/*
 * Checks the lookup order of getDataFromCache. An entry in memory wins over the DAO's. On a memory
 * miss, the DAO's value is returned and copied into memory. When both miss, the given default is
 * returned and nothing is cached.
 */
package com.zaltarix.zaltarix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cache rules of BaseService: memory, then the DAO over the SnappyDB store. */
@RunWith(RobolectricTestRunner.class)
public class BaseServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final BaseService service = BaseService_.getInstance_(app);

    @Test
    public void memoryComesFirstThenTheDaoWhoseHitIsCopiedBackButDefaultsAreNotCached() {
        PreferenceDao dao = PreferenceDao_.getInstance_(app);
        dao.putString("test.city", "上海");
        // Memory is given a different value from the DAO, so the result shows which of the two was
        // read.
        service.cache.put("test.city", "北京");
        assertEquals("北京", service.getDataFromCache(dao, "test.city", String.class));

        service.cache.remove("test.city");
        // The default 广州 is ignored because the DAO holds a value for the key.
        assertEquals("上海", service.getDataFromCache(dao, "test.city", String.class, "广州"));
        assertEquals("上海", service.cache.get("test.city"));

        assertEquals("广州", service.getDataFromCache(dao, "test.none", String.class, "广州"));
        // The default was only returned, never stored in memory.
        assertNull(service.cache.get("test.none"));
    }
}
