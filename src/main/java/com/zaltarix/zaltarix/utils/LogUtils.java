/*
 * Logs at info level under one tag; a null message logs as "null".
 */
package com.zaltarix.zaltarix.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "zaltarix";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
