package com.zaltarix.zaltarix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.model.IntegralTask;

import org.androidannotations.annotations.EBean;

/**
 * Opens app screens named in links from the server, push messages and web pages:
 * "ActivityName?key=value&..." (a leading "/" is allowed); the query becomes string extras.
 */
@EBean
public class ArgUtils {

    /** The registered activity class with that simple name (its generated "_" class first), or null. */
    public static String getRealClassName(String simpleName) {
        Context context = ApplicationZaltarix_.getInstance();
        try {
            ActivityInfo[] activities = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            String found = null;
            for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                if (info.name.endsWith("." + simpleName + "_")) return info.name;
                if (info.name.endsWith("." + simpleName)) found = info.name;
            }
            return found;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** An intent for the class with the query's pairs as extras, or null for an unknown class. */
    public static Intent getIntent(Context context, String className, String query) {
        if (TextUtils.isEmpty(className)) return null;
        try {
            Intent intent = new Intent(context, Class.forName(className));
            if (!TextUtils.isEmpty(query)) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) intent.putExtra(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
                }
            }
            return intent;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The screen a point task names, or null when it names none. */
    public static Intent getIntent(Context context, IntegralTask.ResultEntity task) {
        return task.getApp_extend() == null ? null : parse(context, task.getApp_extend().getAndroid());
    }

    private static Intent parse(Context context, String link) {
        if (TextUtils.isEmpty(link)) return null;
        String path = link.startsWith("/") ? link.substring(1) : link;
        int q = path.indexOf('?');
        String name = q < 0 ? path : path.substring(0, q);
        return getIntent(context, getRealClassName(name), q < 0 ? null : path.substring(q + 1));
    }

    /** Opens the screen of a pushed or advertised link; unknown screens are ignored. */
    public void startActivityForPush(Context context, String link) {
        Intent intent = parse(context, link);
        if (intent == null) return;
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the screen a web page asks for (its JavaScript bridge is the caller's). */
    public void startActivity(Activity activity, String viewName, Object jsInterface) {
        Intent intent = parse(activity, viewName);
        if (intent != null) activity.startActivity(intent);
    }
}
