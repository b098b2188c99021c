package com.zaltarix.zaltarix.network;

import com.zaltarix.zaltarix.utils.MD5;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the signed-in member's token on every call as the auth_token header. The common query
 * parameters, timestamp and sign are added by QueryParameterInterceptor; the statics here give the
 * same timestamp and sign to pages opened outside the client.
 */
public class ParameterInterceptor implements Interceptor {
    /** The key shared with the server, as QueryParameterInterceptor signs with it. */
    static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    public static final String AUTH_TOKEN = "auth_token";
    private static final String TPKEY = "android";

    private volatile String authToken;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** One key serves every base URL, so the sign depends on the time alone. */
    public static String getSign(String baseUrl, String time) {
        return MD5.getMD5(SIGN_KEY + time + SIGN_KEY).toLowerCase();
    }

    /** Names the caller whose key made the sign. */
    public static String getTpkey(String baseUrl) {
        return TPKEY;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = authToken;
        if (token != null && !token.isEmpty()) {
            request = request.newBuilder().header(AUTH_TOKEN, token).build();
        }
        return chain.proceed(request);
    }
}
