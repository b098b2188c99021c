/*
 * Reads and stores a first-launch flag in private shared preferences, and returns hardware and
 * system identifiers. A lookup that fails or is withheld becomes an empty string. The flag reads
 * true until saveFirstOpenAPP stores false. getDeviceInfo pairs the Android ID with the
 * manufacturer and model.
 */
package com.zaltarix.zaltarix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/** Device identifiers sent at first start and login; an identifier the system withholds reads "". */
public class DeviceInfoUtil {
    private static final String PREFS = "device_info";
    private static final String FIRST_OPEN = "first_open_app";
    private static final DeviceInfoUtil INSTANCE = new DeviceInfoUtil();

    public static DeviceInfoUtil getInstance() {
        return INSTANCE;
    }

    public boolean getFirstOpenAPP(Context context) {
        // The default is true, so an install with no stored flag counts as a first open.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(FIRST_OPEN, true);
    }

    public void saveFirstOpenAPP(Context context, boolean first) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(FIRST_OPEN, first).apply();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei needs API 26, so older systems use getDeviceId. Without the phone-state
            // permission these calls throw a SecurityException, which is caught below and returned
            // as "".
            String imei = Build.VERSION.SDK_INT >= 26 ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** The second slot's IMEI. */
    @SuppressLint("MissingPermission")
    public String getIMEI2(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Below API 26 there is no per-slot call, so the second IMEI is empty there.
            String imei = Build.VERSION.SDK_INT >= 26 ? tm.getImei(1) : null;
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId(Context context) {
        // Reading ANDROID_ID needs no permission. On API 26 and later its value differs per app
        // signing key and per user.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** {device id, device name}. */
    public String[] getDeviceInfo(Context context) {
        // Index 1 is the manufacturer and the model joined by one space.
        return new String[]{getAndroidId(context), Build.MANUFACTURER + " " + Build.MODEL};
    }
}
