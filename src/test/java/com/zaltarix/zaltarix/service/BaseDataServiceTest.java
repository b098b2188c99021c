package com.zaltarix.zaltarix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.model.BaseData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import rx.Subscription;

/** The base data that every screen reads: fetched through ApiService from the backend stand-in and cached. */
@RunWith(RobolectricTestRunner.class)
public class BaseDataServiceTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Screens.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void baseDataFromTheServerIsCachedAndAReplyWithoutDataLeavesTheCacheAlone() {
        BaseDataService service = BaseDataService_.getInstance_(RuntimeEnvironment.getApplication());
        // Emptying the stored entry first forces the fetch to reach the network, so the assertions
        // below cannot be passed by data left from an earlier run.
        service.removeDataFromCache(service.baseDataDao);
        List<BaseData> got = new ArrayList<>();
        Subscription fetched = service.getBaseDataFromNetwork(got::add);
        // Waits for both the end of the subscription and a current entry in the DAO, so the
        // callback and the store write are finished before anything is asserted.
        Settle.until(() -> fetched.isUnsubscribed() && service.baseDataDao.findCur() != null);
        BaseData cached = service.getBaseDataFromCache();
        // The callback's object and the cache's are the same instance, which shows the cache
        // serves the object it was handed in memory.
        assertSame(got.get(0), cached);
        assertEquals("用户协议与隐私政策", cached.getResult().getProtocol_protection_instructions().getTitle());

        // on() puts the rule at the front of the routes, so it shadows the data file for this
        // path; the reply is a success whose result is null.
        backend.on("GET", "base_services/get_base_value.json", r -> Backend.ok(null));
        Subscription failed = service.getBaseDataFromNetwork(got::add);
        Settle.until(failed::isUnsubscribed);
        // Still one item: the empty reply did not reach the callback.
        assertEquals(1, got.size());
        assertSame(cached, service.getBaseDataFromCache());
    }
}
