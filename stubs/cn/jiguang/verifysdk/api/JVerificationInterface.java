// Stand-in for JVerification one-click login (not available here): every pre-login and login attempt fails, so the app uses its own login.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static final String UNAVAILABLE = "one-click login is not available";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Answers 7001 (pre-login failed). */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(7001, UNAVAILABLE));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** Answers 6001 (no login token). */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        MAIN.post(() -> listener.onResult(6001, UNAVAILABLE, null));
    }

    public static void dismissLoginAuthActivity() {
    }
}
