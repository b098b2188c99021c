// Stand-in for the Tencent IM SDK config (see TIMManager).
package com.tencent.imsdk;

public class TIMSdkConfig {
    public TIMSdkConfig(int sdkAppId) {
    }
}
