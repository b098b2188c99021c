/*
 * Calls BaseService.apiService directly, each call composed with RxUtils.transformer as the
 * services do, against the backend started once for the class and stopped after it. call
 * subscribes a TestObserver and settles until it terminates; failure reads the first error as an
 * ApiException to get the backend's envelope. The tests check that a success false envelope
 * becomes an error, and that the token set on the application goes with each call until it is
 * removed.
 */
package com.zaltarix.zaltarix.network;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/** The app's own client (set up by the app at start) against the backend stand-in, through RxUtils.transformer. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Screens.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Runs a call the way the services do and waits for its end on the main thread. */
    static <T> TestObserver<T> call(Observable<T> call) {
        TestObserver<T> observer = call.compose(RxUtils.<T>transformer()).test();
        Settle.until(observer::isTerminated);
        return observer;
    }

    static BaseEntity failure(TestObserver<?> observer) {
        // Expects the call to have failed: the first error is cast to ApiException, so any other
        // error type throws ClassCastException here.
        return ((ApiException) observer.errors().get(0)).getEntity();
    }

    @Test
    public void aFailedEnvelopeReachesTheCallerAsApiException() {
        // The area reply becomes a failed envelope; the transformer turns success false into an
        // ApiException carrying error_code and error_msg.
        backend.write("base_services/area.json", JsonNodeFactory.instance.objectNode()
                .put("success", false).put("error_code", "1001").put("error_msg", "地区暂不可用"));
        BaseEntity failed = failure(call(BaseService.apiService.getArea()));
        assertEquals("1001", failed.getError_code());
        assertEquals("地区暂不可用", failed.getError_msg());
    }

    @Test
    public void tokenGoesOnEachCallOnceSetAndIsDroppedAfterRemoval() {
        ApplicationZaltarix app = (ApplicationZaltarix) RuntimeEnvironment.getApplication();
        // Logging in with the member's mobile and password yields the auth token used for the
        // later calls.
        String token = call(BaseService.apiService.login("13800138000", "zx123456", null, null, null))
                .values().get(0).getResult().getAuth_token();
        app.setAuthToken(token);
        call(BaseService.apiService.getPersonalInfoRx2()).assertNoErrors();
        assertEquals("13800138000", call(BaseService.apiService.getPersonalInfoRx2())
                .values().get(0).getResult().getMobile());
        app.removeAuthToken();
        // With the token removed the account call fails with error code 401.
        assertEquals("401", failure(call(BaseService.apiService.getPersonalInfoRx2())).getError_code());

        // Two account calls with the token and one after removal record token, token and a null
        // token, which String.valueOf writes as null.
        List<String> sent = backend.requests().stream().filter(r -> r.path.equals("members/account.json"))
                .map(r -> String.valueOf(r.token)).collect(Collectors.toList());
        // Only the last three account requests are compared, since the recorded requests include
        // earlier calls to the same path.
        assertEquals(Arrays.asList(token, token, "null"), sent.subList(sent.size() - 3, sent.size()));
    }
}
