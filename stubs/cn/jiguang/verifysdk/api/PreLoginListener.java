// Stand-in for the JVerification pre-login callback (one-click login not available here).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
