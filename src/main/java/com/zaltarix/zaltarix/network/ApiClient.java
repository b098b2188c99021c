/*
 * Builds the Retrofit ApiService over an OkHttp client. Its interceptors first add the common
 * query parameters and signing to each request, then the member's token header. Replies are read
 * with the app's shared Jackson mapper, and service methods may return either RxJava 2 or RxJava 1
 * types.
 */
package com.zaltarix.zaltarix.network;

import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.utils.JacksonMapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/** Builds the app's Retrofit ApiService for one base URL. */
public final class ApiClient {
    /** Query parameters every call carries, as the app's own page URLs spell them. */
    static final Map<String, String> COMMON_PARAMETERS = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, so these two parameters are iterated with api_refer
        // first and app_version second.
        COMMON_PARAMETERS.put("api_refer", "android");
        COMMON_PARAMETERS.put("app_version", "3.6.3");
    }

    private ApiClient() {
    }

    /** The client signs each call (QueryParameterInterceptor) and adds the token (parameterInterceptor). */
    public static ApiService create(String baseUrl, PreferenceDao preferenceDao, ParameterInterceptor parameterInterceptor) {
        // Application interceptors run in the order they are added, so the query parameters are in
        // place before parameterInterceptor sets the header and sends the request on.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new QueryParameterInterceptor(COMMON_PARAMETERS, preferenceDao))
                .addInterceptor(parameterInterceptor)
                .build();
        // Retrofit asks call adapter factories in the order they are added. RxJava 2 return types
        // are handled by the first factory, and RxJava 1 Observables fall through to the second.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(JacksonMapper.getInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
