package com.zaltarix.zaltarix;

import android.app.Application;

import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.network.ApiClient;
import com.zaltarix.zaltarix.network.ParameterInterceptor;
import com.zaltarix.zaltarix.service.BaseService;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EApplication;
import org.apache.commons.lang.StringUtils;

@EApplication
public class ApplicationZaltarix extends Application {
    /** System properties that name the API server and the mobile site; the site defaults to the API server. */
    public static final String MAIN_URL_KEY = "zaltarix.main.url";
    public static final String M_STAND_URL_KEY = "zaltarix.mstand.url";

    /** The base URLs in use: the settings' defaults until setUrl is called (SettingIpActivity, cached Preference). */
    public static String MAIN_URL = defaultUrl(MAIN_URL_KEY);
    public static String M_STAND_URL = defaultUrl(M_STAND_URL_KEY);

    @Bean
    protected PreferenceDao preferenceDao;

    private final ParameterInterceptor parameterInterceptor = new ParameterInterceptor();

    public static String defaultUrl(String key) {
        String main = System.getProperty(MAIN_URL_KEY, "http://localhost:8080/");
        return M_STAND_URL_KEY.equals(key) ? System.getProperty(M_STAND_URL_KEY, main) : main;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setUrl(defaultUrl(MAIN_URL_KEY), defaultUrl(M_STAND_URL_KEY));
    }

    /** Points the app at other servers: a blank URL falls back to its default. */
    public void setUrl(String main, String mstand) {
        MAIN_URL = baseUrl(main, MAIN_URL_KEY);
        M_STAND_URL = baseUrl(mstand, M_STAND_URL_KEY);
        BaseService.resetApiService(ApiClient.create(MAIN_URL, preferenceDao, parameterInterceptor));
    }

    private static String baseUrl(String url, String key) {
        String value = StringUtils.isBlank(url) ? defaultUrl(key) : url.trim();
        return value.endsWith("/") ? value : value + "/";
    }

    /** Sent as the auth_token header on every later call. */
    public void setAuthToken(String authToken) {
        parameterInterceptor.setAuthToken(authToken);
    }

    public void removeAuthToken() {
        parameterInterceptor.setAuthToken(null);
    }
}
