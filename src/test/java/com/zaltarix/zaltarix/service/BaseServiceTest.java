package com.zaltarix.zaltarix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao_;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.utils.JacksonMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cache rules of BaseService: memory, then the DAO over the SnappyDB store. */
@RunWith(RobolectricTestRunner.class)
public class BaseServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final BaseService service = BaseService_.getInstance_(app);
    private final UserDao userDao = UserDao_.getInstance_(app);

    /** What a new process would find: an empty memory cache and the store opened again. */
    private void restart(String key) {
        service.cache.remove(key);
        userDao.getDb().close();
    }

    @Test
    public void memoryComesFirstThenTheDaoWhoseHitIsCopiedBackButDefaultsAreNotCached() {
        PreferenceDao dao = PreferenceDao_.getInstance_(app);
        dao.putString("test.city", "上海");
        service.cache.put("test.city", "北京");
        assertEquals("北京", service.getDataFromCache(dao, "test.city", String.class));

        service.cache.remove("test.city");
        assertEquals("上海", service.getDataFromCache(dao, "test.city", String.class, "广州"));
        assertEquals("上海", service.cache.get("test.city"));

        assertEquals("广州", service.getDataFromCache(dao, "test.none", String.class, "广州"));
        assertNull(service.cache.get("test.none"));
    }

    @Test
    public void savedUserSurvivesARestartUntilRemoved() throws Exception {
        User user = JacksonMapper.getInstance().readValue(
                "{\"success\":true,\"result\":{\"member_id\":\"10086\",\"auth_token\":\"t0k\"}}", User.class);
        service.saveToCache(userDao, user);
        Settle.until(() -> userDao.findCur() != null);
        restart(userDao.CUR_KEY);

        User again = service.getDataFromCache(userDao);
        assertEquals("t0k", again.getResult().getAuth_token());
        assertTrue(again.isSuccess());
        assertSame(again, service.cache.get(userDao.CUR_KEY));

        assertTrue(service.removeDataFromCache(userDao));
        assertNull(service.cache.get(userDao.CUR_KEY));
        restart(userDao.CUR_KEY);
        assertNull(service.getDataFromCache(userDao));
    }
}
