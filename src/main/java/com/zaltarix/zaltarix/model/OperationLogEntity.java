/*
 * Builds one analytics event record and sends it off at construction time. The constructor fills
 * in device, channel, time, city and member data, serializes the object to JSON, then queues it
 * for real-time upload and/or appends it as one line to a local file. Each path runs only when the
 * cached remote switch config enables that event type. City and member id are looked up once and
 * then reused by every later instance through static fields. Callers only construct the object;
 * there is no separate send call.
 */
package com.zaltarix.zaltarix.model;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.meituan.android.walle.WalleChannelReader;
import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.UploadOperationLogService_;
import com.zaltarix.zaltarix.utils.ComUtils;
import com.zaltarix.zaltarix.utils.FileUtils;
import com.zaltarix.zaltarix.utils.StringUtils;

public class OperationLogEntity {
    @Expose(serialize = false)
    private final Gson gson;
    @Expose
    private final String username = "zaltarix";
    @Expose
    private final String password = "YOUR_LOG_PASSWORD";
    @Expose
    private final String phone_type = Build.MANUFACTURER + ' ' + Build.MODEL;
    @Expose
    private final String channels = "Android";
    @Expose
    private final String system_version = Build.VERSION.RELEASE;
    @Expose
    private final String phone_resolution = ComUtils.getDeviceResolution();
    @Expose
    private final String app_version = "3.6.3";
    @Expose
    private String app_source;
    @Expose
    private String event_content;
    @Expose
    private String timestamp;
    @Expose
    private int event_type;
    @Expose
    private String page_source;
    @Expose
    private String location_city;
    @Expose
    private String member_id;
    /**
     * These static caches are shared by all instances and skipped by Gson. Null means not yet
     * loaded; "" means loaded but empty, and stays in place for the rest of the process, so no
     * further lookup is made.
     */
    public static String static_member_id;
    public static String static_location_city;
    @Expose(serialize = false)
    private BaseData.ResultEntity.AppOperationLogSwitchConfig.AndroidEntity androidEntity;

    public OperationLogEntity(String eventContent, int eventType, String pageSource) {
        this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create();
        this.app_source = WalleChannelReader.getChannel(ApplicationZaltarix_.getInstance());
        // Blank content and the "about:blank" page leave event_content null. Gson omits null
        // fields by default, so the key is then absent from the JSON.
        if (StringUtils.isNotBlank(eventContent) && !"about:blank".equals(eventContent))
            this.event_content = eventContent;
        // Seconds since the epoch as a string; for example, 1700000000123 ms becomes "1700000000".
        this.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        this.event_type = eventType;
        if (StringUtils.isNotBlank(pageSource))
            this.page_source = pageSource;
        String city = getCity();
        if (StringUtils.isNotBlank(city))
            this.location_city = city;
        String member_id = getMember_id();
        if (StringUtils.isNotBlank(member_id))
            this.member_id = member_id;
        // Must run last, because serialization captures the fields set above and canUpload reads
        // event_type.
        writeStringToDisk();
    }

    public OperationLogEntity(String eventContent, int eventType) {
        this(eventContent, eventType, null);

    }

    public OperationLogEntity(String eventContent, String pageSource) {
        // Defaults the event type to 4, which canUpload routes to the page_load switch.
        this(eventContent, 4, pageSource);
    }

    private void writeStringToDisk() {
        try {
             // Both checks run before serializing and are independent of each other, so one event
             // can be uploaded, written to the file, both, or neither.
             boolean canUploadRealtime = canUpload(true);
            boolean canUploadFile = canUpload(false);
            String jsonString = this.gson.toJson(this);
            if (canUploadRealtime)
                UploadOperationLogService_.getInstance_(ApplicationZaltarix_.getInstance()).uploadLogRealtime(jsonString);
            if(canUploadFile)
            FileUtils.writeToFile(jsonString + "\n");
        } catch (Exception e) {
            // Any failure while checking, serializing or uploading is printed and swallowed, so it
            // does not escape the constructor.
            e.printStackTrace();
        }
    }

    public String getMember_id() {
        if (static_member_id == null) {
            // A null or empty id is stored as "", so later calls return it without asking
            // LoginService again.
            static_member_id = LoginService_.getInstance_(ApplicationZaltarix_.getInstance()).getMemberId();
            if (TextUtils.isEmpty(static_member_id))
                static_member_id = "";
        }
        return static_member_id;
    }

    public String getCity() {
        if (static_location_city == null) {
            City city = BaseService_.getInstance_(ApplicationZaltarix_.getInstance()).getDataFromCache(CityDao_.getInstance_(ApplicationZaltarix_.getInstance()));
            if (city != null && StringUtils.isNotBlank(city.getArea()))
                static_location_city = city.getArea();
            else {
                static_location_city = "";
            }
        }
        return static_location_city;

    }

    private boolean canUpload(boolean isRealTime) {
        // The switch config is read from cached base data at most once per instance. Any exception
        // along the getter chain leaves androidEntity null, and both checks then return false.
        if (androidEntity == null) {
            try {
                androidEntity = BaseDataService_.getInstance_(ApplicationZaltarix_.getInstance()).getBaseDataFromCache().getResult().getAppOperationLogSwitchConfig().getAndroid();
            } catch (Exception e) {
            }
        }
        if (androidEntity == null)
            return false;
        BaseData.ResultEntity.AppOperationLogSwitchConfig.AndroidEntity.LogSwitchEntity logSwitchEntity = androidEntity.getFile();
        // Uses the realtime switches for the real-time upload check and the file switches
        // otherwise.
        if (isRealTime)
            logSwitchEntity = androidEntity.getRealtime();
        // Each event_type from 0 to 6 maps to one switch getter; any other value disables both
        // paths.
        if (event_type == 0) {
            return logSwitchEntity.isActive();
        }
        if (event_type == 1) {
            return logSwitchEntity.isRegister();
        }
        if (event_type == 2) {
            return logSwitchEntity.isLogin();
        }
        if (event_type == 3) {
            return logSwitchEntity.isLaunch();
        }
        if (event_type == 4) {
            return logSwitchEntity.isPage_load();
        }
        if (event_type == 5) {
            return logSwitchEntity.isTouch();
        }
        if (event_type == 6) {
            return logSwitchEntity.isNetwork();
        }

        return false;
    }
}
