/*
 * OkHttp interceptor that rewrites each outgoing request URL. It appends the configured common
 * query parameters, then a timestamp and an MD5 sign built from that timestamp, and sends the
 * request on. A 401 or 404 reply posts an event on the default EventBus before the response is
 * returned unchanged.
 */
package com.zaltarix.zaltarix.network;

import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.event.BreakToken;
import com.zaltarix.zaltarix.event.LoginWrongPasswordEvent;
import com.zaltarix.zaltarix.utils.MD5;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class QueryParameterInterceptor implements Interceptor {
    Map<String, String> mQueryParameters;
    PreferenceDao mPreferenceDao;

    public QueryParameterInterceptor(Map<String, String> queryParameters, PreferenceDao preferenceDao) {
        mQueryParameters = queryParameters;
        mPreferenceDao = preferenceDao;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add common query parameters
        HttpUrl.Builder requestBuilder = original.url().newBuilder();
        // A null or empty map adds no parameters, but the timestamp and sign are still appended.
        if (mQueryParameters != null && mQueryParameters.size() > 0) {
            for (String key : mQueryParameters.keySet())
                requestBuilder.addQueryParameter(key, mQueryParameters.get(key));
        }
        // The same millisecond string feeds both the sign and the timestamp parameter, so the two
        // always agree within one request.
        String milliseconds = System.currentTimeMillis() + "";
        // Sign the timestamp with the shared key on both sides
        String mySign = MD5.getMD5("SIGN_KEY_PLACEHOLDER" + milliseconds + "SIGN_KEY_PLACEHOLDER").toLowerCase();
        requestBuilder.addQueryParameter("timestamp", milliseconds);
        requestBuilder.addQueryParameter("sign", mySign);

        Request request = original.newBuilder()
                .url(requestBuilder.build())
                .build();

        // The response is returned in every case, because the events only notify listeners and
        // neither stop nor retry the call.
        Response response = chain.proceed(request);

        if (401 == response.code()) {
            EventBus.getDefault().post(new BreakToken());
        } else if (404 == response.code()) {
            EventBus.getDefault().post(new LoginWrongPasswordEvent());
        }

        return response;
    }

}
