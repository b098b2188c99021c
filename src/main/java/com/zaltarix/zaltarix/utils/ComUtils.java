package com.zaltarix.zaltarix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.zaltarix.zaltarix.model.OperationLogEntity;

import java.util.Arrays;
import java.util.List;

public class ComUtils {
    /** The operation log event types, by index (see OperationLogEntity). */
    private static final List<String> EVENT_TYPES = Arrays.asList("active", "register", "login", "launch", "page_load", "touch", "network");

    /** "width*height" in pixels. */
    public static String getDeviceResolution() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /** "WIFI", "MOBILE" (with its subtype, such as "MOBILE LTE") or "NONE". */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "NONE";
        String sub = info.getSubtypeName();
        return sub == null || sub.isEmpty() ? info.getTypeName() : info.getTypeName() + " " + sub;
    }

    /** Logs an operation of the named type ("login", "register", "page_load" ...) on the activity's page. */
    public static void uploadOperationLog(Activity activity, String content, String type) {
        int eventType = EVENT_TYPES.indexOf(type);
        if (eventType >= 0) uploadOperationLog(content, eventType, activity);
    }

    public static void uploadOperationLog(String content, int eventType, Activity activity) {
        new OperationLogEntity(content, eventType, activity == null ? null : activity.getClass().getSimpleName());
    }
}
