package com.zaltarix.zaltarix;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zaltarix.zaltarix.activity.order.AppEvaluationDialogFragment;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao;
import com.zaltarix.zaltarix.model.Preference;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.network.ApiClient;
import com.zaltarix.zaltarix.network.ParameterInterceptor;
import com.zaltarix.zaltarix.service.ApplicationService_;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.utils.ActivityCollector;
import com.zaltarix.zaltarix.utils.TUIUtils;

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
    @Bean
    protected UserDao userDao;

    private final ParameterInterceptor parameterInterceptor = new ParameterInterceptor();

    public static String defaultUrl(String key) {
        String main = System.getProperty(MAIN_URL_KEY, "http://localhost:8080/");
        return M_STAND_URL_KEY.equals(key) ? System.getProperty(M_STAND_URL_KEY, main) : main;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The server addresses that SettingIpActivity saved win over the defaults; the signed-in user's token goes on.
        BaseService baseService = BaseService_.getInstance_(this);
        Preference preference = baseService.getDataFromCache(preferenceDao);
        setUrl(preference == null ? null : preference.getMainUrl(), preference == null ? null : preference.getMstandUrl());
        User user = baseService.getDataFromCache(userDao);
        if (user != null && user.getResult() != null) setAuthToken(user.getResult().getAuth_token());
        // Fresco on its Java paths: the native image pipeline is an Android-only library.
        ImagePipelineConfig.Builder fresco = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        fresco.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(this, fresco.build());
        FileDownloader.setup(this);
        ActivityCollector.getInstance();
        ApplicationService_.getInstance_(this).init(this);
        TUIUtils.getInstance().initTUISDK();
        // Each start counts towards the app-rating prompt (AppEvaluationDialogFragment.showDialog).
        AppEvaluationDialogFragment.putAppStartCount();
    }

    /** Analytics start once the user has agreed to the protocol (LoadingActivity). */
    public void initMobClickAgent() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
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
