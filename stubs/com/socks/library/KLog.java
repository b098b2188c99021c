// Stand-in for KLog: debug logging tagged with the calling class.
package com.socks.library;

import android.util.Log;

public final class KLog {
    public static void d(Object msg) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String tag = caller.getClassName().substring(caller.getClassName().lastIndexOf('.') + 1);
        Log.d(tag, "[" + caller.getMethodName() + ":" + caller.getLineNumber() + "] " + msg);
    }
}
